// Stand-in for Minecraft's PacketByteBuf (class_2540); not the game's code.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/** A packet's bytes over a netty ByteBuf, with the game's VarInt, VarLong and string encodings. */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public class_2540 writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public class_2540 writeVarInt(int value) {
        return method_10791(value & 0xFFFFFFFFL);
    }

    public int readVarInt() {
        return (int) readVar(5);
    }

    /** writeVarLong: 7 bits a byte, low first, high bit set while more follow. */
    public class_2540 method_10791(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) buf.writeByte((int) (value & 0x7F) | 0x80);
        buf.writeByte((int) value);
        return this;
    }

    /** readVarLong */
    public long method_10792() {
        return readVar(10);
    }

    private long readVar(int maxBytes) {
        long value = 0;
        for (int i = 0; i < maxBytes; i++) {
            byte b = buf.readByte();
            value |= (long) (b & 0x7F) << (7 * i);
            if (b >= 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /** writeString: the UTF-8 byte count as a VarInt, then the bytes; at most maxLength characters. */
    public class_2540 method_10788(String s, int maxLength) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Throws IllegalArgumentException here, where Minecraft throws netty's EncoderException.
        if (s.length() > maxLength || bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("String too big: " + s.length() + " > " + maxLength);
        }
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** readString */
    public String method_10800(int maxLength) {
        int n = readVarInt();
        // Throws IllegalStateException here, where Minecraft throws netty's DecoderException.
        if (n < 0 || n > maxLength * 3) {
            throw new IllegalStateException("Bad string length " + n);
        }
        String s = buf.readCharSequence(n, StandardCharsets.UTF_8).toString();
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too long: " + s.length() + " > " + maxLength);
        }
        return s;
    }

    /** A new buffer with a copy of the readable bytes. */
    public class_2540 copy() {
        return new class_2540(buf.copy());
    }
}

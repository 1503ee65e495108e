// Stand-in for Minecraft's DrawContext (class_332); not the game's code.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Paints rectangles, text and item squares into an image of the scaled window size. */
public class class_332 {
    /** Off once AWT text has failed (no fonts); characters are then drawn as small boxes. */
    private static boolean awtText = true;

    private final BufferedImage image;
    private final Graphics2D g;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private final List<String> drawnText = new ArrayList<>();

    /**
     * The client is ignored; drawing goes into the given image, not through the game's vertex
     * buffers.
     */
    public class_332(class_310 client, BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
    }

    public BufferedImage getImage() { return image; }

    /** The strings drawn so far (§ codes removed) that were not wholly clipped away. */
    public List<String> getDrawnText() { return drawnText; }

    /** Fills the rectangle, blending by the colour's alpha. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Pushes a clip rectangle, within the current one. */
    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        if (!scissors.isEmpty()) r = r.intersection(scissors.peek());
        scissors.push(r);
        g.setClip(r);
    }

    public void method_44380() {
        // Popping with no clip pushed throws NoSuchElementException from the deque here, where the
        // game throws IllegalStateException.
        scissors.pop();
        g.setClip(scissors.peek());
    }

    public int method_25303(class_327 tr, String text, int x, int y, int color) {
        return draw(tr, text, x, y, color);
    }

    /** The text's own colour, if it has one, wins over the argument. */
    public int method_27535(class_327 tr, class_2561 text, int x, int y, int color) {
        Integer own = text.getColor();
        // The whole string gets one colour here; the game colours each styled part of the text on
        // its own.
        return draw(tr, text.getString(), x, y, own == null ? color : alpha(color) & 0xFF000000 | own);
    }

    public int method_35720(class_327 tr, class_5481 text, int x, int y, int color) {
        return draw(tr, text.getString(), x, y, color);
    }

    public void method_25300(class_327 tr, String text, int centerX, int y, int color) {
        method_25303(tr, text, centerX - tr.method_1727(text) / 2, y, color);
    }

    public void method_27534(class_327 tr, class_2561 text, int centerX, int y, int color) {
        method_27535(tr, text, centerX - tr.method_1727(text.getString()) / 2, y, color);
    }

    /** An item as a 16x16 square coloured from its id; nothing for an empty stack. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.method_7909().toString().hashCode());
    }

    /** A colour without alpha bits is opaque, as in the game. */
    private static int alpha(int color) {
        return (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
    }

    /** Draws the text with its shadow; gives the x where it ends. */
    private int draw(class_327 tr, String text, int x, int y, int color) {
        String plain = text.replaceAll("§.?", "");
        int end = x + tr.method_1727(plain);
        Rectangle clip = scissors.isEmpty() ? new Rectangle(0, 0, image.getWidth(), image.getHeight()) : scissors.peek();
        if (plain.isBlank() || !clip.intersects(new Rectangle(x, y, end - x + 1, tr.field_2000))) return end;
        drawnText.add(plain);
        color = alpha(color);
        glyphs(tr, plain, x + 1, y + 1, color & 0xFF000000 | (color & 0xFCFCFC) >> 2);
        glyphs(tr, plain, x, y, color);
        return end;
    }

    private void glyphs(class_327 tr, String text, int x, int y, int color) {
        if (awtText) {
            try {
                g.setColor(new Color(color, true));
                g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                for (int i = 0, px = x; i < text.length(); px += tr.method_1727(text.substring(i, i + 1)), i++) {
                    g.drawString(text.substring(i, i + 1), px, y + 7);
                }
                return;
            } catch (Exception | Error e) {
                awtText = false;
            }
        }
        for (int i = 0, px = x; i < text.length(); px += tr.method_1727(text.substring(i, i + 1)), i++) {
            if (text.charAt(i) != ' ') method_25294(px, y + 1, px + 4, y + 8, color);
        }
    }
}

// Stand-in for Fabric API's Event; not Fabric's code.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

/** Listeners of one kind; invoker() calls every registered listener in registration order. */
public final class Event<T> {
    private final Function<T[], T> invokerFactory;
    private T[] listeners;
    private T invoker;

    @SuppressWarnings("unchecked")
    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.invokerFactory = invokerFactory;
        this.listeners = (T[]) Array.newInstance(type, 0);
        this.invoker = invokerFactory.apply(listeners);
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        // A null listener is accepted here; Fabric API's register rejects null.
        listeners = Arrays.copyOf(listeners, listeners.length + 1);
        listeners[listeners.length - 1] = listener;
        invoker = invokerFactory.apply(listeners);
    }
}

// Stand-in for Forge's event bus: listeners run in order of adding.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) { listeners.add(listener); }

    /**
     * No priorities or cancelling here, unlike Forge's buses.
     */
    public void post(T event) { listeners.forEach(l -> l.accept(event)); }

    public List<Consumer<T>> listeners() { return listeners; }
}

// Stand-in for Forge's tick events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.EventBus;

public class TickEvent {
    public static class ClientTickEvent {
        public static class Post {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}

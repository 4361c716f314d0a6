// Stand-in for Minecraft's client: level, player, screen and task queue.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Options options = new Options();
    public ClientLevel level;
    public LivingEntity player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /** An open screen pauses the game, as in single player. */
    public boolean isPaused() { return screen != null; }

    /**
     * The partial tick is always 1 here; Minecraft's tracker gives the fraction of time between
     * ticks.
     */
    public DeltaTracker getDeltaTracker() { return runAllTicks -> 1f; }

    public void schedule(Runnable task) { tasks.add(task); }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init();
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
    }
}

// Stand-in for Minecraft's frame timing.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runAllTicks);
}

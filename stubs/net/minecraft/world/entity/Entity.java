// Stand-in for Minecraft's entity: ids, position and bounding box.
package net.minecraft.world.entity;

import java.util.UUID;

public class Entity {
    private static int nextId;
    /**
     * Ids start at zero; Minecraft's shared counter starts them at one.
     */
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final float width, height;
    public double xOld, yOld, zOld, x, y, z;

    public Entity(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getBbWidth() { return width; }

    public float getBbHeight() { return height; }

    public float distanceTo(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}

// Stand-in for Minecraft's living entity: health, alive while above 0.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;

    public LivingEntity(float width, float height, float maxHealth) {
        super(width, height);
        this.maxHealth = health = maxHealth;
    }

    public float getHealth() { return health; }

    public float getMaxHealth() { return maxHealth; }

    /**
     * Unclamped here; Minecraft clamps health to the range 0 to max.
     */
    public void setHealth(float health) { this.health = health; }

    public boolean isAlive() { return health > 0; }
}

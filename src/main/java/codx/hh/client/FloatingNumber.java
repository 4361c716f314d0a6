/*
 * Holds one floating number's fixed data (entity id, text, colour and a sideways offset) plus an
 * age that only tick raises. isExpired turns true once tick has run 30 times. The constructor and
 * tick are package-private, so only code in this package, such as the tracker, creates and ages
 * these numbers.
 */
package codx.hh.client;

/**
 * A damage or healing amount floating above an entity, expired after 30 ticks.
 */
public final class FloatingNumber {

    private final int entityId, color;
    private final String text;
    private final float offsetX, offsetZ;
    private int age;

    FloatingNumber(int entityId, String text, int color, float offsetX, float offsetZ) {
        this.entityId = entityId;
        this.text = text;
        this.color = color;
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int getEntityId() { return entityId; }

    public String getText() { return text; }

    public int getColor() { return color; }

    public float getOffsetX() { return offsetX; }

    public float getOffsetZ() { return offsetZ; }

    public int getAge() { return age; }

    public boolean isExpired() { return age >= 30; }

    void tick() { age++; }
}

/*
 * Keeps one static list of floating numbers for the whole client. spawn appends a number for an
 * entity, tick ages every number and prunes the old ones, and getNumbers hands the same list to
 * whatever draws them.
 */
package codx.hh.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * Holds the live floating numbers and ages them each client tick.
 */
public final class FloatingNumberTracker {

    private static final List<FloatingNumber> NUMBERS = new ArrayList<>();

    private FloatingNumberTracker() {
    }

    public static void spawn(LivingEntity entity, String text, int color) {
        // Random sideways offsets of up to 0.3 blocks keep numbers spawned together apart.
        NUMBERS.add(new FloatingNumber(entity.getId(), text, color, (float) Math.random() * 0.6f - 0.3f, (float) Math.random() * 0.6f - 0.3f));
    }

    public static void tick() {
        // Aging runs before removal, so a number is dropped on the very tick that brings its age
        // to 30.
        NUMBERS.forEach(FloatingNumber::tick);
        NUMBERS.removeIf(FloatingNumber::isExpired);
    }

    /**
     * Returns the live list itself, so callers see later spawns and removals.
     */
    public static List<FloatingNumber> getNumbers() { return NUMBERS; }
}

/*
 * Turns health values into the texts drawn over mobs. fmt rounds numbers; buildHeartComponents
 * makes coloured rows of hearts, or a single red current/max line; buildFlatHeartString gives the
 * same content without colour. Both builders use numbers for the NUMBERS mode, so the two
 * spellings agree.
 */
package codx.hh.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Texts drawn over mobs: amounts, heart rows and current/max.
 */
public final class LabelHelper {

    private static final String HEART = "\u2764";

    private LabelHelper() {
    }

    /** At most one decimal, without a trailing ".0": 4 -> "4", 2.5 -> "2.5". */
    public static String fmt(float value) {
        // Rounds to tenths: 2.46 gives round(24.6) = 25, which reads 2.5; 3.96 gives 40 / 10 =
        // 4.0, which reads "4".
        float rounded = Math.round(value * 10) / 10f;
        return rounded == (int) rounded ? String.valueOf((int) rounded) : String.valueOf(rounded);
    }

    /** Rows of ten hearts, one per 2 of max health, the first ceil(health / 2) red, the rest grey. */
    public static List<Component> buildHeartComponents(float health, float max, HealthBarMode mode) {
        if (mode == HealthBarMode.NUMBERS) return List.of(Component.literal(numbers(health, max)).withColor(0xFFFF3333));
        // A half heart counts as full: health 15 gives ceil(7.5) = 8 red. With max 40 and health
        // 30, total is 20 and red is 15.
        int total = (int) Math.ceil(max / 2), red = (int) Math.ceil(health / 2);
        List<Component> rows = new ArrayList<>();
        for (int i = 0; i < total; i += 10) {
            // Continuing that example, row 0 has size 10 and rowRed min(10, 15) = 10; row 1 has
            // rowRed min(10, 5) = 5, so 5 red and 5 grey. A negative count is clamped to 0.
            int size = Math.min(10, total - i), rowRed = Math.max(0, Math.min(size, red - i));
            rows.add(Component.literal(HEART.repeat(rowRed)).withColor(0xFFFF3333)
                    .append(Component.literal(HEART.repeat(size - rowRed)).withColor(0xFF555555)));
        }
        return rows;
    }

    /** Uncoloured: ceil(health / 2) hearts, or current/max. */
    public static String buildFlatHeartString(float health, float max, HealthBarMode mode) {
        return mode == HealthBarMode.NUMBERS ? numbers(health, max) : HEART.repeat((int) Math.ceil(health / 2));
    }

    private static String numbers(float health, float max) {
        return fmt(health) + "/" + fmt(max);
    }
}

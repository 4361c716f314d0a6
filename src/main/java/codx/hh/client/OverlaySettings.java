/*
 * Keeps every overlay setting as a string in one shared Properties table. CHOICES lists each key's
 * allowed values and default. initialize reloads the table from the file and save writes it back.
 * The typed getters parse the string on every call, so a value changed through set shows at once,
 * even before it is saved. Only keys that were set or loaded get written; any other key falls back
 * to its first choice.
 */
package codx.hh.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Overlay settings, kept as text in config/hh.properties in the game directory.
 */
public final class OverlaySettings {

    private static final Path FILE = Path.of("config", "hh.properties");
    /** Each setting's values in the screen's order, the first being the default. */
    static final Map<String, List<String>> CHOICES = new LinkedHashMap<>();
    private static final Properties VALUES = new Properties();

    static {
        for (String key : List.of("showHearts", "showDamageNumbers", "showHealingNumbers")) CHOICES.put(key, List.of("true", "false"));
        CHOICES.put("healthBarMode", List.of("HEARTS", "NUMBERS"));
        CHOICES.put("heartsPosition", List.of("ABOVE", "BELOW", "LEFT", "RIGHT"));
        for (String key : List.of("healthBarScale", "damageNumberScale", "numberSpeed", "entityOffset")) {
            // Presses step up from the 1.0 default to 2.0, then wrap to 0.5 and 0.75 before
            // returning to 1.0.
            CHOICES.put(key, List.of("1.0", "1.25", "1.5", "2.0", "0.5", "0.75"));
        }
    }

    private OverlaySettings() {
    }

    /** Reads the file anew; a key it lacks keeps its default. */
    public static void initialize() {
        // Clearing first means keys missing from the file revert to their defaults, and a missing
        // file leaves every setting at its default.
        VALUES.clear();
        if (!Files.exists(FILE)) return;
        try (var in = Files.newBufferedReader(FILE)) {
            VALUES.load(in);
        } catch (IOException e) {
            // A missing file is not an error, but a failed read is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            // Creates the config folder when it is absent; an existing folder is not an error.
            Files.createDirectories(FILE.getParent());
            try (var out = Files.newBufferedWriter(FILE)) {
                // Properties.store also writes a timestamp comment line, even though the comment
                // passed is null.
                VALUES.store(out, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The key must be in CHOICES. The default is looked up before getProperty runs, so an unknown
     * key throws NullPointerException even if the file holds it.
     */
    public static String get(String key) { return VALUES.getProperty(key, CHOICES.get(key).get(0)); }

    /**
     * Any string is stored unchecked. The float getters then throw NumberFormatException and the
     * enum getters throw IllegalArgumentException for text they cannot parse.
     */
    public static void set(String key, String value) { VALUES.put(key, value); }

    /**
     * parseBoolean gives true only for "true" in any letter case; anything else gives false.
     */
    public static boolean isShowHearts() { return Boolean.parseBoolean(get("showHearts")); }

    public static boolean isShowDamageNumbers() { return Boolean.parseBoolean(get("showDamageNumbers")); }

    public static boolean isShowHealingNumbers() { return Boolean.parseBoolean(get("showHealingNumbers")); }

    public static HealthBarMode getHealthBarMode() { return HealthBarMode.valueOf(get("healthBarMode")); }

    public static HeartsPosition getHeartsPosition() { return HeartsPosition.valueOf(get("heartsPosition")); }

    public static float getHealthBarScale() { return Float.parseFloat(get("healthBarScale")); }

    public static float getDamageNumberScale() { return Float.parseFloat(get("damageNumberScale")); }

    public static float getNumberSpeed() { return Float.parseFloat(get("numberSpeed")); }

    public static float getEntityOffset() { return Float.parseFloat(get("entityOffset")); }
}

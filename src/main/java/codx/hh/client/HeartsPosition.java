/*
 * Parsed by name from the heartsPosition setting, so renaming a constant breaks saved files.
 */
package codx.hh.client;

/**
 * Where the hearts stand beside a mob.
 */
public enum HeartsPosition {
    ABOVE, BELOW, LEFT, RIGHT
}

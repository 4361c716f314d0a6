/*
 * Parsed by name from the healthBarMode setting, so renaming a constant breaks saved files.
 */
package codx.hh.client;

/**
 * How health is shown: heart symbols or current/max.
 */
public enum HealthBarMode {
    HEARTS, NUMBERS
}

// Stand-in for Forge's mod entry annotation.
package net.minecraftforge.fml.common;

/**
 * Lacks the runtime retention of Forge's annotation, so reflection cannot see it.
 */
public @interface Mod {
    String value();
}

// Stand-in for Forge's loading environment; the host sets the side.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Settable here; Forge fixes it during loading.
     */
    public static Dist dist;
}

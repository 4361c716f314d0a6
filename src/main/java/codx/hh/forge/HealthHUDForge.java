/*
 * Forge entry point for the mod with id "hh": it subscribes a command listener, runs the shared
 * HealthHUDMod setup, and installs the client-side listeners only when running on the physical
 * client.
 */
package codx.hh.forge;

import codx.hh.HealthHUDMod;
import codx.hh.forge.client.HealthHUDForgeClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("hh")
public class HealthHUDForge {

    public HealthHUDForge() {
        RegisterCommandsEvent.BUS.addListener(this::onRegisterCommands);
        HealthHUDMod.commonInit();

        // Client-only setup: tick, render and client command listeners
        if (FMLEnvironment.dist == Dist.CLIENT) {
            HealthHUDForgeClient.init();
        }
    }

    /**
     * Passes the server command dispatcher to the shared HealthHUDMod command registration.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        HealthHUDMod.registerCommands(event.getDispatcher());
    }
}

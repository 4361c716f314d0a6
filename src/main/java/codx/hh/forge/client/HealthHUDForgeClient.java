/*
 * Wires the Forge client events to the overlay renderer. init first initializes OverlaySettings,
 * then subscribes listeners for client ticks and living-entity render events, both forwarded to
 * ForgeOverlayRenderer. It also registers a client command that opens the settings screen.
 */
package codx.hh.forge.client;

import codx.hh.client.HealthHUDScreen;
import codx.hh.client.OverlaySettings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.commands.Commands;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.TickEvent;

/**
 * Forge client setup: events, commands, renderer.
 */
public final class HealthHUDForgeClient {

    private HealthHUDForgeClient() {
    }

    public static void init() {
        OverlaySettings.initialize();

        TickEvent.ClientTickEvent.Post.BUS.addListener(HealthHUDForgeClient::onClientTick);
        RenderLivingEvent.Post.BUS.addListener(HealthHUDForgeClient::onRenderLiving);
        RegisterClientCommandsEvent.BUS.addListener(HealthHUDForgeClient::onRegisterClientCommands);
    }

    private static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        ForgeOverlayRenderer.onClientTick();
    }

    private static void onRenderLiving(RenderLivingEvent.Post<?, ?, ?> event) {
        // Only render events whose state is a LivingEntityRenderState reach the renderer.
        if (event.getState() instanceof LivingEntityRenderState) {
            ForgeOverlayRenderer.onRenderLiving(event);
        }
    }

    private static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // Opens the settings screen on the next client tick
        event.getDispatcher().register(Commands.literal("healthhud").executes(ctx -> {
            // Opening the screen is scheduled on the client rather than done inside command
            // execution; returning 1 reports the command as successful to Brigadier.
            Minecraft.getInstance().schedule(() ->
                    Minecraft.getInstance().setScreen(new HealthHUDScreen()));
            return 1;
        }));
    }
}

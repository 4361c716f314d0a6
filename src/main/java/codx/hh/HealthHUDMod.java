/*
 * Holds the loader-independent part of the mod: commonInit logs one load line, and
 * registerCommands adds the /hh literal. That command replies with a pointer to /healthhud and
 * returns 1 as its success count.
 */
package codx.hh;

import com.mojang.brigadier.CommandDispatcher;

import java.util.logging.Logger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Loader-independent entry: common init and the /hh server command.
 */
public final class HealthHUDMod {

    private HealthHUDMod() {
    }

    public static void commonInit() {
        Logger.getLogger("hh").info("Health HUD (hh) loaded");
    }

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("hh").executes(ctx -> {
            ctx.getSource().sendSuccess(() -> Component.literal("Health HUD: open the overlay settings with /healthhud"), false);
            return 1;
        }));
    }
}

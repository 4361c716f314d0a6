// Stand-in for Forge's client command registration event.
package net.minecraftforge.client.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.EventBus;

/**
 * No build context, unlike Forge's event.
 */
public record RegisterClientCommandsEvent(CommandDispatcher<CommandSourceStack> getDispatcher) {
    public static final EventBus<RegisterClientCommandsEvent> BUS = new EventBus<>();
}

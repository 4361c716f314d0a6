// Stand-in for Minecraft's command source: keeps its replies.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    public final List<String> replies = new ArrayList<>();

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        // Records the text and ignores allowLogging; Minecraft sends it.
        replies.add(message.get().getString());
    }
}

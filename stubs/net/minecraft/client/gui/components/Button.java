// Stand-in for Minecraft's button widget.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button {
    private final Consumer<Button> onPress;
    private Component message;

    /**
     * Takes only text and handler; Minecraft's also takes bounds.
     */
    public Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public void onPress() { onPress.accept(this); }
}

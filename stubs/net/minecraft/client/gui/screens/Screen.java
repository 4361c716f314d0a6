// Stand-in for Minecraft's screen: init() fills it with buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

public class Screen {
    private final List<Button> buttons = new ArrayList<>();

    public void init() {
    }

    /**
     * Returns nothing here; Minecraft's version returns the added widget.
     */
    protected void addRenderableWidget(Button button) { buttons.add(button); }

    public List<Button> buttons() { return buttons; }

    public void onClose() { Minecraft.getInstance().setScreen(null); }
}

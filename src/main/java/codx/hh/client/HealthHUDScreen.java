/*
 * Builds one button per OverlaySettings.CHOICES entry, in that map's order, followed by a Done
 * button. Each press writes the setting's next value into memory and relabels its button. Only
 * closing the screen writes the file.
 */
package codx.hh.client;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Settings screen opened by /healthhud: one button a setting, each press stepping to its next
 * value. Closing saves.
 */
public class HealthHUDScreen extends Screen {

    @Override
    public void init() {
        OverlaySettings.CHOICES.forEach((key, values) -> addRenderableWidget(new Button(message(key), button -> {
            // A value outside the list, as edited into the file, steps to the first
            OverlaySettings.set(key, values.get((values.indexOf(OverlaySettings.get(key)) + 1) % values.size()));
            button.setMessage(message(key));
        })));
        addRenderableWidget(new Button(Component.literal("Done"), button -> onClose()));
    }

    @Override
    public void onClose() {
        // Saving comes before super.onClose, which clears the client's screen.
        OverlaySettings.save();
        super.onClose();
    }

    /** "showHearts" reads "Show hearts: ON". */
    private static Component message(String key) {
        // For example, "healthBarScale" becomes "H" plus " bar scale" after the capitals are
        // spaced and lowered, giving "Health bar scale".
        String label = key.substring(0, 1).toUpperCase() + key.substring(1).replaceAll("([A-Z])", " $1").toLowerCase();
        String value = OverlaySettings.get(key);
        // Boolean values read ON or OFF; any other value is shown as stored.
        return Component.literal(label + ": " + (value.equals("true") ? "ON" : value.equals("false") ? "OFF" : value));
    }
}

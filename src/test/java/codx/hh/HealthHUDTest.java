/*
 * Runs the mod through ExampleHost against the stubbed game. Each test loads the mod for one side,
 * drives health changes and ticks, and reads back the tag texts that the render event submits. The
 * buses and the settings file outlive a test, so @After empties the buses and deletes the file.
 */
package codx.hh;

import static codx.hh.client.OverlaySettings.*;
import static codx.hh.example.ExampleHost.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

import org.junit.After;
import org.junit.Test;

public class HealthHUDTest {
    /**
     * The singleton is shared by every test: load replaces its level and player, but its screen
     * and options carry over.
     */
    private final Minecraft mc = Minecraft.getInstance();

    /** The buses are static. */
    @After
    public void unload() {
        // A listener left on a bus would run a second time after the next test loads the mod
        // again.
        for (var bus : List.of(RegisterCommandsEvent.BUS, RegisterClientCommandsEvent.BUS, TickEvent.ClientTickEvent.Post.BUS, RenderLivingEvent.Post.BUS)) {
            bus.listeners().clear();
        }
        // Deleting a file that does not exist just returns false.
        new File("config/hh.properties").delete();
    }

    /**
     * Collects the texts submitted during one render of the entity.
     */
    private static List<Component> tags(LivingEntity entity) {
        List<Component> tags = new ArrayList<>();
        render(entity, (ps, pos, layer, text, seeThrough, light, distance, camera) -> tags.add(text));
        return tags;
    }

    /**
     * On the server side, only /hh exists: /healthhud is unknown to the dispatcher, and no tick or
     * render listener is added.
     */
    @Test
    public void serverSideAnswersHhAndRegistersNoClientHook() {
        var commands = load(Dist.DEDICATED_SERVER);
        var source = new CommandSourceStack();
        assertEquals(1, commands.execute("hh", source));
        assertTrue(source.replies.get(0).contains("/healthhud"));
        assertThrows(IllegalArgumentException.class, () -> commands.execute("healthhud", source));
        assertEquals(List.of(), TickEvent.ClientTickEvent.Post.BUS.listeners());
        assertEquals(List.of(), RenderLivingEvent.Post.BUS.listeners());
    }

    @Test
    public void healthChangesFloatAsNumbersFor30Ticks() {
        load(Dist.CLIENT);
        set("showHearts", "false");
        var hurt = spawn(3, 0, 20);
        var healed = spawn(-3, 0, 20);
        healed.setHealth(10);
        mc.tick();
        // Health that changed before the first tick shows nothing, even though 10 differs from the
        // maximum of 20.
        assertEquals(List.of(), tags(healed));
        hurt.setHealth(16);
        healed.setHealth(12);
        mc.tick();
        // The alpha is masked off before comparing the damage colour's RGB.
        assertEquals(0xFF5555, tags(hurt).get(0).getColor() & 0xFFFFFF);
        assertEquals("[+2]", tags(healed).toString());
        // After 28 more ticks the -4 still floats; the next tick removes it.
        for (int i = 0; i < 28; i++) mc.tick();
        assertEquals("[-4]", tags(hurt).toString());
        mc.tick();
        assertEquals(List.of(), tags(hurt));
    }

    @Test
    public void heartsFollowModeAndPosition() {
        load(Dist.CLIENT);
        var mob = spawn(3, 0, 40);
        mob.setHealth(30);
        mc.tick();
        var rows = tags(mob);
        // With max 40 and health 30 there are 20 hearts in two rows of ten. Row 2 has 15 - 10 = 5
        // red hearts, and its sibling holds the remaining 5 grey ones.
        assertEquals(List.of("\u2764".repeat(10), "\u2764".repeat(10)), rows.stream().map(Component::getString).toList());
        assertEquals("\u2764".repeat(5), rows.get(1).getSiblings().get(0).getString());
        set("healthBarMode", "NUMBERS");
        // No tick is needed, because the setting is read at render time.
        assertEquals("[30/40]", tags(mob).toString());
        set("heartsPosition", "RIGHT");
        // With RIGHT, "30/40" is submitted one character per tag.
        assertEquals("[3, 0, /, 4, 0]", tags(mob).toString());
        // In first person the player's own tag is not submitted.
        assertEquals(List.of(), tags(mc.player));
        mc.options.cameraType = CameraType.THIRD_PERSON_BACK;
        // The camera is set back to first person afterwards because the options outlive this test.
        assertEquals("[2, 0, /, 2, 0]", tags(mc.player).toString());
        mc.options.cameraType = CameraType.FIRST_PERSON;
    }

    @Test
    public void healthhudOpensSettingsThatSaveAndLoad() {
        // The screen opens only on the next tick, so it is still null right after the command
        // runs.
        load(Dist.CLIENT).execute("healthhud", new CommandSourceStack());
        assertNull(mc.screen);
        mc.tick();
        var buttons = mc.screen.buttons();
        buttons.get(0).onPress();
        assertEquals("Show hearts: OFF", buttons.get(0).getMessage().getString());
        // Button 5 is healthBarScale; seven presses from 1.0 go 1.25, 1.5, 2.0, 0.5, 0.75, 1.0,
        // 1.25.
        for (int i = 0; i < 7; i++) buttons.get(5).onPress();
        // Button 9 is Done, which saves the file and closes the screen.
        buttons.get(9).onPress();
        assertNull(mc.screen);
        set("showHearts", "true");
        initialize();
        assertFalse(isShowHearts());
        assertEquals(1.25f, getHealthBarScale(), 0);
    }
}

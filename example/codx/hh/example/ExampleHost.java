// Example host: plays Forge's and the client's part to start the mod.
package codx.hh.example;

import codx.hh.forge.HealthHUDForge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Runs the mod with no game around it: it loads the mod on the client side, spawns two mobs,
 * changes their health across ticks, prints every tag the render event submits, and then runs both
 * commands and lists the settings buttons.
 */
public final class ExampleHost {

    public static void main(String[] args) {
        // Loading comes first because it registers the listeners that the ticks and renders below
        // post to, and it sets the level that spawn adds to.
        var commands = load(Dist.CLIENT);
        var mc = Minecraft.getInstance();
        var zombie = spawn(4, 0, 20);
        var cow = spawn(0, 5, 10);
        cow.setHealth(5);
        mc.tick();
        // The tests show that the first tick reports no change. The changes made after it are what
        // the next tick turns into floating numbers: a loss of 5.5 here and a gain of 3 for the
        // cow.
        zombie.setHealth(14.5f);
        cow.setHealth(8);
        mc.tick();
        // Prints each tag's text, position and colour; %08X shows all eight hex digits with alpha
        // first, so 0xFFFF3333 prints as FFFF3333.
        SubmitNodeCollector print = (ps, pos, layer, text, seeThrough, light, distance, camera) -> System.out.printf(
                "%s at %.2f %.2f %.2f colour %08X%n", text, pos.x, pos.y, pos.z, text.getColor());
        render(zombie, print);
        render(cow, print);
        var source = new CommandSourceStack();
        commands.execute("hh", source);
        System.out.println("/hh: " + source.replies);
        // The settings screen opens only when the next tick runs the queued tasks, so the buttons
        // are read after mc.tick().
        commands.execute("healthhud", source);
        mc.tick();
        mc.screen.buttons().forEach(b -> System.out.println("[" + b.getMessage().getString() + "]"));
    }

    /** Loads the mod as Forge does, both command events into one dispatcher, and starts a level. */
    public static CommandDispatcher<CommandSourceStack> load(Dist side) {
        var commands = new CommandDispatcher<CommandSourceStack>();
        // Set before the mod is built, because the tests show that its tick and render listeners
        // and /healthhud exist only on the client side.
        FMLEnvironment.dist = side;
        new HealthHUDForge();
        // Both registration events fill the one dispatcher, so execute finds server and client
        // commands alike.
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(commands));
        RegisterClientCommandsEvent.BUS.post(new RegisterClientCommandsEvent(commands));
        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().player = spawn(0, 0, 20);
        return commands;
    }

    /**
     * Adds a mob 0.6 wide and 1.8 tall at height 0 to the current level, so load must have set the
     * level first.
     */
    public static LivingEntity spawn(double x, double z, float maxHealth) {
        var entity = new LivingEntity(0.6f, 1.8f, maxHealth);
        entity.x = x;
        entity.z = z;
        Minecraft.getInstance().level.addEntity(entity);
        return entity;
    }

    /** Posts the render event for an entity seen from the player's eyes. */
    public static void render(LivingEntity entity, SubmitNodeCollector collector) {
        var state = new net.minecraft.client.renderer.entity.state.LivingEntityRenderState();
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        var camera = new net.minecraft.client.renderer.state.level.CameraRenderState();
        // Eye height 1.6 above the player standing at the origin; the orientation stays the
        // identity.
        camera.pos = new Vec3(0, 1.6, 0);
        RenderLivingEvent.Post.BUS.post(new RenderLivingEvent.Post<>(state, new PoseStack(), collector, camera));
    }
}

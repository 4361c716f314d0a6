// Stand-in for Forge's living entity render events.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraftforge.eventbus.api.EventBus;

public class RenderLivingEvent {
    /** Posted after an entity is drawn; S is its render state. */
    public record Post<T, S, M>(S getState, PoseStack getPoseStack, SubmitNodeCollector getNodeCollector, CameraRenderState getCameraState) {
        public static final EventBus<Post<?, ?, ?>> BUS = new EventBus<>();
    }
}

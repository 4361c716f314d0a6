// Stand-in for Minecraft's render submission collector; the host gets the tags.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public interface SubmitNodeCollector {
    void submitNameTag(PoseStack poseStack, Vec3 pos, int layer, Component text, boolean seeThrough, int light, double distance, CameraRenderState camera);
}

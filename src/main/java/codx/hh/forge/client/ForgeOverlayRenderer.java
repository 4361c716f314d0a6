/*
 * Draws health hearts and floating damage and healing numbers beside living entities on the
 * client, from two passes that share static state. The tick pass records each living, rendered
 * entity's current and maximum health in two UUID-keyed maps. It spawns a floating number when
 * health has moved by at least 0.1 since the previous tick, drops entries for entities no longer
 * listed, and then calls FloatingNumberTracker.tick. The render pass finds the entity behind each
 * render state by its interpolated position, reads the cached health, and submits name-tag text
 * for hearts and numbers, pushed toward the camera. When no cached entry exists yet, rendering
 * falls back to the entity's live health.
 */
package codx.hh.forge.client;

import codx.hh.client.FloatingNumber;
import codx.hh.client.FloatingNumberTracker;
import codx.hh.client.HealthBarMode;
import codx.hh.client.HeartsPosition;
import codx.hh.client.LabelHelper;
import codx.hh.client.OverlaySettings;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Renders health hearts and floating damage/healing numbers above mobs for Forge.
 * Uses Forge render events (RenderLivingEvent.Post).
 */
public final class ForgeOverlayRenderer {

    /**
     * Health seen on the previous tick per entity UUID; an entity's first tick only stores this
     * baseline, so floating numbers can appear from its second tick on.
     */
    private static final Map<UUID, Float> LAST_HEALTH = new HashMap<>();
    /**
     * Snapshot of {current, max} health per UUID from the latest tick; the render pass reads this
     * rather than querying the entity.
     */
    private static final Map<UUID, float[]> HEALTH_DATA = new HashMap<>();

    private ForgeOverlayRenderer() {
    }

    // ========== DAMAGE / HEALING NUMBER TRACKING ==========

    public static void onClientTick() {
        Minecraft mc = Minecraft.getInstance();
        // With no level or while paused, nothing is compared, spawned, pruned or ticked.
        if (mc.level == null || mc.isPaused()) {
            return;
        }

        Set<UUID> activeIds = new HashSet<>();

        for (Entity entity : mc.level.entitiesForRendering()) {
            // Dead entities are not added to activeIds, so their entries are removed by the
            // pruning at the end of this same tick.
            if (!(entity instanceof LivingEntity living) || !living.isAlive()) {
                continue;
            }
            UUID id = entity.getUUID();
            activeIds.add(id);

            float current = living.getHealth();
            float max = living.getMaxHealth();
            HEALTH_DATA.put(id, new float[]{current, max});

            // put returns the old value; null means the entity has no stored baseline yet.
            Float prev = LAST_HEALTH.put(id, current);
            if (prev == null) continue;

            float delta = current - prev;
            // Example: 20.0 to 19.95 gives delta -0.05 and is ignored; 20.0 to 17.0 gives -3.0 and
            // spawns "-" plus the formatted 3.0 in red.
            if (Math.abs(delta) < 0.1f) continue;

            if (delta < 0 && OverlaySettings.isShowDamageNumbers()) {
                FloatingNumberTracker.spawn(living, "-" + LabelHelper.fmt(Math.abs(delta)), 0xFFFF5555);
            } else if (delta > 0 && OverlaySettings.isShowHealingNumbers()) {
                FloatingNumberTracker.spawn(living, "+" + LabelHelper.fmt(delta), 0xFF55FF55);
            }
        }

        // Pruning by this tick's set keeps both maps limited to living entities currently in the
        // rendering list.
        LAST_HEALTH.keySet().removeIf(id -> !activeIds.contains(id));
        HEALTH_DATA.keySet().removeIf(id -> !activeIds.contains(id));

        FloatingNumberTracker.tick();
    }

    // ========== RENDER ==========

    public static void onRenderLiving(RenderLivingEvent.Post<?, ?, ?> event) {
        // The render state carries only a position, so the matching entity is searched for below.
        if (!(event.getState() instanceof LivingEntityRenderState state)) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        // Positions are interpolated with the frame's partial tick, like the render state's. A
        // match needs a squared distance below 0.01, within 0.1 block, and the first match in
        // iteration order is used.
        float pt = mc.getDeltaTracker().getGameTimeDeltaPartialTick(false);
        LivingEntity living = null;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (entity instanceof LivingEntity le && le.isAlive()) {
                double dx = Mth.lerp(pt, le.xOld, le.getX()) - state.x;
                double dy = Mth.lerp(pt, le.yOld, le.getY()) - state.y;
                double dz = Mth.lerp(pt, le.zOld, le.getZ()) - state.z;
                if (dx * dx + dy * dy + dz * dz < 0.01) {
                    living = le;
                    break;
                }
            }
        }
        if (living == null) return;

        // Skip the local player in first person
        if (living == mc.player && mc.options.getCameraType().isFirstPerson()) return;

        // Distance check
        if (living.distanceTo(mc.player) > 32f) return;

        SubmitNodeCollector collector = event.getNodeCollector();
        CameraRenderState camState = event.getCameraState();
        PoseStack ps = event.getPoseStack();

        // Direction from entity to camera (Y ignored)
        Vec3 camPos = camState.pos;
        // The horizontal direction to the camera is scaled to width*0.55+0.2. For a width of 0.6
        // that gives a 0.53-block push toward the camera. When the camera is almost straight
        // above, the length is 0.001 or less and no push is applied.
        double toCamX = camPos.x - state.x;
        double toCamZ = camPos.z - state.z;
        double toCamLen = Math.sqrt(toCamX * toCamX + toCamZ * toCamZ);
        double pushX = 0, pushZ = 0;
        if (toCamLen > 0.001) {
            double push = living.getBbWidth() * 0.55 + 0.2;
            pushX = (toCamX / toCamLen) * push;
            pushZ = (toCamZ / toCamLen) * push;
        }

        Quaternionf camRot = camState.orientation;

        // --- HEARTS ---
        if (OverlaySettings.isShowHearts()) {
            float[] hpData = HEALTH_DATA.get(living.getUUID());
            // Before the first tick has cached this entity, the live health values are used.
            float health = (hpData != null) ? hpData[0] : living.getHealth();
            float maxHealth = (hpData != null) ? hpData[1] : living.getMaxHealth();

            HealthBarMode mode = OverlaySettings.getHealthBarMode();
            float hScale = OverlaySettings.getHealthBarScale();
            HeartsPosition pos = OverlaySettings.getHeartsPosition();
            // LEFT and RIGHT draw a single vertical column of characters; ABOVE and BELOW draw
            // stacked rows.
            boolean vertical = pos == HeartsPosition.LEFT || pos == HeartsPosition.RIGHT;

            Vec3 basePos = heartOffsetLocal(living, camRot, pushX, pushZ);
            // Row r is drawn r*rowSpacing below the base; at scale 1.5, rows are 0.45 blocks
            // apart.
            double rowSpacing = 0.30 * hScale;

            if (vertical) {
                String flat = LabelHelper.buildFlatHeartString(health, maxHealth, mode);
                submitVerticalLocal(collector, ps, living, camRot, pushX, pushZ, flat, 0xFFFF3333, hScale, camState);
            } else {
                List<Component> rows = LabelHelper.buildHeartComponents(health, maxHealth, mode);
                for (int r = 0; r < rows.size(); r++) {
                    Vec3 rowPos = new Vec3(basePos.x, basePos.y - r * rowSpacing, basePos.z);
                    submitScaled(collector, ps, rowPos, 0, rows.get(r), hScale, camState);
                }
            }
        }

        // --- FLOATING DAMAGE / HEALING NUMBERS ---
        for (FloatingNumber num : FloatingNumberTracker.getNumbers()) {
            // Numbers are matched to the entity by its numeric id, not its UUID.
            if (num.getEntityId() != living.getId() || num.isExpired()) continue;

            // At age 15 with speed 1, drift is 0.5*1.2 = 0.6 blocks and alpha is 0.5, giving alpha
            // byte 127. From age 24 on, alpha stays at its 0.2 floor, which is byte 51.
            float drift = (num.getAge() / 30f) * 1.2f * OverlaySettings.getNumberSpeed();
            float alpha = Math.max(0.2f, 1f - num.getAge() / 30f);
            // The number's own alpha byte is replaced by the computed fade, keeping only its RGB.
            int argb = ((int) (alpha * 255) << 24) | (num.getColor() & 0x00FFFFFF);

            Vec3 numPos = new Vec3(
                    num.getOffsetX() + pushX,
                    living.getBbHeight() * 0.5 + drift,
                    num.getOffsetZ() + pushZ
            );

            Component comp = Component.literal(num.getText()).withColor(argb);
            // Numbers use layer 1 and are submitted see-through, unlike the hearts.
            submitScaled(collector, ps, numPos, 1, comp, OverlaySettings.getDamageNumberScale(), camState, true);
        }
    }

    // ========== HEARTS POSITIONING ==========

    private static Vec3 heartOffsetLocal(LivingEntity entity, Quaternionf camRot, double pushX, double pushZ) {
        // ABOVE sits offset above the bounding box top, and BELOW sits 0.4*offset below the feet,
        // both with the camera push. LEFT and RIGHT sit at 60% height along the camera's right
        // axis, scaled by half-width plus 0.35 and the entity offset, without the push.
        HeartsPosition pos = OverlaySettings.getHeartsPosition();
        double h = entity.getBbHeight();
        double offset = 0.45 * OverlaySettings.getEntityOffset();
        return switch (pos) {
            case ABOVE -> new Vec3(pushX, h + offset, pushZ);
            case BELOW -> new Vec3(pushX, -offset * 0.4, pushZ);
            case LEFT, RIGHT -> {
                double w = (entity.getBbWidth() * 0.5 + 0.35) * OverlaySettings.getEntityOffset();
                Vector3f right = new Vector3f(1, 0, 0);
                // Rotating the unit X axis by the camera orientation gives the screen-right
                // direction in world space.
                camRot.transform(right);
                double sign = (pos == HeartsPosition.RIGHT) ? 1 : -1;
                yield new Vec3(right.x * sign * w, h * 0.6, right.z * sign * w);
            }
        };
    }

    private static void submitVerticalLocal(SubmitNodeCollector collector, PoseStack ps, LivingEntity entity, Quaternionf camRot, double pushX, double pushZ, String text, int color, float scale, CameraRenderState camState) {
        HeartsPosition pos = OverlaySettings.getHeartsPosition();
        double h = entity.getBbHeight();
        double hw = (entity.getBbWidth() * 0.5 + 0.4) * OverlaySettings.getEntityOffset();

        Vector3f right = new Vector3f(1, 0, 0);
        camRot.transform(right);
        double sign = (pos == HeartsPosition.RIGHT) ? 1 : -1;
        // Only 30% of the camera push is applied to the side column.
        double sideX = right.x * sign * hw + pushX * 0.3;
        double sideZ = right.z * sign * hw + pushZ * 0.3;

        int len = text.length();
        double spacing = 0.22 * scale;
        double totalHeight = (len - 1) * spacing;
        // The column is centred on half the entity height. For 10 characters at scale 1, spacing
        // is 0.22 and total height is 1.98, so characters run from h/2+0.99 down to h/2-0.99.
        double startY = h * 0.5 + totalHeight / 2.0;

        for (int i = 0; i < len; i++) {
            Component c = Component.literal(String.valueOf(text.charAt(i))).withColor(color);
            Vec3 charPos = new Vec3(sideX, startY - i * spacing, sideZ);
            submitScaled(collector, ps, charPos, 0, c, scale, camState);
        }
    }

    // ========== SUBMIT WITH SCALE ==========

    private static void submitScaled(SubmitNodeCollector collector, PoseStack ps, Vec3 pos, int layer, Component comp, float scale, CameraRenderState camState) {
        submitScaled(collector, ps, pos, layer, comp, scale, camState, false);
    }

    private static void submitScaled(SubmitNodeCollector collector, PoseStack ps, Vec3 pos, int layer, Component comp, float scale, CameraRenderState camState, boolean seethrough) {
        // Scales within 0.005 of 1 are submitted without touching the pose stack.
        if (Math.abs(scale - 1.0f) < 0.005f) {
            collector.submitNameTag(ps, pos, layer, comp, seethrough, 0xF000F0, 64.0, camState);
            return;
        }
        ps.pushPose();
        ps.scale(scale, scale, scale);
        // Dividing by the scale cancels the pose scaling for position. A y of 2.0 at scale 2
        // becomes 1.0, which lands back at 2.0, so only the text size changes.
        Vec3 scaledPos = new Vec3(pos.x / scale, pos.y / scale, pos.z / scale);
        collector.submitNameTag(ps, scaledPos, layer, comp, seethrough, 0xF000F0, 64.0, camState);
        // Popping restores the pose so the scale does not carry into later submissions.
        ps.popPose();
    }
}

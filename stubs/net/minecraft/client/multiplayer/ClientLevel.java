// Stand-in for Minecraft's client level: the entities it renders.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class ClientLevel {
    private final List<Entity> entities = new ArrayList<>();

    public Iterable<Entity> entitiesForRendering() { return entities; }

    public void addEntity(Entity entity) { entities.add(entity); }
}

// Stand-in for Minecraft's chat component: coloured text and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    /**
     * An unset colour reads as opaque white here; Minecraft leaves it unset.
     */
    private int color = 0xFFFFFFFF;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) { return new Component(text); }

    public Component withColor(int color) {
        this.color = color;
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public int getColor() { return color; }

    public List<Component> getSiblings() { return siblings; }

    @Override
    public String toString() { return getString(); }

    public String getString() { return siblings.stream().map(Component::getString).reduce(text, String::concat); }
}

// Stand-in for the hostility mod's trait: its description at a level, if it has one.
package dev.xkmc.l2hostility.content.traits;

import net.minecraft.network.chat.Component;

public class MobTrait {
    private final String name;

    public MobTrait(String name) {
        this.name = name;
    }

    /** Null for a trait with no description. */
    public Component getFullDesc(Integer level) {
        return name == null ? null : Component.m_237113_(name + " " + level);
    }
}

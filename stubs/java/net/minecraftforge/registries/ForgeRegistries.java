// Stand-in for Forge's registries: the one this project registers into.
package net.minecraftforge.registries;

import net.minecraft.world.entity.ai.attributes.Attribute;

public final class ForgeRegistries {
    public static final ForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>();

    private ForgeRegistries() {
    }
}

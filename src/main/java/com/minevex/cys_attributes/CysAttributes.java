/*
 * Declares seven ranged attributes under the attributeslib namespace and connects their deferred
 * register to the mod event bus. The static fields only hold registry handles. The attributes
 * become real once register() has attached ATTRIBUTES to the bus, so the mod constructor must call
 * it while the mod is loading.
 */
package com.minevex.cys_attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CysAttributes {
    /**
     * WaveAttributeModifierTooltipMixin matches this same namespace to hide gateway modifier lines
     * for these attributes.
     */
    public static final String MOD_ID = "attributeslib";
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(
            ForgeRegistries.ATTRIBUTES,
            MOD_ID
    );

    public static final RegistryObject<Attribute> FIRE_DAMAGE = register("fire_damage");
    public static final RegistryObject<Attribute> COLD_DAMAGE = register("cold_damage");
    public static final RegistryObject<Attribute> ARMOR_SHRED = register("armor_shred");
    public static final RegistryObject<Attribute> PROT_SHRED = register("prot_shred");
    public static final RegistryObject<Attribute> ARMOR_PIERCE = register("armor_pierce");
    public static final RegistryObject<Attribute> LIFE_STEAL = register("life_steal");
    public static final RegistryObject<Attribute> ARROW_DAMAGE = register("arrow_damage");

    private CysAttributes() {
    }

    /**
     * Must run during mod construction, while the mod event bus is still accepting registry
     * listeners.
     */
    public static void register() {
        ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Each attribute gets the translation key attribute.attributeslib.<name>, a default of 0 and a
     * range of 0 to 1000. The supplier is only run when Forge fires the registry event, so the
     * attribute object is built then and not here.
     */
    private static RegistryObject<Attribute> register(String name) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute(
                "attribute." + MOD_ID + "." + name,
                0.0D,
                0.0D,
                1000.0D
        ).m_22084_(true));
    }
}

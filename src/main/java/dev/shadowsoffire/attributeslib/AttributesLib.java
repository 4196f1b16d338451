package dev.shadowsoffire.attributeslib;

import net.minecraft.world.item.TooltipFlag;

/**
 * Minimal entry point of the AttributesLib API.
 */
public final class AttributesLib {
    /**
     * Holds only static members, so the constructor is private to prevent instances.
     */
    private AttributesLib() {}

    /**
     * @return The default {@link TooltipFlag} to use when formatting attribute descriptions.
     */
    public static TooltipFlag getTooltipFlag() {
        return TooltipFlag.Default.f_256752_;
    }
}

package dev.shadowsoffire.attributeslib.api;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** Exposes a bullet component used as a list prefix in attribute tooltips. */
public final class AttributeHelper {
    private AttributeHelper() {}

    /**
     * Returns a new component on each call, so callers can append to or style it without touching
     * shared state.
     */
    public static MutableComponent list() {
        return Component.m_237113_("  • ");
    }
}

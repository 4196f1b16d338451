/*
 * Forge mod entry point; its constructor attaches the attribute deferred register to the mod event
 * bus during loading.
 */
package com.minevex.cys_attributes;

import net.minecraftforge.fml.common.Mod;

@Mod(CysAttributes.MOD_ID)
public final class AttributesLibCompatMod {
    public AttributesLibCompatMod() {
        CysAttributes.register();
    }
}

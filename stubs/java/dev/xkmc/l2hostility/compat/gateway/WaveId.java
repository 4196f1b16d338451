// Stand-in for the hostility mod's gateway wave id.
package dev.xkmc.l2hostility.compat.gateway;

import net.minecraft.resources.ResourceLocation;

public record WaveId(ResourceLocation gateway, int wave) {
}

// Stand-in for the gateways mod's registry: gateways by id.
package dev.shadowsoffire.gateways.gate;

import java.util.HashMap;
import java.util.Map;

import dev.shadowsoffire.placebo.codec.CodecProvider;
import net.minecraft.resources.ResourceLocation;

public final class GatewayRegistry {
    public static final GatewayRegistry INSTANCE = new GatewayRegistry();
    private final Map<CodecProvider, ResourceLocation> keys = new HashMap<>();

    private GatewayRegistry() {
    }

    public void register(ResourceLocation id, CodecProvider gateway) {
        keys.put(gateway, id);
    }

    public ResourceLocation getKey(CodecProvider gateway) {
        return keys.get(gateway);
    }
}

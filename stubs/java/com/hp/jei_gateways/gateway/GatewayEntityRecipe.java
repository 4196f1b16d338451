// Stand-in for the recipe viewer add-on's gateway wave recipe.
package com.hp.jei_gateways.gateway;

import java.util.ArrayList;
import java.util.List;

import dev.shadowsoffire.gateways.gate.Wave;
import dev.shadowsoffire.gateways.gate.WaveEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record GatewayEntityRecipe(ResourceLocation gatewayId, int waveLevel, Wave wave) {
    public List<WaveEntity> waveEntities() {
        return wave.entities();
    }

    public List<Component> waveModifiers() {
        List<Component> lines = new ArrayList<>();
        wave.modifiers().forEach(modifier -> modifier.appendHoverText(lines::add));
        return List.copyOf(lines);
    }
}

package com.minevex.cys_attributes.l2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.hp.jei_gateways.gateway.GatewayEntityRecipe;
import com.minevex.cys_attributes.AttributesLibCompatModTest;

import dev.shadowsoffire.gateways.client.GatewaysClient;
import dev.shadowsoffire.gateways.gate.Gateway;
import dev.shadowsoffire.gateways.gate.GatewayRegistry;
import dev.shadowsoffire.gateways.gate.Wave;
import dev.shadowsoffire.gateways.gate.WaveEntity;
import dev.shadowsoffire.gateways.gate.endless.EndlessGateway;
import dev.shadowsoffire.gateways.gate.normal.NormalGateway;
import dev.xkmc.l2hostility.compat.gateway.WaveData;
import dev.xkmc.l2hostility.compat.gateway.WaveId;
import dev.xkmc.l2hostility.content.capability.chunk.ChunkDifficulty;
import dev.xkmc.l2hostility.content.capability.player.PlayerDifficulty;
import dev.xkmc.l2hostility.content.config.EntityConfig;
import dev.xkmc.l2hostility.content.traits.MobTrait;
import dev.xkmc.l2hostility.init.L2Hostility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ModLauncher;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: the hostility preview on gateway pearls and wave recipes, through the woven host classes. */
class L2GatewayPreviewTest {
    private static final ResourceLocation BASIC = new ResourceLocation("gateways", "basic");
    private static final MobTrait REGEN = new MobTrait("Regeneration");
    private static final List<String> PREVIEW = List.of("L2 威胁预览", "  entity.minecraft.zombie：等级：5 ~ 13", "    Regeneration 3");

    private final EntityType<?> zombie = new EntityType<>("entity.minecraft.zombie");
    private Wave wave;
    private ClientLevel level;

    @BeforeEach
    void joinWorld() throws Exception {
        ModLauncher.launch();
        wave = new Wave(List.of(new WaveEntity(zombie, true), new WaveEntity(new EntityType<>("entity.minecraft.arrow"), false)),
                List.of(AttributesLibCompatModTest.waveModifier(new RangedAttribute("attribute.name.generic.armor", 0, 0, 30))));
        level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(new BlockPos(5, 64, 5));
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = level;
        PlayerDifficulty.HOLDER.get(player).getLevel().level = 10;
        ChunkDifficulty.set(level, new BlockPos(0, 0, 0), 1, 0.1);
        configure(4, 0, REGEN);
        Screen.shiftDown = true;
        GatewaysClient.scrollIdx = 0;
    }

    @Test
    void pearlTooltipsShowThePreviewOfTheScrolledWave() throws Exception {
        assertEquals(PREVIEW, pearl(new NormalGateway(List.of(wave))).subList(1, 4));
        assertEquals(PREVIEW, pearl(new EndlessGateway(List.of(wave))).subList(1, 4));
        GatewaysClient.scrollIdx = -3;
        assertEquals(4, pearl(new NormalGateway(List.of(wave))).size());
    }

    @Test
    void pearlTooltipStaysAsItWasWithoutShiftConfigOrWave() throws Exception {
        GatewaysClient.scrollIdx = 1;
        assertEquals(1, pearl(new NormalGateway(List.of(wave))).size());
        assertEquals(1, pearl(new NormalGateway(List.of(wave, wave))).size());
        GatewaysClient.scrollIdx = 0;
        Screen.shiftDown = false;
        assertEquals(1, pearl(new NormalGateway(List.of(wave))).size());
    }

    @Test
    void recipeAppendsThePreviewAfterItsModifierLines() throws Exception {
        List<String> expected = new ArrayList<>(List.of("attribute.name.generic.armor +2.00"));
        expected.addAll(PREVIEW);
        assertEquals(expected, recipe(0));
        assertEquals(List.of("attribute.name.generic.armor +2.00"), recipe(1));
    }

    @Test
    void levelRangeAndTraitRules() throws Exception {
        configure(0, 0, REGEN);
        assertEquals("  entity.minecraft.zombie：等级：9", recipe(0).get(2));
        configure(4, 7, REGEN);
        assertEquals("  entity.minecraft.zombie：等级：5 ~ 7", recipe(0).get(2));
        MobTrait undescribed = new MobTrait(null);
        configure(4, 0, undescribed);
        assertEquals("    " + undescribed, recipe(0).get(3));
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals("  entity.minecraft.zombie：等级：1 ~ 6", recipe(0).get(2));
    }

    /** Zombies in the first wave (index 0) of the basic gateway: min 1, base 2, scale 0.5, one trait from level 3. */
    private void configure(double variation, int maxLevel, MobTrait trait) {
        L2Hostility.ENTITY.getMerged().put(zombie, BASIC, new WaveData(new WaveId(BASIC, 0)), new EntityConfig.Config(
                new EntityConfig.Difficulty(1, 2, 0.5, variation), maxLevel, List.of(new EntityConfig.TraitBase(trait, 3))));
    }

    /** The pearl's tooltip, starting from its name line, as the woven gateway client leaves it. */
    private List<String> pearl(Gateway gateway) throws Exception {
        GatewayRegistry.INSTANCE.register(BASIC, gateway);
        String client = gateway instanceof NormalGateway ? "NormalGateClient" : "EndlessGateClient";
        List<Component> tooltip = new ArrayList<>(List.of(Component.m_237113_("Basic Gateway")));
        ModLauncher.launch().loadClass("dev.shadowsoffire.gateways.client." + client)
                .getMethod("appendPearlTooltip", gateway.getClass(), Level.class, List.class, TooltipFlag.class)
                .invoke(null, gateway, level, tooltip, TooltipFlag.Default.f_256752_);
        return tooltip.stream().map(Component::getString).toList();
    }

    @SuppressWarnings("unchecked")
    private List<String> recipe(int waveLevel) throws Exception {
        Object recipe = ModLauncher.launch().loadClass(GatewayEntityRecipe.class.getName())
                .getConstructor(ResourceLocation.class, int.class, Wave.class).newInstance(BASIC, waveLevel, wave);
        List<Component> lines = (List<Component>) recipe.getClass().getMethod("waveModifiers").invoke(recipe);
        return lines.stream().map(Component::getString).toList();
    }
}

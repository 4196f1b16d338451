package com.minevex.cys_attributes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.shadowsoffire.attributeslib.AttributesLib;
import dev.shadowsoffire.attributeslib.api.AttributeHelper;
import dev.shadowsoffire.attributeslib.api.IFormattableAttribute;
import dev.shadowsoffire.gateways.gate.WaveModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.loading.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Jobs 1 to 3: the mod loads its attributes, serves the attributes-library API and hides its placeholders. */
public class AttributesLibCompatModTest {
    @Test
    void loadingRegistersTheSevenPlaceholderAttributes() throws Exception {
        ModLauncher.launch();
        Map<String, Attribute> placeholders = ForgeRegistries.ATTRIBUTES.getEntries().stream()
                .filter(entry -> entry.getKey().m_135827_().equals("attributeslib"))
                .collect(Collectors.toMap(entry -> entry.getKey().path(), Map.Entry::getValue));
        assertEquals(Set.of("fire_damage", "cold_damage", "armor_shred", "prot_shred", "armor_pierce", "life_steal",
                "arrow_damage"), placeholders.keySet());
        placeholders.forEach((name, attribute) -> {
            RangedAttribute ranged = (RangedAttribute) attribute;
            assertEquals("attribute.attributeslib." + name, ranged.m_22087_());
            assertEquals(List.of(0.0, 0.0, 1000.0), List.of(ranged.defaultValue, ranged.minValue, ranged.maxValue));
            assertTrue(ranged.syncable);
        });
    }

    @Test
    void apiFormatsModifiersAsTooltipLines() {
        Attribute armor = new RangedAttribute("attribute.name.generic.armor", 0, 0, 30);
        MutableComponent added = IFormattableAttribute.toComponent(armor, new AttributeModifier(2, Operation.ADDITION),
                AttributesLib.getTooltipFlag());
        assertEquals("attribute.name.generic.armor +2.00", added.getString());
        assertEquals(ChatFormatting.BLUE, added.getStyle());
        assertEquals("attribute.name.generic.armor +15.0%", IFormattableAttribute.toComponent(armor,
                new AttributeModifier(0.15, Operation.MULTIPLY_BASE), AttributesLib.getTooltipFlag()).getString());
        assertEquals("attribute.name.generic.armor -50.0%", IFormattableAttribute.toComponent(armor,
                new AttributeModifier(-0.5, Operation.MULTIPLY_TOTAL), AttributesLib.getTooltipFlag()).getString());

        assertNotSame(AttributeHelper.list(), AttributeHelper.list());
        assertEquals("  • ", AttributeHelper.list().getString());
        assertFalse(AttributesLib.getTooltipFlag().isAdvanced());
    }

    @Test
    void waveModifierLinesHideOnlyThePlaceholders() throws Exception {
        ModLauncher.launch();
        Attribute armor = new RangedAttribute("attribute.name.generic.armor", 0, 0, 30);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", "generic.armor"), armor);
        assertEquals(List.of(), hoverText(CysAttributes.FIRE_DAMAGE.get()));
        assertEquals(List.of("attribute.name.generic.armor +2.00"), hoverText(armor));
        assertEquals(List.of("attribute.unknown +2.00"), hoverText(new RangedAttribute("attribute.unknown", 0, 0, 1)));
    }

    /** The lines that the woven wave modifier gives for an addition of 2 to the attribute. */
    static List<String> hoverText(Attribute attribute) throws Exception {
        List<String> lines = new ArrayList<>();
        waveModifier(attribute).appendHoverText(line -> lines.add(line.getString()));
        return lines;
    }

    public static WaveModifier waveModifier(Attribute attribute) throws Exception {
        return (WaveModifier) ModLauncher.launch().loadClass(WaveModifier.AttributeModifier.class.getName())
                .getConstructor(WaveModifier.Modifier.class)
                .newInstance(new WaveModifier.Modifier(attribute, new AttributeModifier(2, Operation.ADDITION)));
    }
}

/*
 * Builds a blue tooltip line that joins an attribute's translated name with its modifier's signed
 * amount, shown as a fixed-point number for additive modifiers and as a percentage otherwise.
 */
package dev.shadowsoffire.attributeslib.api;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.TooltipFlag;

/** Attribute formatting used by tooltips. */
public interface IFormattableAttribute {
    /** Produces a formatted tooltip line for an attribute modifier (name + signed magnitude). */
    static MutableComponent toComponent(Attribute attribute, AttributeModifier modifier, TooltipFlag flag) {
        String name = Component.m_237115_(attribute.m_22087_()).getString();
        double value = modifier.m_22218_();
        AttributeModifier.Operation operation = modifier.m_22217_();

        String suffix;
        // Only ADDITION prints the raw amount; every other operation is read as a fraction, so
        // 0.15 prints as +15.0% while 2.5 under ADDITION prints as +2.50.
        if (operation == AttributeModifier.Operation.ADDITION) {
            suffix = String.format("%+.2f", value);
        } else {
            suffix = String.format("%+.1f%%", value * 100D);
        }

        return Component.m_237113_(name + " " + suffix).m_130940_(ChatFormatting.BLUE);
    }
}

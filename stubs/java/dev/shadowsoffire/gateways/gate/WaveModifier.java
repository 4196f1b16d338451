// Stand-in for the gateways mod's wave modifiers: each says in a tooltip line what it changes.
package dev.shadowsoffire.gateways.gate;

import java.util.function.Consumer;

import dev.shadowsoffire.attributeslib.AttributesLib;
import dev.shadowsoffire.attributeslib.api.IFormattableAttribute;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.ai.attributes.Attribute;

public interface WaveModifier {
    void appendHoverText(Consumer<MutableComponent> list);

    /** Gives each wave entity an attribute modifier, shown as the attributes library formats it. */
    record AttributeModifier(Modifier modifier) implements WaveModifier {
        @Override
        public void appendHoverText(Consumer<MutableComponent> list) {
            list.accept(IFormattableAttribute.toComponent(modifier.attribute(), modifier.value(), AttributesLib.getTooltipFlag()));
        }
    }

    record Modifier(Attribute attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier value) {
        public Attribute getAttribute() {
            return attribute;
        }
    }
}

/*
 * Stops a gateway wave attribute modifier from writing its hover text when its attribute is
 * registered under this mod's namespace, so the attributes from CysAttributes are left out of wave
 * modifier tooltips. The check runs at the head of appendHoverText and cancels the call before
 * anything reaches the consumer.
 */
package com.minevex.cys_attributes.mixin;

import com.minevex.cys_attributes.CysAttributes;

import java.util.function.Consumer;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "dev.shadowsoffire.gateways.gate.WaveModifier$AttributeModifier", remap = false)
public abstract class WaveAttributeModifierTooltipMixin {
    @Inject(method = "appendHoverText", at = @At("HEAD"), cancellable = true, remap = false)
    private void cys$hideUnsupportedAttribute(Consumer<MutableComponent> consumer, CallbackInfo ci) {
        if (isUnsupportedAttribute(this)) {
            ci.cancel();
        }
    }

    /**
     * Reads modifier() and then getAttribute() by reflection and compares the registry key's
     * namespace with MOD_ID. A non-Attribute, an attribute with a null key, or any reflective
     * failure returns false, so the original text is kept.
     */
    private static boolean isUnsupportedAttribute(Object modifier) {
        try {
            Object randomModifier = modifier.getClass().getMethod("modifier").invoke(modifier);
            Object attribute = randomModifier.getClass().getMethod("getAttribute").invoke(randomModifier);
            if (!(attribute instanceof Attribute)) {
                return false;
            }
            ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey((Attribute) attribute);
            // Only the namespace is compared, so every attribute registered under attributeslib is
            // hidden, not just the seven declared here.
            return id != null && id.m_135827_().equals(CysAttributes.MOD_ID);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return false;
        }
    }
}

/*
 * Adds the hostility preview to the end of the normal gateway pearl tooltip for the wave currently
 * scrolled to, only while Screen.m_96638_() is true. The handler is static to match the static
 * target method, and its parameters are the target's parameters followed by the callback info.
 */
package com.minevex.cys_attributes.mixin;

import com.minevex.cys_attributes.l2.L2GatewayPreview;

import dev.shadowsoffire.gateways.gate.normal.NormalGateway;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "dev.shadowsoffire.gateways.client.NormalGateClient", remap = false)
public abstract class NormalGatewayL2TooltipMixin {
    @Inject(
            method = "appendPearlTooltip",
            at = @At("TAIL"),
            remap = false
    )
    private static void cys$appendL2Preview(
            NormalGateway gateway,
            Level level,
            List<Component> tooltip,
            TooltipFlag flag,
            CallbackInfo ci
    ) {
        // When Screen.m_96638_() is false, the tooltip stays exactly as the target built it.
        if (!Screen.m_96638_()) {
            return;
        }
        L2GatewayPreview.append(gateway, level, tooltip);
    }
}

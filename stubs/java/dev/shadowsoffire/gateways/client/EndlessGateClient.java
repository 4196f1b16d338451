// Stand-in for the gateways mod's pearl tooltip of endless gateways; the host's own lines are not rebuilt.
package dev.shadowsoffire.gateways.client;

import java.util.List;

import dev.shadowsoffire.gateways.gate.endless.EndlessGateway;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class EndlessGateClient {
    private EndlessGateClient() {
    }

    public static void appendPearlTooltip(EndlessGateway gateway, Level level, List<Component> tooltip, TooltipFlag flag) {
    }
}

// Stand-in for the gateways mod's pearl tooltip of normal gateways; the host's own lines are not rebuilt.
package dev.shadowsoffire.gateways.client;

import java.util.List;

import dev.shadowsoffire.gateways.gate.normal.NormalGateway;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class NormalGateClient {
    private NormalGateClient() {
    }

    public static void appendPearlTooltip(NormalGateway gateway, Level level, List<Component> tooltip, TooltipFlag flag) {
    }
}

// Stand-in for the gateways mod's endless gateway.
package dev.shadowsoffire.gateways.gate.endless;

import java.util.List;

import dev.shadowsoffire.gateways.gate.Gateway;
import dev.shadowsoffire.gateways.gate.Wave;

public class EndlessGateway extends Gateway {
    public EndlessGateway(List<Wave> waves) {
        super(waves);
    }
}

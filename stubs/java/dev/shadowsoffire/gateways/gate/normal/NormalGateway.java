// Stand-in for the gateways mod's gateway with a fixed list of waves.
package dev.shadowsoffire.gateways.gate.normal;

import java.util.List;

import dev.shadowsoffire.gateways.gate.Gateway;
import dev.shadowsoffire.gateways.gate.Wave;

public class NormalGateway extends Gateway {
    public NormalGateway(List<Wave> waves) {
        super(waves);
    }
}

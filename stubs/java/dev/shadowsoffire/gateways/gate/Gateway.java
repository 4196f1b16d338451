// Stand-in for the gateways mod's gateway: its waves, in order.
package dev.shadowsoffire.gateways.gate;

import java.util.List;

import dev.shadowsoffire.placebo.codec.CodecProvider;

public class Gateway implements CodecProvider {
    private final List<Wave> waves;

    public Gateway(List<Wave> waves) {
        this.waves = waves;
    }

    public Wave getWave(int index) {
        return waves.get(index);
    }
}

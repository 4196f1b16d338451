// Stand-in for the gateways mod's wave: what it spawns and how it changes them.
package dev.shadowsoffire.gateways.gate;

import java.util.List;

public record Wave(List<WaveEntity> entities, List<WaveModifier> modifiers) {
}

// Stand-in for the hostility mod's condition that an entity spawns in one gateway wave.
package dev.xkmc.l2hostility.compat.gateway;

public record WaveData(WaveId id) {
}

// Stand-in for the hostility mod's chunk capability: what a chunk adds to the level of mobs in it.
package dev.xkmc.l2hostility.content.capability.chunk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import dev.xkmc.l2hostility.content.logic.MobDifficultyCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class ChunkDifficulty {
    private static final Map<List<Object>, ChunkDifficulty> CHUNKS = new HashMap<>();
    private final int base;
    private final double scale;

    private ChunkDifficulty(int base, double scale) {
        this.base = base;
        this.scale = scale;
    }

    public static void set(Level level, BlockPos pos, int base, double scale) {
        CHUNKS.put(chunk(level, pos), new ChunkDifficulty(base, scale));
    }

    public static Optional<ChunkDifficulty> at(Level level, BlockPos pos) {
        return Optional.ofNullable(CHUNKS.get(chunk(level, pos)));
    }

    public void modifyInstance(BlockPos pos, MobDifficultyCollector collector) {
        collector.base += base;
        collector.scale += scale;
    }

    private static List<Object> chunk(Level level, BlockPos pos) {
        return List.of(level, pos.x() >> 4, pos.z() >> 4);
    }
}

// Stand-in for the hostility mod's entity config: how strong an entity type spawns under a condition.
package dev.xkmc.l2hostility.content.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.xkmc.l2hostility.content.traits.MobTrait;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityConfig {
    private final Map<List<Object>, Config> configs = new HashMap<>();

    public void put(EntityType<?> type, ResourceLocation id, Object condition, Config config) {
        configs.put(List.of(type, id, condition), config);
    }

    /** The config put for the type under that condition, or null. */
    public <T> Config get(EntityType<?> type, ResourceLocation id, Class<T> conditionType, T condition) {
        return configs.get(List.of(type, id, condition));
    }

    public static final class Config {
        public final int maxLevel;
        private final Difficulty difficulty;
        private final List<TraitBase> traits;

        public Config(Difficulty difficulty, int maxLevel, List<TraitBase> traits) {
            this.difficulty = difficulty;
            this.maxLevel = maxLevel;
            this.traits = traits;
        }

        public Difficulty difficulty() {
            return difficulty;
        }

        public List<TraitBase> traits() {
            return traits;
        }
    }

    public record Difficulty(int min, int base, double scale, double variation) {
    }

    public record TraitBase(MobTrait trait, int min) {
    }
}

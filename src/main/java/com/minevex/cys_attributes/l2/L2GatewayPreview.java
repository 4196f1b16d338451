/*
 * Builds tooltip lines that preview, for one gateway wave, each spawned mob type's level range and
 * traits from the hostility mod's entity config. All hostility and gateways classes are reached by
 * reflection by name. append gets the gateway id, the scrolled wave index and the wave's entity
 * types from a gateway object, then passes them to preview, which the JEI mixin also calls
 * directly. preview builds a wave key, looks up one config per type and formats it. The level
 * range mixes the config's difficulty with the local player's level and the current chunk's
 * modifiers, all read on the client.
 */
package com.minevex.cys_attributes.l2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class L2GatewayPreview {
    /**
     * These class names are resolved with Class.forName on every call; nothing is cached, so each
     * preview repeats the lookups.
     */
    private static final String L2_HOSTILITY = "dev.xkmc.l2hostility.init.L2Hostility";
    private static final String WAVE_ID = "dev.xkmc.l2hostility.compat.gateway.WaveId";
    private static final String WAVE_DATA = "dev.xkmc.l2hostility.compat.gateway.WaveData";

    private L2GatewayPreview() {
    }

    /**
     * Adds a header and the preview lines for the wave the client is currently scrolled to. The
     * gateway must expose getWave(int), and its registry key must be a ResourceLocation; otherwise
     * nothing is added.
     */
    public static void append(Object gateway, Level level, List<Component> tooltip) {
        try {
            // The same index later keys the wave data, so the wave chosen here and the config
            // looked up refer to the same wave.
            int waveIndex = currentWaveIndex();
            Object wave = gateway.getClass().getMethod("getWave", int.class).invoke(gateway, waveIndex);
            Object gatewayId = gatewayId(gateway);
            // A null wave, or a key that is not a ResourceLocation, leaves the tooltip unchanged.
            if (wave == null || !(gatewayId instanceof ResourceLocation id)) {
                return;
            }

            List<EntityType<?>> types = new ArrayList<>();
            // Each wave entity is created in the given level only to read its type. A wave that
            // lists the same type twice therefore puts it in the list twice, and preview prints
            // its block twice.
            for (Object waveEntity : entities(wave)) {
                LivingEntityInfo entity = entityInfo(waveEntity, level);
                if (entity != null) {
                    types.add(entity.type());
                }
            }

            // The wave data takes the same index that picked the wave, so the preview is of that wave.
            List<Component> lines = preview(id, waveIndex, types);
            // The header is only added when at least one type has a config, so a wave with no
            // matching hostility entries shows nothing.
            if (lines.isEmpty()) {
                return;
            }
            tooltip.add(Component.m_237113_("L2 威胁预览").m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.addAll(lines);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Optional integration must never break the original tooltip.
        }
    }

    /**
     * Returns one gray line per type that has a config, each followed by its dark-red trait lines;
     * types without a config are skipped. If any reflective step throws, the lines already built
     * are dropped and an empty list is returned.
     */
    public static List<Component> preview(ResourceLocation gatewayId, int waveIndex, Collection<EntityType<?>> types) {
        try {
            // The WaveData depends only on the gateway id and wave index, so one instance serves
            // every type.
            Object waveData = createWaveData(gatewayId, waveIndex);
            List<Component> lines = new ArrayList<>();
            for (EntityType<?> type : types) {
                Object config = findConfig(type, gatewayId, waveData);
                if (config != null) {
                    appendConfig(lines, type, config);
                }
            }
            return lines;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return List.of();
        }
    }

    /**
     * getDeclaredField with setAccessible reaches the static field even if it is not public.
     * Negative values become 0; for example, -1 selects the first wave.
     */
    private static int currentWaveIndex() throws ReflectiveOperationException {
        Class<?> client = Class.forName("dev.shadowsoffire.gateways.client.GatewaysClient");
        Field field = client.getDeclaredField("scrollIdx");
        field.setAccessible(true);
        return Math.max(0, field.getInt(null));
    }

    /**
     * Asks the registry singleton for this gateway's key. getKey is looked up with a CodecProvider
     * parameter, so invoke succeeds only if the gateway is an instance of that type.
     */
    private static Object gatewayId(Object gateway) throws ReflectiveOperationException {
        Class<?> registry = Class.forName("dev.shadowsoffire.gateways.gate.GatewayRegistry");
        Object instance = registry.getField("INSTANCE").get(null);
        Method getKey = registry.getMethod("getKey", Class.forName("dev.shadowsoffire.placebo.codec.CodecProvider"));
        return getKey.invoke(instance, gateway);
    }

    @SuppressWarnings("unchecked")
    private static Collection<Object> entities(Object wave) throws ReflectiveOperationException {
        // The cast is unchecked; a return value that is not a Collection fails with
        // ClassCastException, which append catches.
        return (Collection<Object>) wave.getClass().getMethod("entities").invoke(wave);
    }

    /**
     * Returns null when createEntity gives null or a non-living entity, so append skips that
     * entry.
     */
    private static LivingEntityInfo entityInfo(Object waveEntity, Level level) throws ReflectiveOperationException {
        Object entity = waveEntity.getClass().getMethod("createEntity", Level.class).invoke(waveEntity, level);
        if (entity instanceof LivingEntity living) {
            return new LivingEntityInfo(living.m_6095_());
        }
        return null;
    }

    /**
     * Builds new WaveData(new WaveId(gatewayId, waveIndex)). getConstructor only finds public
     * constructors, so both must be public.
     */
    private static Object createWaveData(ResourceLocation gatewayId, int waveIndex) throws ReflectiveOperationException {
        Class<?> waveIdClass = Class.forName(WAVE_ID);
        Class<?> waveDataClass = Class.forName(WAVE_DATA);
        Constructor<?> waveIdConstructor = waveIdClass.getConstructor(ResourceLocation.class, int.class);
        Object waveId = waveIdConstructor.newInstance(gatewayId, waveIndex);
        Constructor<?> waveDataConstructor = waveDataClass.getConstructor(waveIdClass);
        return waveDataConstructor.newInstance(waveId);
    }

    /**
     * Reads the merged entity config from the hostility mod's static ENTITY entry on every call
     * and asks it for (type, gatewayId, WaveData.class, waveData); null means that type has no
     * config.
     */
    private static Object findConfig(EntityType<?> type, ResourceLocation gatewayId, Object waveData)
            throws ReflectiveOperationException {
        Class<?> l2Hostility = Class.forName(L2_HOSTILITY);
        Object entry = l2Hostility.getField("ENTITY").get(null);
        Object entityConfig = entry.getClass().getMethod("getMerged").invoke(entry);
        Class<?> waveDataClass = Class.forName(WAVE_DATA);
        Method get = entityConfig.getClass().getMethod("get", EntityType.class, ResourceLocation.class, Class.class, Object.class);
        return get.invoke(entityConfig, type, gatewayId, waveDataClass, waveData);
    }

    /**
     * Writes the translated entity name with its level range, then one indented line per trait.
     * For example, a range of 5 to 5 prints 等级：5, while 3 to 9 prints 等级：3 ~ 9.
     */
    @SuppressWarnings("unchecked")
    private static void appendConfig(List<Component> lines, EntityType<?> type, Object config)
            throws ReflectiveOperationException {
        LevelRange range = levelRange(config);
        String entityName = Component.m_237115_(type.m_20675_()).getString();
        String levelText = range.low == range.high
                ? "等级：" + range.low
                : "等级：" + range.low + " ~ " + range.high;
        lines.add(Component.m_237113_("  " + entityName + "：" + levelText).m_130940_(ChatFormatting.GRAY));

        Collection<Object> traits = (Collection<Object>) config.getClass().getMethod("traits").invoke(config);
        for (Object traitBase : traits) {
            Object trait = traitBase.getClass().getMethod("trait").invoke(traitBase);
            // The level shown for a trait is its entry's min value, not a rolled value.
            int level = (Integer) traitBase.getClass().getMethod("min").invoke(traitBase);
            String traitText = traitText(trait, level);
            lines.add(Component.m_237113_("    " + traitText).m_130940_(ChatFormatting.DARK_RED));
        }
    }

    /**
     * Estimates the spread as expected ± 2σ, where expected = base + region base + player level ×
     * (scale + region scale) and σ is the square root of variation. Example: base 10, scale 0.5,
     * variation 4, player level 20 and no region modifiers give expected 20 and radius 4, so the
     * range is 16 ~ 24 before clamping to [min, maxLevel].
     */
    private static LevelRange levelRange(Object config) throws ReflectiveOperationException {
        Object difficulty = config.getClass().getMethod("difficulty").invoke(config);
        int min = (Integer) difficulty.getClass().getMethod("min").invoke(difficulty);
        int maxLevel = (Integer) config.getClass().getField("maxLevel").get(config);
        // A maxLevel of zero or less means no upper cap.
        if (maxLevel <= 0) {
            maxLevel = Integer.MAX_VALUE;
        }
        double base = (Integer) difficulty.getClass().getMethod("base").invoke(difficulty);
        double scale = (Double) difficulty.getClass().getMethod("scale").invoke(difficulty);
        // A negative variation is raised to 0 before Math.sqrt, so σ is never NaN.
        double sigma = Math.sqrt(Math.max(0, (Double) difficulty.getClass().getMethod("variation").invoke(difficulty)));
        int level = playerLevel();
        RegionSnapshot region = regionSnapshot();
        double expected = base + region.base + level * (scale + region.scale);
        double radius = Math.max(0.0D, 2.0D * sigma);
        // If min exceeds maxLevel, both ends come out as min, because Math.max is applied last in
        // clamp.
        int low = clamp(Math.round(expected - radius), min, maxLevel);
        int high = clamp(Math.round(expected + radius), min, maxLevel);
        return new LevelRange(low, high);
    }

    /**
     * Reads the local player's hostility level through the player capability holder. With no
     * player, or on any reflective error, it returns 0, which leaves expected at the config base
     * plus the region base.
     */
    private static int playerLevel() {
        try {
            Object player = Minecraft.m_91087_().f_91074_;
            if (player == null) {
                return 0;
            }
            Class<?> playerDifficulty = Class.forName("dev.xkmc.l2hostility.content.capability.player.PlayerDifficulty");
            Object capability = playerDifficulty.getField("HOLDER").get(null);
            Object difficulty = capability.getClass().getMethod("get", Object.class).invoke(capability, player);
            Object level = difficulty.getClass().getMethod("getLevel").invoke(difficulty);
            return (Integer) level.getClass().getMethod("getLevel").invoke(level);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return 0;
        }
    }

    /**
     * Runs the chunk difficulty at the player's block position through a fresh collector and
     * returns the collector's base and scale. With no player or level, or on error, both values
     * are zero.
     */
    private static RegionSnapshot regionSnapshot() {
        try {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (player == null || level == null) {
                return new RegionSnapshot(0, 0.0D);
            }
            Class<?> collectorClass = Class.forName("dev.xkmc.l2hostility.content.logic.MobDifficultyCollector");
            Object collector = collectorClass.getConstructor().newInstance();
            Class<?> chunkDifficulty = Class.forName("dev.xkmc.l2hostility.content.capability.chunk.ChunkDifficulty");
            Object optional = chunkDifficulty.getMethod("at", Level.class, BlockPos.class)
                    .invoke(null, level, player.m_20183_());
            // Without chunk data, the collector's fields are read exactly as its no-argument
            // constructor left them.
            if (optional instanceof Optional<?> present && present.isPresent()) {
                Object chunk = present.get();
                chunk.getClass().getMethod("modifyInstance", BlockPos.class, collectorClass)
                        .invoke(chunk, player.m_20183_(), collector);
            }
            int base = collectorClass.getField("base").getInt(collector);
            double scale = collectorClass.getField("scale").getDouble(collector);
            return new RegionSnapshot(base, scale);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return new RegionSnapshot(0, 0.0D);
        }
    }

    /**
     * The result always lies between the two int bounds, or equals min when min > max, so the
     * narrowing cast never overflows.
     */
    private static int clamp(long value, int min, int max) {
        return (int) Math.max(min, Math.min(max, value));
    }

    /**
     * Uses getFullDesc(Integer) for the given level. If that method is missing, throws, or returns
     * something other than a Component, the trait's toString is shown instead.
     */
    private static String traitText(Object trait, int level) {
        try {
            Object component = trait.getClass().getMethod("getFullDesc", Integer.class).invoke(trait, level);
            if (component instanceof Component text) {
                return text.getString();
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Fall through to a readable fallback below.
        }
        return String.valueOf(trait);
    }

    private record LivingEntityInfo(EntityType<?> type) {
    }

    /**
     * Inclusive bounds, already clamped to the config's min and cap.
     */
    private record LevelRange(int low, int high) {
    }

    /**
     * Chunk-derived additions to the difficulty base and to the per-level scale.
     */
    private record RegionSnapshot(int base, double scale) {
    }
}

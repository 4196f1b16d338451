// Stand-in for the gateways mod's wave entity: spawns one entity of its type.
package dev.shadowsoffire.gateways.gate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public record WaveEntity(EntityType<?> entityType, boolean living) {
    public Entity createEntity(Level level) {
        return living ? new LivingEntity(entityType) : new Entity(entityType);
    }
}

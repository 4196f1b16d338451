/*
 * Extends the wave modifier list of a JEI gateway recipe with the hostility preview. It reads the
 * recipe's gateway id, wave level and wave entities by reflection and passes them to
 * L2GatewayPreview.preview. It runs at each return of waveModifiers and replaces the return value
 * with a new unmodifiable list: the original lines, a header, then the preview. When the preview
 * is empty or any step throws, the original list is kept.
 */
package com.minevex.cys_attributes.mixin;

import com.minevex.cys_attributes.l2.L2GatewayPreview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.hp.jei_gateways.gateway.GatewayEntityRecipe", remap = false)
public abstract class JeiGatewayL2PreviewMixin {
    @Inject(method = "waveModifiers", at = @At("RETURN"), cancellable = true, remap = false)
    private void cys$appendL2Preview(CallbackInfoReturnable<List<Component>> cir) {
        try {
            // getClass() on this returns the recipe class the mixin is merged into, so the
            // recipe's own accessors can be found by name.
            Object recipe = this;
            ResourceLocation gatewayId = (ResourceLocation) recipe.getClass().getMethod("gatewayId").invoke(recipe);
            // waveLevel is passed as-is, as the pearl tooltip path passes its scroll index.
            int displayedWave = (Integer) recipe.getClass().getMethod("waveLevel").invoke(recipe);
            Collection<Object> entities = (Collection<Object>) recipe.getClass().getMethod("waveEntities").invoke(recipe);

            List<EntityType<?>> types = new ArrayList<>();
            for (Object entity : entities) {
                Object type = entity.getClass().getMethod("entityType").invoke(entity);
                // Entries whose entityType() is not an EntityType are dropped instead of failing
                // the whole preview.
                if (type instanceof EntityType<?> entityType) {
                    types.add(entityType);
                }
            }

            List<Component> preview = L2GatewayPreview.preview(gatewayId, displayedWave, types);
            if (preview.isEmpty()) {
                return;
            }

            // Copying first means the original list is never changed in place. A null return value
            // or a null element makes the copy throw, and the catch then leaves the result as it
            // was.
            List<Component> result = new ArrayList<>(cir.getReturnValue());
            result.add(Component.m_237113_("L2 威胁预览").m_130940_(ChatFormatting.DARK_GRAY));
            result.addAll(preview);
            cir.setReturnValue(List.copyOf(result));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // Keep JEI tooltip unchanged if the optional integration fails.
        }
    }
}

// Stand-in for Minecraft's tooltip flag: whether advanced tooltips are on.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean isAdvanced();

    record Default(boolean isAdvanced) implements TooltipFlag {
        public static final Default f_256752_ = new Default(false);
    }
}

// Stand-in for the hostility mod's entry point: its entity config.
package dev.xkmc.l2hostility.init;

import dev.xkmc.l2hostility.content.config.EntityConfig;

public final class L2Hostility {
    public static final ConfigHolder ENTITY = new ConfigHolder();

    private L2Hostility() {
    }

    /** Holds the config that every data source is merged into. */
    public static final class ConfigHolder {
        private final EntityConfig merged = new EntityConfig();

        public EntityConfig getMerged() {
            return merged;
        }
    }
}

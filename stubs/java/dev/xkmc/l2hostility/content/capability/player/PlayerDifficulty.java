// Stand-in for the hostility mod's player capability: each player's difficulty level.
package dev.xkmc.l2hostility.content.capability.player;

import java.util.Map;
import java.util.WeakHashMap;

public final class PlayerDifficulty {
    public static final Holder HOLDER = new Holder();
    private final DifficultyLevel level = new DifficultyLevel();

    public DifficultyLevel getLevel() {
        return level;
    }

    public static final class Holder {
        private final Map<Object, PlayerDifficulty> players = new WeakHashMap<>();

        public PlayerDifficulty get(Object player) {
            return players.computeIfAbsent(player, key -> new PlayerDifficulty());
        }
    }

    public static final class DifficultyLevel {
        public int level;

        public int getLevel() {
            return level;
        }
    }
}

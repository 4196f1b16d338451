// Stand-in for the hostility mod's collector of what adds to a mob's level.
package dev.xkmc.l2hostility.content.logic;

public class MobDifficultyCollector {
    public int base;
    public double scale;
}

// Stand-in for Minecraft's text colours: only those this project uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, DARK_RED, BLUE
}

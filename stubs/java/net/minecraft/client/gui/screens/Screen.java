// Stand-in for Minecraft's screen: the shift key's state, as the keyboard sets it.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}

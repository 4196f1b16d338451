// Stand-in for Minecraft's chat component: a literal or a translation key, shown as plain text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** A translatable text; with no language loaded, as here, it reads as its key, as in the game. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}

// Stand-in for Minecraft's attribute: its translation key, default and whether clients get it.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    public final double defaultValue;
    public boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String m_22087_() {
        return descriptionId;
    }

    public Attribute m_22084_(boolean syncable) {
        this.syncable = syncable;
        return this;
    }
}

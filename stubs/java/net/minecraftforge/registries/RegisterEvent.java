// Stand-in for Forge's registry event: fired once on each mod bus, when registries take entries.
package net.minecraftforge.registries;

/**
 * This is empty here, while Forge's carries the registry key and fires once per registry.
 */
public final class RegisterEvent {
}

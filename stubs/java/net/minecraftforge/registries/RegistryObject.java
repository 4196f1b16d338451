// Stand-in for Forge's registry object: the entry, once the registry event has made it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        // This gives null before the event here, while Forge's get throws instead.
        return value;
    }
}

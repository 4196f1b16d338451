// Stand-in for Forge's mod loading: bootstraps Mixin with the mod's config, constructs the mod and fires the registry event.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLauncher {
    private static ClassLoader loader;

    private ModLauncher() {
    }

    /** Loads the mod and prints each registered attribute. */
    public static void main(String[] args) throws Exception {
        launch();
        ForgeRegistries.ATTRIBUTES.getEntries().forEach(entry -> {
            RangedAttribute attribute = (RangedAttribute) entry.getValue();
            System.out.println(entry.getKey() + " default " + attribute.defaultValue
                    + " range " + attribute.minValue + ".." + attribute.maxValue);
        });
    }

    /**
     * Loads the mod once per JVM, as Forge does, and returns the class loader that holds the woven
     * classes: a caller reaches those only through it.
     */
    public static synchronized ClassLoader launch() throws Exception {
        if (loader == null) {
            String modId = modId();
            // Without it, an @Inject whose target method is missing is dropped silently.
            System.setProperty("mixin.debug.countInjections", "true");
            loader = MixinHostService.weave(modId + ".mixins.json");
            Class<?> modClass = findMod(modId);
            FMLJavaModLoadingContext context = FMLJavaModLoadingContext.begin();
            modClass.getConstructor().newInstance();
            context.getModEventBus().post(new RegisterEvent());
        }
        return loader;
    }

    /** The first modId in mods.toml is the mod's own; dependencies name theirs after it. */
    private static String modId() throws Exception {
        try (InputStream in = ModLauncher.class.getResourceAsStream("/META-INF/mods.toml")) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            int start = toml.indexOf("modId=\"") + 7;
            return toml.substring(start, toml.indexOf('"', start));
        }
    }

    /** Scans the classes beside this one for the @Mod naming the id, as Forge scans a mod's jar. */
    private static Class<?> findMod(String modId) throws Exception {
        Path root = Path.of(ModLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLauncher.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                return type;
            }
        }
        throw new ClassNotFoundException("no @Mod(\"" + modId + "\")");
    }
}

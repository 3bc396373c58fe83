// Stand-in for the loader that reads fabric.mod.json and runs the entrypoints (Fabric Loader), which no registry here serves.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final List<JsonObject> mods = new ArrayList<>();
    private boolean launched;

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        // Only ids from the JSON files count here, so ids such as minecraft, java and
        // fabricloader, which Fabric Loader reports as loaded, give false.
        return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
    }

    @Override
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("standin.gameDir", "run")).resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Set<String> namespaces() {
        Set<String> namespaces = new LinkedHashSet<>(List.of("minecraft"));
        mods.forEach(mod -> namespaces.add(mod.get("id").getAsString()));
        return namespaces;
    }

    /** Once a process, as the game starts: components first, then main, then client. */
    public synchronized void launch() {
        if (launched) return;
        launched = true;
        for (Object entrypoint : entrypoints("cardinal-components")) {
            if (entrypoint instanceof EntityComponentInitializer init) init.registerEntityComponentFactories(new EntityComponentFactoryRegistry());
            if (entrypoint instanceof WorldComponentInitializer init) init.registerWorldComponentFactories(new WorldComponentFactoryRegistry());
        }
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private List<Object> entrypoints(String name) {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(name)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(name)) {
                try {
                    // Each entry must be a plain class name with a public no-argument constructor;
                    // Fabric Loader also accepts Class::member references and objects naming a
                    // language adapter, which this stub cannot start.
                    found.add(Class.forName(e.getAsString(), true, ClassLoader.getSystemClassLoader()).getConstructor().newInstance());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot start entrypoint " + e.getAsString(), ex);
                }
            }
        }
        return found;
    }
}

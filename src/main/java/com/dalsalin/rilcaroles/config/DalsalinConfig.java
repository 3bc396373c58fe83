/*
 * Loads settings from rilcaroles.json in the Fabric config directory into static fields. A missing
 * file is first written with the defaults and then read back like any other. Any I/O or runtime
 * failure is logged and leaves the fields unchanged, so a broken file on reload keeps the previous
 * values.
 */
package com.dalsalin.rilcaroles.config;

import com.dalsalin.rilcaroles.DalsalinRoles;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings from rilcaroles.json in the config folder; the file is written with the defaults when
 * it is missing.
 */
public class DalsalinConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Whether a Body Double who escapes death is told who attacked. */
    public static boolean SHOW_ATTACKER_HINT = true;

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("rilcaroles.json");
        try {
            if (Files.notExists(file)) {
                JsonObject defaults = new JsonObject();
                defaults.addProperty("showAttackerHint", true);
                try (Writer writer = Files.newBufferedWriter(file)) {
                    GSON.toJson(defaults, writer);
                }
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                // A missing key means true; a value that cannot be read as a boolean throws into
                // the catch, so the old value stays.
                SHOW_ATTACKER_HINT = !json.has("showAttackerHint") || json.get("showAttackerHint").getAsBoolean();
            }
        } catch (IOException | RuntimeException e) {
            DalsalinRoles.LOGGER.error("[DalsalinRoles] cannot read {}, keeping the settings read last", file, e);
        }
    }
}

/*
 * Holds the block list, read from a JSON array of strings as soon as the object is built.
 */
package com.midarix.blockcommands;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class CommandConfig {
    private static final Gson GSON = new Gson();
    private static final Type SET_TYPE = new TypeToken<Set<String>>() {}.getType();

    private final File configFile;
    private Set<String> blockedCommands;

    public CommandConfig(File configFile) {
        this.configFile = configFile;
        load();
    }

    public Set<String> getBlockedCommands() {
        return blockedCommands;
    }

    public void load() {
        try {
            // A missing file is seeded with tp, teleport and seed and written back through save.
            if (!configFile.exists()) {
                blockedCommands = new HashSet<>();
                blockedCommands.add("tp");
                blockedCommands.add("teleport");
                blockedCommands.add("seed");
                save();
            } else {
                try (FileReader reader = new FileReader(configFile)) {
                    blockedCommands = GSON.fromJson(reader, SET_TYPE);
                    // Gson returns null for an empty file, and this keeps the set non-null.
                    if (blockedCommands == null) blockedCommands = new HashSet<>();
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            // On a read or parse error the list becomes empty, so nothing is blocked until load
            // runs again.
            blockedCommands = new HashSet<>();
        }
    }

    /**
     * Writes the current set over the file; a write failure is only printed.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(blockedCommands, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Cancels commands whose name matches an entry in a JSON block list and tells the sender it is
 * disabled. The constructor registers this instance on the NeoForge bus and loads the list once
 * through CommandConfig. onCommand compares every command and every entry after passing both
 * through normalize, so leading slashes, case and namespace prefixes do not change the result.
 */
package com.midarix.blockcommands;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;

import org.slf4j.Logger;

@Mod(BlockCommands.MODID)
public class BlockCommands {
    public static final String MODID = "blockcommands";
    public static final Logger LOGGER = LogUtils.getLogger();

    private final CommandConfig config;

    public BlockCommands(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.register(this);

        // Config
        File configFile = new File("config/blockedcommands.json");
        // The path is relative, so it resolves against the game's working directory, and the list
        // is read only here.
        this.config = new CommandConfig(configFile);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("BlockedCommands mod setup complete.");
    }

    @SubscribeEvent
    public void onCommand(CommandEvent event) {
        ParseResults<CommandSourceStack> parseResults = event.getParseResults();
        String input = parseResults.getReader().getString();
        String command = input.trim().toLowerCase();

        // Walks the root parse context and then each child, reading the input from where that
        // context's range starts, so a command parsed in a child context is checked too.
        for (CommandContextBuilder<CommandSourceStack> context = parseResults.getContext(); context != null; context = context.getChild()) {
            // Clamps the start into 0..input.length so substring cannot throw.
            int start = Math.min(Math.max(context.getRange().getStart(), 0), input.length());
            String segment = normalize(input.substring(start));

            for (String blocked : config.getBlockedCommands()) {
                if (blocked == null) continue;
                String entry = normalize(blocked);
                // Matches the bare name or the name followed by a space: entry "tp" matches "tp @s
                // 0 64 0" but not "tpa".
                if (segment.equals(entry) || segment.startsWith(entry + " ")) {
                    event.setCanceled(true);
                    CommandSourceStack source = parseResults.getContext().getSource();
                    source.sendFailure(Component.literal("This Command has been Disabled By the Owner"));
                    LOGGER.info("Blocked command: {}", command);
                    // Stops at the first match so the message and log line appear once, and the
                    // message goes to the root context's source.
                    return;
                }
            }
        }
    }

    private static String normalize(String text) {
        String result = text.trim().toLowerCase();
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        int space = result.indexOf(' ');
        int colon = result.indexOf(':');
        if (colon >= 0 && (space < 0 || colon < space)) {
            result = result.substring(colon + 1);
        }
        return result;
    }
}

// Stand-in for the game and its loader.
package net.minecraft;

import com.midarix.blockcommands.BlockCommands;
import com.midarix.blockcommands.BlockCommandsClient;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.StringRange;
import java.io.File;
import java.util.Scanner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;

public class GameStart {
    public final ModContainer container = new ModContainer(BlockCommands.MODID);
    public final BlockCommands mod;

    public GameStart(String player) {
        new File("config").mkdirs();
        IEventBus modBus = BusBuilder.builder().build();
        mod = new BlockCommands(modBus, container);
        if (player != null) {
            Minecraft.instance = new Minecraft(new User(player));
            new BlockCommandsClient(container);
            modBus.register(BlockCommandsClient.class);
        }
        // Posts common and then client setup on this thread; NeoForge dispatches these setup
        // events in parallel across mods.
        modBus.post(new FMLCommonSetupEvent());
        if (player != null) modBus.post(new FMLClientSetupEvent());
    }

    public Screen configScreen() {
        return ((IConfigScreenFactory) container.extensionPoints().get(IConfigScreenFactory.class)).createScreen(container, null);
    }

    public String run(String line) {
        StringBuilder failure = new StringBuilder();
        CommandSourceStack console = new CommandSourceStack(message -> failure.append(message.getString()));
        CommandEvent event = NeoForge.EVENT_BUS.post(new CommandEvent(new ParseResults<>(parse(line, 0, console), new StringReader(line))));
        // Only posts CommandEvent and never runs the line; the game executes any command the event
        // leaves uncancelled.
        return event.isCanceled() ? failure.toString() : "Ran: " + line;
    }

    // Each "run" of an execute starts a child context.
    private static CommandContextBuilder<CommandSourceStack> parse(String line, int start, CommandSourceStack source) {
        int run = line.startsWith("execute ", start) ? line.indexOf(" run ", start) : -1;
        return new CommandContextBuilder<>(source, new StringRange(start), run < 0 ? null : parse(line, run + 5, source));
    }

    public static void main(String[] args) {
        GameStart game = new GameStart(args.length > 0 ? args[0] : null);
        if (args.length > 0) System.out.println(game.configScreen().render());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) System.out.println(game.run(in.nextLine()));
    }
}

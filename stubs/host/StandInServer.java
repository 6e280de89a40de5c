// Stand-in for the mod loader and the game's server: loads the mod from fabric.mod.json and runs commands.
package host;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class StandInServer {
    public static <T> List<T> entrypoints(String name, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        try (Reader json = new InputStreamReader(StandInServer.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            for (JsonElement entry : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(name)) {
                // Accepts only string entries, whereas fabric.mod.json also allows objects that
                // name a language adapter.
                entrypoints.add(type.cast(Class.forName(entry.getAsString()).getConstructor().newInstance()));
            }
        }
        return entrypoints;
    }

    // Initializes the mods, then registers their commands, as the loader and the server do.
    public static CommandDispatcher<class_2168> start() throws Exception {
        // Unlike the Fabric loader, which initializes each mod once, every call makes new
        // instances and reruns onInitialize.
        for (ModInitializer mod : entrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Passes null for the registry access and environment, where the real server passes actual
        // objects.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    public static FabricDataGenerator generateData() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        return generator;
    }

    // Arguments: datagen, or hand item, count, head item (or none), free inventory slots.
    public static void main(String[] args) throws Exception {
        if (args[0].equals("datagen")) {
            System.out.println("Packs created: " + generateData().packs.size());
            return;
        }
        class_3222 player = new class_3222(args[0], Integer.parseInt(args[1]), args[2], Integer.parseInt(args[3]));
        CommandDispatcher<class_2168> dispatcher = start();
        Scanner in = new Scanner(System.in, UTF_8);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            boolean byPlayer = line.startsWith("/");
            try {
                String command = byPlayer ? line.substring(1) : line;
                System.out.println("Returned " + dispatcher.execute(command, new class_2168(byPlayer ? player : null)));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            System.out.println(player);
        }
    }
}

package solretra.serverhat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.StandInServer;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HatModTest {
    // Loads the mod as the host does, runs /hat (null: the console); tells what it returned and sent.
    static String hat(class_3222 player) throws Exception {
        class_2168 source = new class_2168(player);
        // The result reads as the return code, a space and the message list, for example 1 [Item
        // placed on your head!].
        return StandInServer.start().execute("hat", source) + " " + source.messages;
    }

    @BeforeEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(HatMod.CONFIG_PATH);
    }

    @Test
    void firstStartWritesTheConfigAndPutsOneItemOnTheHead() throws Exception {
        class_3222 player = new class_3222("diamond", 3, "none", 1);
        // Three diamonds in hand: one moves to the head and two stay in the hand, as the next line
        // checks.
        assertEquals("1 [Item placed on your head!]", hat(player));
        assertEquals("hand: 2 diamond, head: 1 diamond, inventory: [], dropped: []", player.toString());

        Properties config = new Properties();
        try (Reader in = Files.newBufferedReader(HatMod.CONFIG_PATH)) {
            config.load(in);
        }
        // Map equality against the loaded Properties fails on any extra or missing key, so the
        // written file must hold exactly these five.
        assertEquals(Map.of("language", "en",
                "command.hat.players_only", "This command can only be used by players!",
                "command.hat.empty_hand", "You must hold an item in your main hand!",
                "command.hat.success", "Item placed on your head!",
                "command.hat.replaced", "Item replaced on your head! Previous item returned to inventory."), config);
    }

    @Test
    void oldHeadItemGoesToTheInventoryOrIsDroppedWhenItIsFull() throws Exception {
        class_3222 withRoom = new class_3222("diamond", 1, "iron_helmet", 1);
        // With no free slots the inventory refuses the helmet, since 0 < 0 is false, so it is
        // dropped instead.
        class_3222 full = new class_3222("diamond", 1, "iron_helmet", 0);
        assertEquals("1 [Item replaced on your head! Previous item returned to inventory.]", hat(withRoom));
        assertEquals("hand: empty, head: 1 diamond, inventory: [1 iron_helmet], dropped: []", withRoom.toString());
        hat(full);
        assertEquals("hand: empty, head: 1 diamond, inventory: [], dropped: [1 iron_helmet]", full.toString());
    }

    @Test
    void consoleAndEmptyHandAreRefused() throws Exception {
        class_3222 player = new class_3222("air", 0, "iron_helmet", 1);
        assertEquals("0 [Error: This command can only be used by players!]", hat(null));
        assertEquals("0 [Error: You must hold an item in your main hand!]", hat(player));
        // The refused command leaves the helmet on the head, and the hand shows as empty because
        // its count is 0.
        assertEquals("hand: empty, head: 1 iron_helmet, inventory: [], dropped: []", player.toString());
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        assertEquals(1, StandInServer.generateData().packs.size());
    }
}

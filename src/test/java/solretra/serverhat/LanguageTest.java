package solretra.serverhat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

// Its own JVM (reuseForks false): no first start here set the default texts.
class LanguageTest {
    // A null config puts an unreadable folder in the file's place.
    private static String hat(String config, String hand, int count) throws Exception {
        // Deleting first also removes the empty folder a null call left.
        Files.deleteIfExists(HatMod.CONFIG_PATH);
        Files.createDirectories(config == null ? HatMod.CONFIG_PATH : HatMod.CONFIG_PATH.getParent());
        if (config != null) {
            Files.writeString(HatMod.CONFIG_PATH, config);
        }
        return HatModTest.hat(new class_3222(hand, count, "none", 0));
    }

    @Test
    void messagesFollowTheConfiguredLanguage() throws Exception {
        // fr is expected to fall back to the English texts.
        assertEquals("1 [Item placed on your head!]", hat("language=fr", "diamond", 1));
        assertEquals("1 [Предмет надет на вашу голову!]", hat("language=ru", "diamond", 1));
        String custom = "language=custom\ncommand.hat.success=Hat on";
        assertEquals("1 [Hat on]", hat(custom, "diamond", 1));
        // The custom config lacks the empty-hand key.
        assertEquals("0 [Error: Message not found]", hat(custom, "air", 0));
        // An unreadable config gives the English texts.
        assertEquals("1 [Item placed on your head!]", hat(null, "diamond", 1));
    }
}

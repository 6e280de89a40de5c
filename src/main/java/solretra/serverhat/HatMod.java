/*
 * Registers a "hat" command that moves one item from the sender's held stack into the head slot,
 * hands any previous head item back to the player, and reports the outcome in a chosen language.
 * Startup reads a properties file into the shared static config and picks the shared static
 * language from its "language" key. The command reads that language each time it runs, so
 * loadConfig has to finish before any command executes.
 */
package solretra.serverhat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HatMod implements ModInitializer {
    public static final String MOD_ID = "hatmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final Path CONFIG_PATH = Path.of("config", "hatmod.properties");
    /**
     * The same Properties instance is later given to CustomLanguage, so the values loaded from the
     * file are what custom messages read.
     */
    private static Properties config = new Properties();
    /**
     * Starts as English so messages still resolve if loading fails.
     */
    private static Language language = new EnglishLanguage();

    @Override
    public void onInitialize() {
        // Runs before registration so the language is already set when the first command arrives.
        loadConfig();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("hat")
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            class_3222 player = source.method_44023();

                            // Only a player can wear the item, so other senders, such as the
                            // console, get an error and the command returns 0 to signal failure.
                            if (player == null) {
                                source.method_9213(language.getText("command.hat.players_only"));
                                return 0;
                            }

                            class_1799 handItem = player.method_6047();

                            if (handItem.method_7960()) {
                                source.method_9213(language.getText("command.hat.empty_hand"));
                                return 0;
                            }

                            // Сохраняем текущий шлем
                            class_1799 currentHelmet = player.method_6118(class_1304.field_6169);
                            // The head slot gets a one-item copy while the hand stack shrinks by
                            // one; a held stack of 16 leaves 15 in hand and 1 on the head.
                            class_1799 newHelmet = handItem.method_7972();
                            newHelmet.method_7939(1);

                            // Удаляем предмет из руки
                            handItem.method_7934(1);

                            // Устанавливаем новый шлем
                            player.method_5673(class_1304.field_6169, newHelmet);

                            // Возвращаем старый шлем в инвентарь
                            if (!currentHelmet.method_7960()) {
                                // When the insert call returns false, the previous head item is
                                // passed to method_7328 instead.
                                if (!player.method_31548().method_7394(currentHelmet)) {
                                    player.method_7328(currentHelmet, false);
                                }
                                // The message depends on whether the head slot held something
                                // before the swap.
                                source.method_9226(() -> language.getText("command.hat.replaced"), false);
                            } else {
                                source.method_9226(() -> language.getText("command.hat.success"), false);
                            }

                            return 1;
                        })
                )
        );

        LOGGER.info("Hat Mod initialized!");
    }

    private void loadConfig() {
        try {
            // Defaults are written only when the file is absent, so an existing file never
            // receives keys added later.
            if (!Files.exists(CONFIG_PATH)) {
                Files.createDirectories(CONFIG_PATH.getParent());
                Files.createFile(CONFIG_PATH);

                // Значения по умолчанию
                config.setProperty("language", "en");
                config.setProperty("command.hat.players_only", "This command can only be used by players!");
                config.setProperty("command.hat.empty_hand", "You must hold an item in your main hand!");
                config.setProperty("command.hat.success", "Item placed on your head!");
                config.setProperty("command.hat.replaced", "Item replaced on your head! Previous item returned to inventory.");

                try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
                    config.store(out, "Hat Mod Configuration");
                }
            }

            // On first run this reloads the defaults just written; otherwise the file's keys are
            // merged into config.
            try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
                config.load(in);
            }

            // Инициализация языка
            String lang = config.getProperty("language", "en");
            // Any unrecognised value, for example "de", falls back to English, as does a missing
            // key.
            switch (lang) {
                case "ru" -> language = new RussianLanguage();
                // Custom mode reads message text from the same config file, keyed by the message
                // names.
                case "custom" -> language = new CustomLanguage(config);
                default -> language = new EnglishLanguage();
            }

        } catch (IOException e) {
            // Any I/O failure keeps the command usable with English messages.
            LOGGER.error("Failed to load config", e);
            language = new EnglishLanguage();
        }
    }

    // Интерфейс для поддержки разных языков
    private interface Language {
        class_2561 getText(String key);
    }

    // Реализация для английского языка
    private static class EnglishLanguage implements Language {
        @Override
        public class_2561 getText(String key) {
            return switch (key) {
                case "command.hat.players_only" -> class_2561.method_30163("This command can only be used by players!");
                case "command.hat.empty_hand" -> class_2561.method_30163("You must hold an item in your main hand!");
                case "command.hat.success" -> class_2561.method_30163("Item placed on your head!");
                case "command.hat.replaced" -> class_2561.method_30163("Item replaced on your head! Previous item returned to inventory.");
                // A key outside the four message names yields a generic text instead of failing.
                default -> class_2561.method_30163("Unknown message");
            };
        }
    }

    // Реализация для русского языка
    private static class RussianLanguage implements Language {
        @Override
        public class_2561 getText(String key) {
            return switch (key) {
                case "command.hat.players_only" -> class_2561.method_30163("Эту команду могут использовать только игроки!");
                case "command.hat.empty_hand" -> class_2561.method_30163("Вы должны держать предмет в основной руке!");
                case "command.hat.success" -> class_2561.method_30163("Предмет надет на вашу голову!");
                case "command.hat.replaced" -> class_2561.method_30163("Предмет заменён! Предыдущий предмет возвращён в инвентарь.");
                default -> class_2561.method_30163("Неизвестное сообщение");
            };
        }
    }

    // Реализация для пользовательского языка
    private static class CustomLanguage implements Language {
        private final Properties config;

        public CustomLanguage(Properties config) {
            this.config = config;
        }

        @Override
        public class_2561 getText(String key) {
            // Keys missing from the file show a placeholder text. Message entries in the file are
            // ignored unless the language is "custom".
            String message = config.getProperty(key, "Message not found");
            return class_2561.method_30163(message);
        }
    }
}

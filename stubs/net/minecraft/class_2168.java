// Stand-in for the game's command source: prints and keeps the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final List<String> messages = new ArrayList<>();
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9213(class_2561 message) {
        // Marks errors with an "Error: " prefix, where the game colors them red instead.
        send("Error: " + message);
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        send(message.get().toString());
    }

    private void send(String message) {
        messages.add(message);
        System.out.println(message);
    }
}

// Stand-in for the game's server player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 {
    public final List<class_1799> dropped = new ArrayList<>();
    private final class_1799 mainHand;
    private final class_1661 inventory;
    private class_1799 head = new class_1799("air", 0);

    public class_3222(String hand, int count, String head, int freeSlots) {
        mainHand = new class_1799(hand, count);
        inventory = new class_1661(freeSlots);
        if (!head.equals("none")) {
            this.head = new class_1799(head, 1);
        }
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    // class_1304 holds only the head slot.
    public class_1799 method_6118(class_1304 slot) {
        return head;
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        head = stack;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7328(class_1799 stack, boolean throwRandomly) {
        // Only records the stack, where the game spawns it as an item entity; throwRandomly is
        // ignored.
        dropped.add(stack);
    }

    @Override
    public String toString() {
        return "hand: " + mainHand + ", head: " + head + ", inventory: " + inventory.stacks + ", dropped: " + dropped;
    }
}

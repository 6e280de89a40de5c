// Stand-in for the game's item stack: an item id and a count.
package net.minecraft;

public class class_1799 {
    public final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Checks only the count; the game's ItemStack also treats air as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}

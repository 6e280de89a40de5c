// Stand-in for the game's equipment slots: only the head slot.
package net.minecraft;

public enum class_1304 {
    field_6169
}

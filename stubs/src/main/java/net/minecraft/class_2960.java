// Stand-in for Minecraft's Identifier, made from one "namespace:path" string
package net.minecraft;

public record class_2960(String id) {
}

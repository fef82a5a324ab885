// Stand-in for Minecraft's ServerPlayNetworkHandler; an interface, as Mixin can't weave here
package net.minecraft;

public interface class_3244 {
}

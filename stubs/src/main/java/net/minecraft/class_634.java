// Stand-in for Minecraft's ClientPlayNetworkHandler; an interface, as Mixin can't weave here
package net.minecraft;

public interface class_634 {
}

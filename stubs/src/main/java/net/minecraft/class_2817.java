// Stand-in for Minecraft's CustomPayloadC2SPacket: method_36169() is the channel, method_36170() the data
package net.minecraft;

public record class_2817(class_2960 method_36169, class_2540 method_36170) implements class_2596<class_3244> {
}

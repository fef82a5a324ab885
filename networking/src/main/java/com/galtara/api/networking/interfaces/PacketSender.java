/*
 * Writes buf out on the channel named by the given identifier.
 */
package com.galtara.api.networking.interfaces;

import com.galtara.api.networking.api.ExtendedPacketByteBuf;

import net.minecraft.class_2960;

public interface PacketSender {
    void send(class_2960 channel, ExtendedPacketByteBuf buf);
}

/*
 * Callback given the class_310 and the raw buffer of a received packet.
 */
package com.galtara.api.networking.interfaces;

import com.galtara.api.networking.api.ExtendedPacketByteBuf;

import net.minecraft.class_310;

public interface ClientPacketHandler {
    void handle(class_310 client, ExtendedPacketByteBuf buf);
}

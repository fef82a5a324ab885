/*
 * Callback for server-side receivers, given the MinecraftServer, the class_3222 involved and the
 * raw buffer.
 */
package com.galtara.api.networking.interfaces;

import com.galtara.api.networking.api.ExtendedPacketByteBuf;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface ServerPacketHandler {
    void handle(MinecraftServer server, class_3222 serverPlayer, ExtendedPacketByteBuf buf);
}

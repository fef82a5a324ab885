/*
 * Packet variant whose handle method receives a class_3222 and the MinecraftServer.
 */
package com.galtara.api.networking.api;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface ServerPacket extends Packet {
    void handle(class_3222 player, MinecraftServer server);
}

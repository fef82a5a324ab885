package com.galtara.api.networking.api;

import com.galtara.api.networking.impl.PacketsImpl;
import com.galtara.api.networking.interfaces.ClientPacketHandler;
import com.galtara.api.networking.interfaces.ServerPacketHandler;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Static entry points that only delegate to PacketsImpl.
 */
public interface Packets {
    /**
     * - This is used to register a singular client packet receiver
     */
    static void registerClientPacketReceiver(class_2960 packetIdentifier, ClientPacketHandler clientConsumer) {
        // The handler gets the raw buffer and must read the fields in the order the sender wrote
        // them.
        PacketsImpl.registerClientPacketReceiver(packetIdentifier, clientConsumer);
    }

    /**
     * - This is used to register a singular server packet receiver
     */
    static void registerServerPacketReceiver(class_2960 packetIdentifier, ServerPacketHandler serverPacketHandlerConsumer) {
        PacketsImpl.registerServerPacketReceiver(packetIdentifier, serverPacketHandlerConsumer);
    }

    /**
     * - Use this to send a packet from the client to the server
     */
    static void send(class_2960 identifier, ExtendedPacketByteBuf buf) {
        // Client-to-server send, so no target player is given.
        PacketsImpl.send(identifier, buf);
    }

    /**
     * - Use this to send a packet from the server to a specific client
     */
    static void send(class_2960 identifier, class_3222 serverPlayer, ExtendedPacketByteBuf buf) {
        // Server-to-client send that reaches only the given serverPlayer.
        PacketsImpl.send(identifier, serverPlayer, buf);
    }
}

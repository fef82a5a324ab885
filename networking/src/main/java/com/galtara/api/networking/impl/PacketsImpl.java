/*
 * Keeps two static identifier-to-handler maps, one for payloads the client receives and one for
 * those the server receives, and dispatches each incoming payload to its handler by identifier.
 * Registering an identifier again replaces the earlier handler. isStaticPacket reports whether
 * either map knows an identifier. The send overloads cast the client's or the player's network
 * handler to PacketSender and hand it the buffer, so those handlers must implement that interface
 * or the cast throws ClassCastException.
 */
package com.galtara.api.networking.impl;

import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.interfaces.ClientPacketHandler;
import com.galtara.api.networking.interfaces.PacketSender;
import com.galtara.api.networking.interfaces.ServerPacketHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PacketsImpl {
    /**
     * Static, so every caller in the process shares these registrations and they persist across
     * Example and test instances.
     */
    private static final Map<class_2960, ClientPacketHandler> clientPacketHandlers = new HashMap<>();
    private static final Map<class_2960, ServerPacketHandler> serverPacketHandlers = new HashMap<>();

    public static void registerClientPacketReceiver(class_2960 identifier, ClientPacketHandler handler) {
        clientPacketHandlers.put(identifier, handler);
    }

    public static void registerServerPacketReceiver(class_2960 identifier, ServerPacketHandler handler) {
        serverPacketHandlers.put(identifier, handler);
    }

    public static boolean isStaticPacket(class_2960 identifier) {
        return clientPacketHandlers.containsKey(identifier) || serverPacketHandlers.containsKey(identifier);
    }

    /**
     * A payload whose identifier has no client handler is dropped without error; the server side
     * below behaves the same.
     */
    public static void handleClientPacket(class_2960 identifier, ExtendedPacketByteBuf buf, class_310 client) {
        ClientPacketHandler handler = clientPacketHandlers.get(identifier);
        if(handler != null) {
            handler.handle(client, buf);
        }
    }

    public static void handleServerPacket(class_2960 identifier, ExtendedPacketByteBuf buf, class_3222 player, MinecraftServer server) {
        ServerPacketHandler handler = serverPacketHandlers.get(identifier);
        if(handler != null) {
            handler.handle(server, player, buf);
        }
    }

    /**
     * Client-to-server: goes through the network handler of the client instance that method_1551
     * returns, so that client must exist before any send.
     */
    public static void send(class_2960 identifier, ExtendedPacketByteBuf buf) {
        ((PacketSender) class_310.method_1551().method_1562()).send(identifier, buf);
    }

    /**
     * Server-to-client: goes through the connection handler stored on the player in field_13987.
     */
    public static void send(class_2960 identifier, class_3222 player, ExtendedPacketByteBuf buf) {
        ((PacketSender) player.field_13987).send(identifier, buf);
    }
}

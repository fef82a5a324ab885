/*
 * JUnit tests that send static and channel packets across Example's in-memory client/server pair.
 * Each test checks that the right handler ran with the expected player, server or client and
 * value. Every handler writes into the static got list, which each test instance clears first.
 * Each instance also builds a fresh Example and channel and registers ToClient and then ToServer,
 * giving ids 0 and 1 for both directions.
 */
package com.galtara.api.networking;

import com.galtara.api.networking.api.ClientPacket;
import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.api.Packets;
import com.galtara.api.networking.api.ServerPacket;
import com.galtara.api.networking.api.SimpleNetworkChannel;
import com.galtara.api.networking.api.SimpleNetworkChannels;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NetworkingTest {
    /**
     * Static so that record handlers and lambdas, which have no test instance, can set it; null
     * means that no handler ran.
     */
    static List<Object> got;

    record ToServer(int value) implements ServerPacket {
        @Override
        public void toBytes(ExtendedPacketByteBuf buf) {
            buf.method_10804(value);
        }

        @Override
        public void handle(class_3222 player, MinecraftServer server) {
            got = List.of(player, server, value);
        }
    }

    record ToClient(int value) implements ClientPacket {
        @Override
        public void toBytes(ExtendedPacketByteBuf buf) {
            buf.method_10804(value);
        }

        @Override
        public void handle(class_310 client) {
            got = List.of(client, value);
        }
    }

    /**
     * Built per test instance, so the client instance that sends use is this test's client.
     */
    final Example game = new Example();
    final SimpleNetworkChannel channel = SimpleNetworkChannels.register(new class_2960("test:channel"));

    public NetworkingTest() throws ReflectiveOperationException {
        got = null;
        channel.registerPacket(ToClient.class, buf -> new ToClient(buf.method_10816()));
        channel.registerPacket(ToServer.class, buf -> new ToServer(buf.method_10816()));
    }

    @Test
    public void staticPacketFromClientToServer() {
        class_2960 id = new class_2960("test:to_server");
        Packets.registerServerPacketReceiver(id, (server, player, buf) -> got = List.of(player, server, buf.method_10816()));
        Packets.send(id, Example.bytes(300));
        // Because the handler runs synchronously inside send, got is already set here and holds
        // the very player and server objects the fixture built.
        assertEquals(List.of(game.player, game.server, 300), got);
    }

    @Test
    public void staticPacketFromServerToClient() {
        class_2960 id = new class_2960("test:to_client");
        Packets.registerClientPacketReceiver(id, (client, buf) -> got = List.of(client, buf.method_10816()));
        Packets.send(id, game.player, Example.bytes(300));
        assertEquals(List.of(game.client, 300), got);
    }

    @Test
    public void channelPacketFromClientToServer() {
        // Goes out as id 1 followed by the var-int 300, and the server side rebuilds ToServer
        // through the second reader.
        channel.send(new ToServer(300));
        assertEquals(List.of(game.player, game.server, 300), got);
    }

    @Test
    public void channelPacketFromServerToClient() {
        channel.send(game.player, new ToClient(300));
        assertEquals(List.of(game.client, 300), got);
    }

    @Test
    public void payloadsThatNoHandlerTakes() {
        class_2960 unknown = new class_2960("test:unknown");
        Packets.send(unknown, Example.bytes(1));
        Packets.send(unknown, game.player, Example.bytes(1));
        // An identifier unknown to both maps leaves both hooks uncancelled, so the game's handling
        // goes on.
        assertTrue(game.serverHandler.wentOn && game.clientHandler.wentOn);
        assertNull(got);

        class_2960 serverOnly = new class_2960("test:server_only");
        Packets.registerServerPacketReceiver(serverOnly, (server, player, buf) -> got = List.of(player));
        // Sent to the client, an identifier registered only for the server is still held back on
        // the client (wentOn false), yet no client handler runs.
        Packets.send(serverOnly, game.player, Example.bytes(1));
        assertFalse(game.clientHandler.wentOn);
        assertNull(got);
    }
}

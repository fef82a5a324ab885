/*
 * Runnable demo and test fixture that builds a client and server from the two mixin subclasses and
 * wires each side's outgoing packets straight into the other side's custom-payload hook. As a
 * result a send runs the receiving handler synchronously, inside the same call. The constructor
 * links the pair, the player and the reflectively set client and server fields, and it must run
 * before anything is sent. main registers a static echo receiver and a two-packet channel, then
 * sends both kinds for each argument; the server answers each one with the number plus one.
 */
package com.galtara.api.networking;

import com.galtara.api.networking.api.ClientPacket;
import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.api.ExtendedPacketByteBufs;
import com.galtara.api.networking.api.Packets;
import com.galtara.api.networking.api.ServerPacket;
import com.galtara.api.networking.api.SimpleNetworkChannel;
import com.galtara.api.networking.api.SimpleNetworkChannels;
import com.galtara.api.networking.mixin.ClientPlayNetworkHandlerMixin;
import com.galtara.api.networking.mixin.ServerPlayNetworkHandlerMixin;

import java.lang.reflect.Field;

import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2817;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Does the game's part: its two play network handlers with the mixins applied, joined in memory
public class Example {
    /**
     * Client side of the pair: connection is where its outgoing packets go, and wentOn records
     * whether the last incoming payload was left uncancelled.
     */
    static class ClientHandler extends ClientPlayNetworkHandlerMixin implements class_634 {
        ServerHandler connection;
        boolean wentOn;

        /**
         * Imitates the game delivering a payload: it runs the mixin's receive hook with a fresh
         * CallbackInfo, then notes whether that hook cancelled the callback.
         */
        void onCustomPayload(class_2658 packet) {
            CallbackInfo ci = new CallbackInfo();
            receive(packet, ci);
            wentOn = !ci.isCancelled();
        }

        /**
         * Delivers at once to the server side; a packet that is not the client-to-server payload
         * type throws ClassCastException.
         */
        @Override
        public void method_2883(class_2596<?> packet) {
            connection.onCustomPayload((class_2817) packet);
        }
    }

    static class ServerHandler extends ServerPlayNetworkHandlerMixin implements class_3244 {
        ClientHandler connection;
        boolean wentOn;

        void onCustomPayload(class_2817 packet) {
            CallbackInfo ci = new CallbackInfo();
            receive(packet, ci);
            wentOn = !ci.isCancelled();
        }

        /**
         * Same as the client's send in the other direction, casting to the server-to-client
         * payload type.
         */
        @Override
        public void method_14364(class_2596<?> packet) {
            connection.onCustomPayload((class_2658) packet);
        }
    }

    final ClientHandler clientHandler = new ClientHandler();
    final ServerHandler serverHandler = new ServerHandler();
    /**
     * Building this client makes it the instance that method_1551 returns, so each new Example
     * replaces the previous one.
     */
    final class_310 client = new class_310(clientHandler);
    final MinecraftServer server = new MinecraftServer();
    final class_3222 player = new class_3222();

    Example() throws ReflectiveOperationException {
        clientHandler.connection = serverHandler;
        serverHandler.connection = clientHandler;
        // Links the player and the server handler in both directions, so a send to this player
        // reaches serverHandler.
        player.field_13987 = serverHandler;
        serverHandler.field_14140 = player;
        // The mixins' client and server fields cannot be set from here, so reflection fills them;
        // a name that does not match makes getDeclaredField throw NoSuchFieldException.
        Field clientField = ClientPlayNetworkHandlerMixin.class.getDeclaredField("field_3690");
        clientField.setAccessible(true);
        clientField.set(clientHandler, client);
        Field serverField = ServerPlayNetworkHandlerMixin.class.getDeclaredField("field_14148");
        serverField.setAccessible(true);
        serverField.set(serverHandler, server);
    }

    /**
     * Static so that Ask's handler can reply on the channel; main must set it before any Ask is
     * sent.
     */
    static SimpleNetworkChannel channel;

    record Ask(int number) implements ServerPacket {
        @Override
        public void toBytes(ExtendedPacketByteBuf buf) {
            buf.method_10804(number);
        }

        @Override
        public void handle(class_3222 player, MinecraftServer server) {
            System.out.println("server got channel " + number);
            // Sending Ask(5) prints "server got channel 5", then this Answer(6) makes the client
            // print "client got channel 6", all within the first send call.
            channel.send(player, new Answer(number + 1));
        }
    }

    record Answer(int number) implements ClientPacket {
        @Override
        public void toBytes(ExtendedPacketByteBuf buf) {
            buf.method_10804(number);
        }

        @Override
        public void handle(class_310 client) {
            System.out.println("client got channel " + number);
        }
    }

    /**
     * Fresh buffer holding a single var-int, as the static receivers expect.
     */
    static ExtendedPacketByteBuf bytes(int number) {
        ExtendedPacketByteBuf buf = ExtendedPacketByteBufs.create();
        buf.method_10804(number);
        return buf;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        new Example();
        class_2960 staticId = new class_2960("example:static");
        // Echo: with an argument of 7 this prints "server got static 7", and the reply makes the
        // client print "client got static 8".
        Packets.registerServerPacketReceiver(staticId, (server, player, buf) -> {
            int number = buf.method_10816();
            System.out.println("server got static " + number);
            Packets.send(staticId, player, bytes(number + 1));
        });
        Packets.registerClientPacketReceiver(staticId, (client, buf) -> System.out.println("client got static " + buf.method_10816()));
        channel = SimpleNetworkChannels.register(new class_2960("example:channel"));
        // Registration order fixes the ids: Ask is 0 and Answer 1. One channel object serves both
        // sides here, so they always agree.
        channel.registerPacket(Ask.class, buf -> new Ask(buf.method_10816()));
        channel.registerPacket(Answer.class, buf -> new Answer(buf.method_10816()));
        // Each argument must parse as an int, or NumberFormatException stops the loop; with no
        // arguments nothing is sent.
        for (String arg : args) {
            Packets.send(staticId, bytes(Integer.parseInt(arg)));
            channel.send(new Ask(Integer.parseInt(arg)));
        }
    }
}

/*
 * Carries many packet classes over one identifier by prefixing each packet's bytes with a var-int
 * id that is its class's registration index. Sending builds the buffer in toBytes and passes it to
 * PacketsImpl under the channel identifier. On receipt, fromBytes takes that id and runs the
 * matching reader to rebuild the packet, so both sides must register the same classes in the same
 * order.
 */
package com.galtara.api.networking.impl.channel;

import com.galtara.api.networking.api.ClientPacket;
import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.api.ExtendedPacketByteBufs;
import com.galtara.api.networking.api.Packet;
import com.galtara.api.networking.api.ServerPacket;
import com.galtara.api.networking.api.SimpleNetworkChannel;
import com.galtara.api.networking.impl.PacketsImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class SimpleNetworkChannelImpl implements SimpleNetworkChannel {
    private final class_2960 identifier;
    private final Map<Class<? extends Packet>, Integer> packetIds = new HashMap<>();
    private final List<Function<ExtendedPacketByteBuf, Packet>> readers = new ArrayList<>();

    public SimpleNetworkChannelImpl(class_2960 identifier) {
        this.identifier = identifier;
    }

    @Override
    public void registerPacket(Class<? extends Packet> packetClass, Function<ExtendedPacketByteBuf, Packet> reader) {
        // The id is the reader's list index: the first class gets 0, the second 1. Registering a
        // class twice points it at the new index while the old reader stays in the list.
        packetIds.put(packetClass, readers.size());
        readers.add(reader);
    }

    @Override
    public Packet fromBytes(int packetId, ExtendedPacketByteBuf buf) {
        // An id outside 0 to size-1 throws IndexOutOfBoundsException.
        return readers.get(packetId).apply(buf);
    }

    @Override
    public void send(ServerPacket packet) {
        PacketsImpl.send(identifier, toBytes(packet));
    }

    @Override
    public void send(class_3222 player, ClientPacket packet) {
        PacketsImpl.send(identifier, player, toBytes(packet));
    }

    private ExtendedPacketByteBuf toBytes(Packet packet) {
        ExtendedPacketByteBuf buf = ExtendedPacketByteBufs.create();
        // A class that was never registered gives null here, and unboxing it throws
        // NullPointerException before any bytes are written.
        buf.method_10804(packetIds.get(packet.getClass()));
        packet.toBytes(buf);
        return buf;
    }
}

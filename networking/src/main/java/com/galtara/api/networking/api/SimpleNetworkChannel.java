/*
 * Channel contract: registerPacket pairs a packet class with its reader, fromBytes rebuilds a
 * packet from a numeric id, and the send overloads route each packet kind.
 */
package com.galtara.api.networking.api;

import java.util.function.Function;

import net.minecraft.class_3222;

public interface SimpleNetworkChannel {
    void registerPacket(Class<? extends Packet> packetClass, Function<ExtendedPacketByteBuf, Packet> reader);
    Packet fromBytes(int packetId, ExtendedPacketByteBuf buf);
    
    void send(ServerPacket packet);
    
    void send(class_3222 player, ClientPacket packet);
}

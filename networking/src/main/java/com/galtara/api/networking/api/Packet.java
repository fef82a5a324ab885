/*
 * Common base for packets: toBytes writes this packet's data into buf.
 */
package com.galtara.api.networking.api;

public interface Packet {
    void toBytes(ExtendedPacketByteBuf buf);
}

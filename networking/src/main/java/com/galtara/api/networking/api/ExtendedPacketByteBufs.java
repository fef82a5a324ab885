package com.galtara.api.networking.api;

import io.netty.buffer.Unpooled;

public interface ExtendedPacketByteBufs {
    /**
     * Creates a new {@link ExtendedPacketByteBuf} object which can be used as a byte buffer for a channel and then written into a packet
     *
     * @return A new {@link ExtendedPacketByteBuf} object
     */
    static ExtendedPacketByteBuf create() {
        // Unpooled heap buffer that grows on demand and is not drawn from a pool.
        return new ExtendedPacketByteBuf(Unpooled.buffer());
    }
}

/*
 * Subclass of the game's packet buffer built over a parent buffer, and fromPacketByteBuf wraps an
 * existing packet buffer this way.
 */
package com.galtara.api.networking.api;

import net.minecraft.class_2540;

import io.netty.buffer.ByteBuf;

public class ExtendedPacketByteBuf extends class_2540 {
    public ExtendedPacketByteBuf(ByteBuf parent) {
        super(parent);
    }

    public static ExtendedPacketByteBuf fromPacketByteBuf(class_2540 buf) {
        return new ExtendedPacketByteBuf(buf);
    }
}

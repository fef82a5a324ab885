/*
 * Packet variant whose handle method runs against a class_310.
 */
package com.galtara.api.networking.api;

import net.minecraft.class_310;

public interface ClientPacket extends Packet {
    void handle(class_310 client);
}

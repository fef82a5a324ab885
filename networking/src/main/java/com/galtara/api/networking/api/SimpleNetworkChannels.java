package com.galtara.api.networking.api;

import com.galtara.api.networking.impl.SimpleNetworkChannelsImpl;

import net.minecraft.class_2960;

public interface SimpleNetworkChannels {
    /**
     * - This is used to register a SimpleNetworkChannel to use with this identifier (MOD_ID / whatever + ":" + channel_name recommended)
     * - You can use {@link SimpleNetworkChannel#registerPacket(Class, java.util.function.Function)} to register packet types, ids and readers for the channel
     */
    static SimpleNetworkChannel register(class_2960 identifier) {
        // Packet classes and their readers are added to the returned channel afterwards through
        // registerPacket.
        return SimpleNetworkChannelsImpl.register(identifier);
    }
}

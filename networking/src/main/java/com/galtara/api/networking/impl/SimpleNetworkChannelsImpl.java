/*
 * Static registry of channels keyed by identifier: register creates and stores a channel, and the
 * lookups let other code test for it and fetch it.
 */
package com.galtara.api.networking.impl;

import com.galtara.api.networking.api.SimpleNetworkChannel;
import com.galtara.api.networking.impl.channel.SimpleNetworkChannelImpl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class SimpleNetworkChannelsImpl {
    private static final Map<class_2960, SimpleNetworkChannelImpl> simpleNetworkChannels = new HashMap<>();
    
    public static SimpleNetworkChannel register(class_2960 identifier) {
        SimpleNetworkChannelImpl simpleNetworkChannel = new SimpleNetworkChannelImpl(identifier);
        // Registering the same identifier twice replaces the stored channel, but callers keep the
        // instance they got earlier.
        simpleNetworkChannels.put(identifier, simpleNetworkChannel);
        return simpleNetworkChannel;
    }
    
    public static boolean isNetworkChannel(class_2960 identifier) {
        return simpleNetworkChannels.containsKey(identifier);
    }
    
    public static SimpleNetworkChannelImpl getNetworkChannel(class_2960 identifier) {
        // Returns null for an unregistered identifier, so check isNetworkChannel first.
        return simpleNetworkChannels.get(identifier);
    }
}

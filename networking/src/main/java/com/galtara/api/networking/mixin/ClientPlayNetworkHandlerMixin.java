/*
 * Intercepts incoming custom payloads at the head of the target's onCustomPayload and routes them
 * to this library, and implements PacketSender by wrapping a buffer in a class_2817 and passing it
 * to the shadowed method_2883. The channel identifier picks the route: channels known to
 * SimpleNetworkChannelsImpl are decoded into a Packet by id, and static channels go to
 * PacketsImpl.handleClientPacket. Either match cancels the original handling.
 */
package com.galtara.api.networking.mixin;

import com.galtara.api.networking.api.ClientPacket;
import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.api.Packet;
import com.galtara.api.networking.impl.PacketsImpl;
import com.galtara.api.networking.impl.SimpleNetworkChannelsImpl;
import com.galtara.api.networking.impl.channel.SimpleNetworkChannelImpl;
import com.galtara.api.networking.interfaces.PacketSender;

import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2817;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin implements PacketSender {

    /**
     * Shadowed final field of the target, passed as the only argument to ClientPacket.handle and
     * as the last argument to PacketsImpl.handleClientPacket.
     */
    @Shadow
    @Final
    private class_310 field_3690;

    @Shadow
    public abstract void method_2883(class_2596<?> packet);

    @Inject(method = "onCustomPayload",at = @At("HEAD"),cancellable = true)
    public void receive(class_2658 packet, CallbackInfo ci) {
        class_2960 channel = packet.method_11456();
        if(SimpleNetworkChannelsImpl.isNetworkChannel(channel)) {
            ExtendedPacketByteBuf buf = ExtendedPacketByteBuf.fromPacketByteBuf(packet.method_11458());
            // The first int read is the packet id, and fromBytes gets the buffer positioned after
            // it, so senders must write the id before the body.
            int packetId = buf.method_10816();
            SimpleNetworkChannelImpl networkChannel = SimpleNetworkChannelsImpl.getNetworkChannel(channel);
            Packet p = networkChannel.fromBytes(packetId,buf);
            // A decoded packet that is not a ClientPacket is not handled, but the payload is still
            // cancelled below.
            if(p instanceof ClientPacket) {
                ((ClientPacket)p).handle(field_3690);
            }
            ci.cancel();
        }
        // This check runs even when the branch above matched; the two routes are not exclusive.
        if(PacketsImpl.isStaticPacket(channel)) {
            ExtendedPacketByteBuf buf = ExtendedPacketByteBuf.fromPacketByteBuf(packet.method_11458());
            PacketsImpl.handleClientPacket(channel,buf,field_3690);
            ci.cancel();
        }
    }

    /**
     * Sends a packet to the specified channel on the networking handler of the current player
     *
     * @param channelIdentifier The channel this packet will be sent on
     * @param buf               The packet content as a buffer
     */
    @Override
    public void send(class_2960 channelIdentifier, ExtendedPacketByteBuf buf) {
        // Outgoing payloads are wrapped in class_2817, the same type the server-side receive hook
        // accepts.
        class_2817 packet = new class_2817(channelIdentifier, buf);
        this.method_2883(packet);
    }
}

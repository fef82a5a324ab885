/*
 * Intercepts incoming custom payloads at the head of the target's onCustomPayload and routes them
 * to this library, and implements PacketSender by wrapping a buffer in a class_2658 and passing it
 * to the shadowed method_14364. For channels known to SimpleNetworkChannelsImpl, an int id is read
 * first and the rest is decoded into a Packet. That Packet is handled only if it is a
 * ServerPacket, and the payload is then cancelled. Channels known to PacketsImpl are passed to
 * handleServerPacket with the same two shadowed fields.
 */
package com.galtara.api.networking.mixin;

import com.galtara.api.networking.api.ExtendedPacketByteBuf;
import com.galtara.api.networking.api.Packet;
import com.galtara.api.networking.api.ServerPacket;
import com.galtara.api.networking.impl.PacketsImpl;
import com.galtara.api.networking.impl.SimpleNetworkChannelsImpl;
import com.galtara.api.networking.impl.channel.SimpleNetworkChannelImpl;
import com.galtara.api.networking.interfaces.PacketSender;

import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2817;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin implements PacketSender {
    /**
     * Shadowed field of the target, passed as the first argument to ServerPacket.handle and
     * PacketsImpl.handleServerPacket.
     */
    @Shadow
    public class_3222 field_14140;
    /**
     * Server instance from the target, passed as the second argument to those handlers.
     */
    @Shadow @Final private MinecraftServer field_14148;

    @Shadow public abstract void method_14364(class_2596<?> packet);

    @Inject(method = "onCustomPayload",at = @At("HEAD"),cancellable = true)
    public void receive(class_2817 packet, CallbackInfo ci) {
        class_2960 channel = packet.method_36169();
        if(SimpleNetworkChannelsImpl.isNetworkChannel(channel)) {
            ExtendedPacketByteBuf buf = ExtendedPacketByteBuf.fromPacketByteBuf(packet.method_36170());
            // The first int read is the packet id; fromBytes decodes from the bytes after it,
            // matching the client hook's layout.
            int packetId = buf.method_10816();
            SimpleNetworkChannelImpl networkChannel = SimpleNetworkChannelsImpl.getNetworkChannel(channel);
            Packet p = networkChannel.fromBytes(packetId,buf);
            // Packets that decode to anything other than a ServerPacket are dropped here, though
            // the payload is still cancelled.
            if(p instanceof ServerPacket) {
                ((ServerPacket)p).handle(field_14140,field_14148);
            }
            ci.cancel();
        }
        // Evaluated even if the branch above matched, and it builds a new ExtendedPacketByteBuf
        // from method_36170() instead of reusing the earlier one.
        if(PacketsImpl.isStaticPacket(channel)) {
            ExtendedPacketByteBuf buf = ExtendedPacketByteBuf.fromPacketByteBuf(packet.method_36170());
            PacketsImpl.handleServerPacket(channel,buf,field_14140,field_14148);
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
        // Outgoing server payloads use class_2658, the type the client-side hook receives.
        class_2658 packet = new class_2658(channelIdentifier,buf);
        this.method_14364(packet);
    }
}

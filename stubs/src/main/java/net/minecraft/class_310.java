// Stand-in for Minecraft's MinecraftClient
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    /**
     * Unlike the game's client, whose handler is null until it joins a server, this one is fixed
     * at construction.
     */
    private final class_634 networkHandler;

    public class_310(class_634 networkHandler) {
        this.networkHandler = networkHandler;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }
}

// Stand-in for Mixin's annotation; nothing applies mixins here
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}

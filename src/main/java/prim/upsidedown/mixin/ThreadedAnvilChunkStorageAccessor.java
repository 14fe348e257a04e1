/*
 * Exposes the chunk storage's save method so mod code can call it with a flush flag.
 */
package prim.upsidedown.mixin;

import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3898.class)
public interface ThreadedAnvilChunkStorageAccessor {
    @Invoker("save")
    void invokeSave(boolean flush);
}

/*
 * Reads a private list field named loadedChunks from a chunk manager by reflection and returns it.
 * It returns null when that field cannot be found or read.
 */
package prim.upsidedown.world;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_2791;
import net.minecraft.class_3898;

public class ChunkAccessHelper {
    @SuppressWarnings("unchecked")
    public static List<class_2791> getLoadedChunks(class_3898 chunkManager) {
        try {
            Field field = class_3898.class.getDeclaredField("loadedChunks");
            field.setAccessible(true);
            return (List<class_2791>) field.get(chunkManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }
}

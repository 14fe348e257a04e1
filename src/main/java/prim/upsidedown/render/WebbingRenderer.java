/*
 * Draws a flat webbing quad at each position accepted by isCeilingCorner, only in the dimension
 * whose id string is prims-upside-down-mod:upsidedown. register hooks the after-entities render
 * event. On the first frame, or after a chunk change, updateWebbingCache discards the cache and
 * rescans a 5x5 chunk square, and on every frame renderWebbing submits one quad per cached
 * position. The cache and the last chunk position are static and shared by all calls.
 */
package prim.upsidedown.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class WebbingRenderer {
    /**
     * Every web uses this one texture, so all quads request the same buffer layer.
     */
    private static final class_2960 WEBBING_TEXTURE = new class_2960("prims-upside-down-mod", "textures/environment/webbing_1.png");
    private static final Map<class_1923, List<class_2338>> webbingCache = new HashMap<>();
    private static class_1923 lastChunkPos = new class_1923(0, 0);
    private static final Random RANDOM = new Random();

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            class_1937 world = client.field_1687;

            if (world == null || !isUpsideDownDimension(world)) return;

            class_4587 matrices = context.matrixStack();
            class_4597 vertexConsumers = context.consumers();
            // This is the same value VineRenderer uses as cameraPos; the chunk test uses the
            // player's block position instead.
            class_243 playerPos = client.field_1773.method_19418().method_19326();
            class_2338 playerBlockPos = client.field_1724.method_24515();
            class_1923 currentChunkPos = new class_1923(playerBlockPos);

            // Rebuilt when empty or on a chunk change. A player who stays in one chunk keeps the
            // positions found at the last rebuild.
            if (webbingCache.isEmpty() || !currentChunkPos.equals(lastChunkPos)) {
                lastChunkPos = currentChunkPos;
                updateWebbingCache(world, currentChunkPos);
            }

            renderWebbing(matrices, playerPos, vertexConsumers, world);
        });
    }

    private static boolean isUpsideDownDimension(class_1937 world) {
        return world.method_27983().method_29177().toString().equals("prims-upside-down-mod:upsidedown");
    }

    /**
     * Clears everything first, so a move of one chunk rescans all 25 chunks of the radius-2
     * square. Empty lists are stored too, so the map keeps 25 keys and the isEmpty test in
     * register does not trigger a rebuild every frame.
     */
    private static void updateWebbingCache(class_1937 world, class_1923 chunkPos) {
    int chunkRadius = 2; // Anzahl der Chunks um den Spieler herum, die beruecksichtigt werden

    // Bestehenden Cache loeschen
    webbingCache.clear();

    // Berechnung fuer jeden nahegelegenen Chunk
    for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
        for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
            class_1923 offsetChunk = new class_1923(chunkPos.field_9181 + dx, chunkPos.field_9180 + dz);

            // Nur den Chunk berechnen, wenn er noch nicht im Cache ist
            if (!webbingCache.containsKey(offsetChunk)) {
                // Each rebuild prints 25 lines to standard output, one per chunk.
                List<class_2338> webbingPositions = computeWebbingForChunk(world, offsetChunk);

                // Neue Positionen dem Cache hinzufügen
                webbingCache.put(offsetChunk, webbingPositions);

                // Debug-Ausgabe
                System.out.println("[Debug] Cached " + webbingPositions.size() + " webbing positions in chunk " + offsetChunk);
            }
        }
    }
}

/**
 * The top-down loop leaves each column's positions in descending height order.
 */
private static List<class_2338> computeWebbingForChunk(class_1937 world, class_1923 chunkPos) {
        List<class_2338> webbingPositions = new ArrayList<>();

        // Bereich des Chunks
        class_2338 chunkStart = new class_2338(chunkPos.method_8326(), 0, chunkPos.method_8328());

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Heights are absolute, from the top row down to the bottom row of the world,
                // added to y 0 of chunkStart.
                for (int y = world.method_31600() - 1; y >= world.method_31607(); y--) {
                    class_2338 pos = chunkStart.method_10069(x, y, z);
                    if (isCeilingCorner(world, pos)) {
                        webbingPositions.add(pos);
                    }
                }
            }
        }

        return webbingPositions;
    }

    /**
     * Only the neighbours read through method_10095 and method_10067 are checked, so the other two
     * sides never affect the result.
     */
    private static boolean isCeilingCorner(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_2680 above = world.method_8320(pos.method_10084());
        class_2680 north = world.method_8320(pos.method_10095());
        class_2680 west = world.method_8320(pos.method_10067());

        // Eine Ecke ist dort, wo ein Block oben und zwei Seiten frei sind
        return state.method_26215() && above.method_26225() && !north.method_26225() && !west.method_26225();
    }

    /**
     * Submits every cached position each frame with no distance or frustum test, so the work grows
     * with the positions across all 25 chunks.
     */
    private static void renderWebbing(class_4587 matrices, class_243 playerPos, class_4597 vertexConsumers, class_1937 world) {
        webbingCache.values().forEach(webbingList -> {
            for (class_2338 webbingPos : webbingList) {
                // Relative to the camera's position, then lowered by half a block.
                class_243 renderPos = class_243.method_24953(webbingPos).method_1020(playerPos).method_1031(0, -0.5, 0);
                renderWebbingTexture(matrices, renderPos, vertexConsumers);
            }
        });
    }

    /**
     * Translated but never rotated, so every web lies in the same local x-y plane; the push and
     * pop keep one web's translation from reaching the next.
     */
    private static void renderWebbingTexture(class_4587 matrices, class_243 renderPos, class_4597 vertexConsumers) {
        matrices.method_22903();
        matrices.method_22904(renderPos.field_1352, renderPos.field_1351, renderPos.field_1350);

        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(WEBBING_TEXTURE));
        renderQuad(vertexConsumer, matrices, 1.0F, 1.0F);  // Skaliert das Quad auf volle Blockgroesse

        matrices.method_22909();
    }

    /**
     * Same vertex layout as the vine quad without mirroring: v is 1 at the bottom and 0 at the
     * top, and all four vertices share the normal (0, 0, -1).
     */
    private static void renderQuad(class_4588 vertexConsumer, class_4587 matrices, float width, float height) {
        Matrix4f positionMatrix = matrices.method_23760().method_23761();

        vertexConsumer.method_22918(positionMatrix, 0, 0, 0).method_1336(255, 255, 255, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_22914(0, 0, -1).method_1344();
        vertexConsumer.method_22918(positionMatrix, width, 0, 0).method_1336(255, 255, 255, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_22914(0, 0, -1).method_1344();
        vertexConsumer.method_22918(positionMatrix, width, height, 0).method_1336(255, 255, 255, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_22914(0, 0, -1).method_1344();
        vertexConsumer.method_22918(positionMatrix, 0, height, 0).method_1336(255, 255, 255, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_22914(0, 0, -1).method_1344();
    }
}

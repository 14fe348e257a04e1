/*
 * Spawns a spore particle cloud around the player and draws textured vine quads on block faces,
 * but only while the client world passes UpsideDownUtil.isInUpsideDown. register hooks one
 * callback into the after-entities render event. Each time it fires, it spawns the particles and
 * then calls renderVines, which refreshes a per-chunk cache when the player's chunk changes and
 * draws what is cached. computeVinesForChunk records each eligible face together with a four-bit
 * neighbour mask, and that mask later picks the texture path and variant. All state is static, so
 * there is one cache for the whole client.
 */
package prim.upsidedown.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

import prim.upsidedown.util.UpsideDownUtil;

@Environment(EnvType.CLIENT)
public class VineRenderer {
    /**
     * Shared generator for spore positions and drift only; vine placement never uses it, because
     * isVineEligible seeds its own generator per position.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();
    private static class_2338 lastPlayerPos;
    /**
     * Maps each cached chunk to the vine faces found in it; after recalculateVineCache prunes it,
     * the map holds at most the 3x3 chunks around the player.
     */
    private static final Map<class_1923, List<VineData>> vineChunkCache = new HashMap<>();
    /**
     * Starting at (0, 0) does not skip the first build, because renderVines also rebuilds while
     * the cache is empty.
     */
    private static class_1923 lastChunkPos = new class_1923(0, 0);

    /**
     * An empty map makes the next renderVines call rebuild even if the player has not changed
     * chunk.
     */
    public static void clearCache() {
        vineChunkCache.clear();
    }

    public static void register() {
        // Does nothing without a client world or outside the upside-down dimension, so the cache
        // is neither built nor drawn there.
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            class_1937 world = client.field_1687;

            if (world == null || !isUpsideDownDimension(world)) {
                return;
            }

            class_4587 matrices = context.matrixStack();
            class_4597 vertexConsumers = context.consumers();
            class_4604 frustum = context.frustum();

            // Sporencloud-Parameter
            int particleCount = 500; // Anzahl der Sporen
            double range = 20.0; // Streuung der Sporen in Bloecken
            double motionFactor = 0.02; // Bewegungsfaktor der Sporen

            // Sporencloud erstellen
            for (int i = 0; i < particleCount; i++) {
                double x = client.field_1724.method_23317() + RANDOM.method_43059() * range;
                double y = client.field_1724.method_23318() + RANDOM.method_43059() * 10; // Begrenzte Y-Varianz
                double z = client.field_1724.method_23321() + RANDOM.method_43059() * range;

                // Sanfte Bewegung in verschiedene Richtungen
                double dx = RANDOM.method_43059() * motionFactor;
                // Vertical drift uses 0.02 * 0.2 = 0.004 per unit of the draw, a fifth of the
                // horizontal drift.
                double dy = RANDOM.method_43059() * motionFactor * 0.2; // Geringere Y-Bewegung
                double dz = RANDOM.method_43059() * motionFactor;

                world.method_8406(class_2398.field_23956, x, y, z, dx, dy, dz);
            }

            // Weitere Renderlogik
            renderVines(matrices, client.field_1724.method_24515(), world, vertexConsumers, frustum);
        });
    }

    /**
     * Draws cached faces only; it reads the cache and the current block shapes and never rescans a
     * chunk.
     */
    private static void renderCachedVines(class_4587 matrices, class_4597 vertexConsumers, class_4604 frustum) {
        class_310 client = class_310.method_1551();
        class_1937 world = client.field_1687;
        if (world == null) return;

        class_243 cameraPos = client.field_1773.method_19418().method_19326();
        // Squared limit, 32 * 32 = 1024, so no square root is needed: a squared distance of 20 *
        // 20 + 25 * 25 = 1025 is skipped, while 1024 still draws.
        int maxDistanceSq = 1024; 

        vineChunkCache.values().forEach(vines -> {
            for (VineData vine : vines) {
                class_2338 vinePos = vine.getBlockPos();

                // Entfernungscheck (nur innerhalb von 32 Blocks)
                double distSq = vinePos.method_40081(cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350);
                if (distSq > maxDistanceSq) continue;

                // The frustum test uses the whole unit box of the block rather than the face, so a
                // face is drawn whenever any part of its block is visible.
                if (!frustum.method_23093(new class_238(vinePos))) continue;

                renderVineAtPosition(matrices, world, cameraPos, vinePos, vine.getFace(), vine.getBitmask(), vertexConsumers);
            }
        });
    }

    /**
     * Block changes inside the current chunk area only show after a chunk change or clearCache,
     * because the cache is not rebuilt otherwise.
     */
    public static void renderVines(class_4587 matrices, class_2338 playerPos, class_1937 world, class_4597 vertexConsumers, class_4604 frustum) {
        class_1923 currentChunkPos = new class_1923(playerPos);

        if (vineChunkCache.isEmpty() || !currentChunkPos.equals(lastChunkPos)) {
            lastChunkPos = currentChunkPos;
            recalculateVineCache(world, currentChunkPos);
        }

        renderCachedVines(matrices, vertexConsumers, frustum);
    }

    private static boolean isUpsideDownDimension(class_1937 world) {
        return UpsideDownUtil.isInUpsideDown(world);
    }

    /**
     * Seeding a generator from pos.method_10063() gives the same answer for a position on every
     * call, which keeps hasVineAt's neighbour bits consistent with the entries
     * computeVinesForChunk creates; about 70 percent of positions pass.
     */
    private static boolean isVineEligible(class_2338 pos) {
        long seed = pos.method_10063(); // Erstellt einen eindeutigen Seed basierend auf der Position
        class_5819 random = class_5819.method_43049(seed); // Deterministischer Zufallsgenerator
        return random.method_43057() < 0.7f; // 70% Chance, dass Ranken wachsen
    }

    /**
     * Scans all 16x16 columns from method_31607() up to method_31600() - 1. For each block that
     * passes method_26225 and isVineEligible, it adds one entry for each of the six faces whose
     * neighbour passes method_22347, so a single block with all six such neighbours yields six
     * entries.
     */
    private static List<VineData> computeVinesForChunk(class_1937 world, class_1923 chunkPos) {
        List<VineData> vineDataList = new ArrayList<>();

        int minY = world.method_31607();
        int maxY = world.method_31600();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y < maxY; y++) {
                    class_2338 blockPos = new class_2338(chunkPos.method_8326() + x, y, chunkPos.method_8328() + z);
                    if (world.method_8320(blockPos).method_26225() && isVineEligible(blockPos)) {
                        for (class_2350 face : class_2350.values()) {
                            if (world.method_22347(blockPos.method_10093(face))) {
                                int bitmask = calculateBitmask(world, blockPos, face);

                                vineDataList.add(new VineData(blockPos, face, bitmask));
                            }
                        }
                    }
                }
            }
        }

        return vineDataList;
    }

    /**
     * Bits 0b0001, 0b0010, 0b0100 and 0b1000 mark the up, down, left and right neighbours that
     * would carry a vine on the same face. For faces on axis field_11052 these are fixed compass
     * directions; for other faces they are the vertical pair and the face's two rotations.
     * Example: matching up and right neighbours give 0b1001 = 9, which maps to corner/vine_ne.
     */
    private static int calculateBitmask(class_1937 world, class_2338 pos, class_2350 face) {
        int mask = 0;
        class_2350 up, down, left, right;

        if (face.method_10166() == class_2350.class_2351.field_11052) {
            // BODEN / DECKE
            up = class_2350.field_11043;    // Norden
            down = class_2350.field_11035;  // Sueden
            left = class_2350.field_11039;  // Westen
            right = class_2350.field_11034; // Osten
        } else {
            // WAND
            up = class_2350.field_11036;    // OBEN
            down = class_2350.field_11033;  // UNTEN
            left = face.method_10160();     // LINKS (gegen den Uhrzeigersinn)
            right = face.method_10170();    // RECHTS (im Uhrzeigersinn)
        }

        if (hasVineAt(world, pos.method_10093(up), face)) mask |= 0b0001; // Nord / Decke
        if (hasVineAt(world, pos.method_10093(down), face)) mask |= 0b0010; // Sued / Boden
        if (hasVineAt(world, pos.method_10093(left), face)) mask |= 0b0100; // West
        if (hasVineAt(world, pos.method_10093(right), face)) mask |= 0b1000; // Ost
        return mask;
    }

    /**
     * Applies the same three tests computeVinesForChunk uses, checked for the same face, so a bit
     * is set only when that neighbour would get its own entry.
     */
    private static boolean hasVineAt(class_1937 world, class_2338 pos, class_2350 face) {
        return world.method_8320(pos).method_26225() && isVineEligible(pos)
               && world.method_22347(pos.method_10093(face));
    }

    private static class_2960 getDynamicVineTexture(int bitmask, class_2338 pos, class_2350 face) {
        int variants = 3; // Standard-Varianten
        boolean isCluster = false;

        // A full mask on a face whose axis passes method_10179 takes one of 10 cluster images
        // directly under textures/environment/; a full mask on other faces falls through to
        // cross/vine_nsew.
        if (bitmask == 0b1111 && face.method_10166().method_10179()) { 
            isCluster = true;
            variants = 10; // Mehr Cluster-Varianten
        }

        if (isCluster) {
            // Hashing the coordinates keeps a face's texture stable from frame to frame: at (0, 0,
            // 0) Objects.hash gives 29791, and 29791 % 10 + 1 = 2 selects vine_2.png.
            int variantSeed = Math.abs(Objects.hash(pos.method_10263(), pos.method_10264(), pos.method_10260()));
            int variant = (variantSeed % variants) + 1;
            return new class_2960("prims-upside-down-mod", "textures/environment/vine_" + variant + ".png");
        }

        // Fifteen of the sixteen possible masks have a case here; only mask 0, meaning no matching
        // neighbour, reaches the default, which uses the plain vine name with 8 variants.
        String path = switch (bitmask) {
            case 0b0001 -> "single/vine_n";    // Nord
            case 0b0010 -> "single/vine_s";    // Sued
            case 0b0100 -> "single/vine_w";    // West
            case 0b1000 -> "single/vine_e";    // Ost

            // Doppel (2) - Gerade Linien
            case 0b0011 -> "straight/vine_ns"; // Nord-Sued
            case 0b1100 -> "straight/vine_ew"; // West-Ost

            // Doppel (2) - Ecken
            case 0b0101 -> "corner/vine_nw";   // Nord-West
            case 0b1001 -> "corner/vine_ne";   // Nord-Ost
            case 0b0110 -> "corner/vine_sw";   // Sued-West
            case 0b1010 -> "corner/vine_se";   // Sued-Ost

            // Dreifach (3) - T-Formen
            case 0b1101 -> "t/vine_new";       // West-Ost + Nord
            case 0b1110 -> "t/vine_sew";       // West-Ost + Sued
            case 0b1011 -> "t/vine_nse";       // Nord-Sued + Ost
            case 0b0111 -> "t/vine_nsw";       // Nord-Sued + West

            // Vierfach (4) - Kreuzung
            case 0b1111 -> "cross/vine_nsew";  // Alle vier Richtungen

            default -> {
                variants = 8; // Fallback-Varianten
                yield "vine";
            }
        };

        // The variant runs from 1 to variants; at (0, 0, 0) with 3 variants, 29791 % 3 + 1 = 2, so
        // the path ends in _2.png.
        int variantSeed = Math.abs(Objects.hash(pos.method_10263(), pos.method_10264(), pos.method_10260()));
        int variant = (variantSeed % variants) + 1;
        return new class_2960("prims-upside-down-mod", "textures/environment/" + path + "_" + variant + ".png");
    }

    /**
     * Pruning runs before filling, so the map never grows beyond the square around
     * currentChunkPos. Example: moving from chunk (0, 0) to (1, 0) drops the three chunks at x =
     * -1 and scans the three at x = 2, while shared chunks that have vines keep their lists.
     */
    private static void recalculateVineCache(class_1937 world, class_1923 currentChunkPos) {
        int chunkRadius = 1;

        // A chunk is dropped when either its x or its z distance exceeds the radius, so the kept
        // area is a square.
        vineChunkCache.keySet().removeIf(pos ->
            Math.abs(pos.field_9181 - currentChunkPos.field_9181) > chunkRadius ||
            Math.abs(pos.field_9180 - currentChunkPos.field_9180) > chunkRadius
        );

        for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
            for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
                class_1923 chunkPos = new class_1923(currentChunkPos.field_9181 + dx, currentChunkPos.field_9180 + dz);

                // Chunks for which method_12123 returns false stay uncached and are tried again at
                // the next rebuild.
                if (!world.method_8398().method_12123(chunkPos.field_9181, chunkPos.field_9180)) continue;

                // A cached empty list is rescanned, so a chunk without vines costs a full scan at
                // every rebuild.
                if (!vineChunkCache.containsKey(chunkPos) || vineChunkCache.get(chunkPos).isEmpty()) {
                    List<VineData> vines = computeVinesForChunk(world, chunkPos);

                    if (!vines.isEmpty() || world.method_8398().method_12123(chunkPos.field_9181, chunkPos.field_9180)) {
                        vineChunkCache.put(chunkPos, vines);
                    }
                }
            }
        }
    }

    /**
     * Returns without drawing when the shape passes method_1110; otherwise the unit quad is moved
     * onto the matching side of the shape's bounding box, scaled to that side and rotated into its
     * plane.
     */
    private static void renderVineAtPosition(class_4587 matrices, class_1937 world, class_243 cameraPos, class_2338 pos, class_2350 face, int bitmask, class_4597 vertexConsumers) {
        class_2680 blockState = world.method_8320(pos);
        class_265 shape = blockState.method_26218(world, pos);

        if (shape.method_1110()) return;

        class_238 boundingBox = shape.method_1107();
        class_2960 vineTexture = getDynamicVineTexture(bitmask, pos, face);

        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(vineTexture));

        boolean shouldMirror = false;

        double renderX = pos.method_10263() - cameraPos.field_1352;
        double renderY = pos.method_10264() - cameraPos.field_1351;
        double renderZ = pos.method_10260() - cameraPos.field_1350;

        // The camera-relative translation is pushed first, and the matching method_22909 at the
        // end restores the stack for the next vine.
        matrices.method_22903();
        matrices.method_22904(renderX, renderY, renderZ);

        switch (face) {
            case field_11043 -> { 
                // The 0.001 step lifts the quad off the box surface so it does not flicker against
                // the block face, and the scale sizes it to the box: field_1322 = 0 and field_1325
                // = 0.5 give a height of 0.5.
                matrices.method_22904(boundingBox.field_1323, boundingBox.field_1322, boundingBox.field_1321 - 0.001);
                matrices.method_22905((float) (boundingBox.field_1320 - boundingBox.field_1323), (float) (boundingBox.field_1325 - boundingBox.field_1322), 1.0F);
                // After the 180-degree turn the quad would span local x from 0 to -1; the -1
                // translation brings it back over the box side.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
                matrices.method_46416(-1.0F, 0.0F, 0.0F);
                shouldMirror = true;
            }
            case field_11035 -> { 
                matrices.method_22904(boundingBox.field_1323, boundingBox.field_1322, boundingBox.field_1324 + 0.001);
                matrices.method_22905((float) (boundingBox.field_1320 - boundingBox.field_1323), (float) (boundingBox.field_1325 - boundingBox.field_1322), 1.0F);
                shouldMirror = true;
            }
            case field_11034 -> { 
                matrices.method_22904(boundingBox.field_1320 + 0.001, boundingBox.field_1322, boundingBox.field_1321);
                matrices.method_22905(1.0F, (float) (boundingBox.field_1325 - boundingBox.field_1322), (float) (boundingBox.field_1324 - boundingBox.field_1321));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
                matrices.method_46416(-1.0F, 0.0F, 0.0F);
                shouldMirror = true;
            }
            case field_11039 -> { 
                matrices.method_22904(boundingBox.field_1323 - 0.001, boundingBox.field_1322, boundingBox.field_1324);
                matrices.method_22905(1.0F, (float) (boundingBox.field_1325 - boundingBox.field_1322), (float) (boundingBox.field_1324 - boundingBox.field_1321));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-90));
                matrices.method_46416(-1.0F, 0.0F, 0.0F);
                shouldMirror = true;
            }
            // Top and bottom quads are turned about field_40714 into the flat plane and are not
            // mirrored.
            case field_11036 -> {                 matrices.method_22904(boundingBox.field_1323, boundingBox.field_1325 + 0.001, boundingBox.field_1324);
                matrices.method_22905((float) (boundingBox.field_1320 - boundingBox.field_1323), 1.0F, (float) (boundingBox.field_1324 - boundingBox.field_1321));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-90));
            }
            case field_11033 -> { 
                matrices.method_22904(boundingBox.field_1323, boundingBox.field_1322 - 0.001, boundingBox.field_1321);
                matrices.method_22905((float) (boundingBox.field_1320 - boundingBox.field_1323), 1.0F, (float) (boundingBox.field_1324 - boundingBox.field_1321));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90));            }
        }

        // Width and height stay 1 because the matrix already carries the box scaling.
        renderQuad(vertexConsumer, matrices, 1.0F, 1.0F, shouldMirror);

        matrices.method_22909();
    }

    /**
     * Emits four vertices in the local x-y plane at z = 0, from (0, 0) through (width, height). v
     * is 1 at the bottom and 0 at the top so the image stands upright, while mirror swaps the u
     * ends to flip it left to right. Each chain ends with method_1344 before the next vertex
     * begins.
     */
    private static void renderQuad(class_4588 vertexConsumer, class_4587 matrices, float width, float height, boolean mirror) {
        Matrix4f positionMatrix = matrices.method_23760().method_23761();

        float uMin = mirror ? 1.0f : 0.0f;
        float uMax = mirror ? 0.0f : 1.0f;

        vertexConsumer.method_22918(positionMatrix, 0.0F, 0.0F, 0.0F)
            .method_1336(255, 255, 255, 255)
            .method_22913(uMin, 1.0F)
            .method_22922(class_4608.field_21444)
            .method_22916(15728880)
            .method_22914(0.0F, 0.0F, -1.0F)
            .method_1344();

        vertexConsumer.method_22918(positionMatrix, width, 0.0F, 0.0F)
            .method_1336(255, 255, 255, 255)
            .method_22913(uMax, 1.0F)
            .method_22922(class_4608.field_21444)
            .method_22916(15728880)
            .method_22914(0.0F, 0.0F, -1.0F)
            .method_1344();

        vertexConsumer.method_22918(positionMatrix, width, height, 0.0F)
            .method_1336(255, 255, 255, 255)
            .method_22913(uMax, 0.0F)
            .method_22922(class_4608.field_21444)
            .method_22916(15728880)
            .method_22914(0.0F, 0.0F, -1.0F)
            .method_1344();

        vertexConsumer.method_22918(positionMatrix, 0.0F, height, 0.0F)
            .method_1336(255, 255, 255, 255)
            .method_22913(uMin, 0.0F)
            .method_22922(class_4608.field_21444)
            .method_22916(15728880)
            .method_22914(0.0F, 0.0F, -1.0F)
            .method_1344();
    }
}

/*
 * Copies the chunks saved in the source world's region folder into the target world, removing
 * blocks that pass a set of removal tests on the way. massSyncSavedChunks lists the .mca files and
 * records, on the calling thread, which target chunks are loaded; it then processes the regions in
 * parallel. Chunks loaded in the target are queued back onto the target server and copied block by
 * block through syncSingleChunk. The other chunks are read as NBT, rewritten by scrubNbt and
 * written through the target's chunk storage. Both paths apply the same tests (OMIT_LIST, a
 * nonzero method_26213, class_2404 blocks, the class_3481.field_15503 tag), and both clear
 * waterlogged.
 */
package prim.upsidedown.world;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2818;
import net.minecraft.class_2861;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3227;
import net.minecraft.class_3481;
import net.minecraft.class_5218;
import net.minecraft.class_7923;

public class UpsideDownSyncHandler {
    /**
     * Namespaced registry ids matched against the full id string. Both scrubNbt and shouldOmit
     * consult this set, so an id added here is removed on the disk path and the live path alike;
     * an id not listed may still be removed by the other tests.
     */
    private static final Set<String> OMIT_LIST = Set.of(
            "minecraft:water", "minecraft:lava", "minecraft:torch", "minecraft:wall_torch",
            "minecraft:soul_torch", "minecraft:soul_wall_torch", "minecraft:lantern",
            "minecraft:soul_lantern", "minecraft:glowstone", "minecraft:sea_lantern",
            "minecraft:jack_o_lantern", "minecraft:campfire", "minecraft:soul_campfire",
            "minecraft:seagrass", "minecraft:tall_seagrass", "minecraft:kelp",
            "minecraft:kelp_plant", "minecraft:glow_berries", "minecraft:cave_vines",
            "minecraft:cave_vines_plant", "minecraft:shroomlight", "minecraft:ochre_froglight",
            "minecraft:pearlescent_froglight", "minecraft:verdant_froglight", "minecraft:magma_block",
            "minecraft:crying_obsidian", "minecraft:redstone_torch", "minecraft:redstone_wall_torch",
            "minecraft:sea_pickle", "minecraft:end_rod", "minecraft:glow_lichen",
            "minecraft:amethyst_cluster", "minecraft:large_amethyst_bud", "minecraft:medium_amethyst_bud",
            "minecraft:small_amethyst_bud", "minecraft:conduit", "minecraft:beacon", "minecraft:brown_mushroom",
            // Leaf blocks
            "minecraft:oak_leaves", "minecraft:spruce_leaves", "minecraft:birch_leaves", 
            "minecraft:jungle_leaves", "minecraft:acacia_leaves", "minecraft:dark_oak_leaves",
            "minecraft:mangrove_leaves", "minecraft:cherry_leaves", "minecraft:azalea_leaves",
            "minecraft:flowering_azalea_leaves",
            // Candles
            "minecraft:candle", "minecraft:white_candle", "minecraft:orange_candle",
            "minecraft:magenta_candle", "minecraft:light_blue_candle", "minecraft:yellow_candle",
            "minecraft:lime_candle", "minecraft:pink_candle", "minecraft:gray_candle",
            "minecraft:light_gray_candle", "minecraft:cyan_candle", "minecraft:purple_candle",
            "minecraft:blue_candle", "minecraft:brown_candle", "minecraft:green_candle",
            "minecraft:red_candle", "minecraft:black_candle",
            // Light block
            "minecraft:light"
    );

    /**
     * Matches names such as r.-1.2.mca and captures the region X and Z, here -1 and 2, which may
     * be negative; files whose names don't match are skipped in both passes.
     */
    private static final Pattern REGION_NAME = Pattern.compile("r\\.(-?\\d+)\\.(-?\\d+)\\.mca");

    public static void massSyncSavedChunks(class_3218 overworld, class_3218 upsideDown) {
        Path overDir = overworld.method_8503().method_27050(class_5218.field_24188).resolve("region");

        // listFiles returns null when the folder is missing or unreadable, and in that case
        // nothing is synced.
        File[] regionFiles = overDir.toFile().listFiles((dir, name) -> name.endsWith(".mca"));
        if (regionFiles == null) return;

        // Which target chunks are loaded is asked here, on the calling server thread, before the
        // parallel tasks start: the server's chunk map must not be read from other threads.
        Set<class_1923> loadedChunks = new HashSet<>();
        for (File file : regionFiles) {
            Matcher matcher = REGION_NAME.matcher(file.getName());
            if (!matcher.matches()) continue;
            int rX = Integer.parseInt(matcher.group(1));
            int rZ = Integer.parseInt(matcher.group(2));
            for (int x = 0; x < 32; x++) {
                for (int z = 0; z < 32; z++) {
                    // Region coordinates are shifted left by 5 (times 32) to give the first chunk,
                    // so r.-1.2.mca covers chunk X -32 to -1 and Z 64 to 95, 1024 positions per
                    // file.
                    class_1923 pos = new class_1923((rX << 5) + x, (rZ << 5) + z);
                    if (upsideDown.method_14178().method_12123(pos.field_9181, pos.field_9180)) loadedChunks.add(pos);
                }
            }
        }

        // loadedChunks is only read from this point on, after the sequential fill above has
        // finished. It is a snapshot, so a chunk that loads later still takes the disk path.
        Arrays.stream(regionFiles).parallel().forEach(file -> {
            Matcher matcher = REGION_NAME.matcher(file.getName());
            if (matcher.matches()) {
                int rX = Integer.parseInt(matcher.group(1));
                int rZ = Integer.parseInt(matcher.group(2));
                processRegionHybrid(overworld, upsideDown, file, rX, rZ, loadedChunks);
            }
        });
    }

    // Chunks loaded in the target world are synced live; the rest are copied from disk with scrubbed NBT.
    private static void processRegionHybrid(class_3218 over, class_3218 ud, File source, int rX, int rZ, Set<class_1923> loadedChunks) {
        // Each task opens its own source. The copies go through the target world's own chunk
        // storage, the one writer of its region files, so the server's saves and these never
        // allocate sectors in one file apart.
        try (class_2861 srcRegion = new class_2861(source.toPath(), source.getParentFile().toPath(), true)) {

            // Any exception ends this region's loop silently: chunks already handled stay written
            // and the later ones are left untouched.
            for (int x = 0; x < 32; x++) {
                for (int z = 0; z < 32; z++) {
                    class_1923 pos = new class_1923((rX << 5) + x, (rZ << 5) + z);
                    
                    // method_12423 takes region-local coordinates from 0 to 31, not world chunk
                    // coordinates; chunks absent from the source file are skipped and nothing is
                    // written for them.
                    if (!srcRegion.method_12423(new class_1923(x, z))) continue;

                    if (loadedChunks.contains(pos)) {
                        // The live copy runs later on the target server's executor rather than on
                        // this worker thread, and it is wrapped in
                        // UpsideDownEventTracker.withLightsOn; the lambda returns null only
                        // because the wrapper takes a value-returning callback.
                        ud.method_8503().execute(() -> UpsideDownEventTracker.withLightsOn(() -> { syncSingleChunk(over, ud, pos); return null; }));
                    } else {
                        // Reads the stored chunk NBT, scrubs it in place and writes it at the
                        // world chunk position; if method_10627 gives null, nothing is written for
                        // that chunk.
                        try (DataInputStream in = srcRegion.method_21873(new class_1923(x, z))) {
                            class_2487 nbt = class_2507.method_10627(in);
                            if (nbt != null) {
                                scrubNbt(nbt);
                                ud.method_14178().field_17254.method_17910(pos, nbt);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Edits the chunk's palette, not its packed block data. Each palette index therefore still
     * refers to the same entry, and every block using a renamed entry turns to air without the
     * data array changing. If there is no sections list (tag type 9), the method returns before
     * anything is touched, chunk-level keys included.
     */
    private static void scrubNbt(class_2487 nbt) {
        if (!nbt.method_10573("sections", 9)) return;
        class_2499 sections = nbt.method_10554("sections", 10);

        for (int i = 0; i < sections.size(); i++) {
            class_2487 section = sections.method_10602(i);
            section.method_10551("BlockLight");
            section.method_10551("SkyLight");

            if (section.method_10573("block_states", 10)) {
                class_2487 states = section.method_10562("block_states");
                class_2499 palette = states.method_10554("palette", 10);
                
                for (int p = 0; p < palette.size(); p++) {
                    class_2487 entry = palette.method_10602(p);
                    String blockId = entry.method_10558("Name");
                    
                    // Clear waterlogged
                    if (entry.method_10573("Properties", 10)) {
                        class_2487 props = entry.method_10562("Properties");
                        if (props.method_10545("waterlogged")) {
                            // waterlogged is written as the string "false", and only when the key
                            // already exists, so entries without it don't gain the property.
                            props.method_10582("waterlogged", "false");
                        }
                    }

                    // Identify block by ID and check its default state
                    class_2248 block = class_7923.field_41175.method_10223(new class_2960(blockId));
                    // The tests use the block's default state, so the entry's stored Properties
                    // have no effect on whether it is replaced.
                    class_2680 state = block.method_9564();
                    
                    // Replace if omit-listed, a light source, a fluid block or in the filtered block tag
                    if (OMIT_LIST.contains(blockId) || 
                        state.method_26213() > 0 || 
                        block instanceof class_2404 || 
                        state.method_26164(class_3481.field_15503) ||
                        blockId.equals("minecraft:light")) {
                        // Dropping Properties with the rename leaves a bare air entry. Several
                        // entries can end up identical this way, and the palette keeps them all.
                        entry.method_10582("Name", "minecraft:air");
                        entry.method_10551("Properties");
                    }
                }
            }
        }
        // Chunk-level light and heightmaps are removed too, so values computed from the original
        // blocks aren't carried into the target.
        nbt.method_10551("BlockLight");
        nbt.method_10551("SkyLight");
        nbt.method_10551("Heightmaps");
    }

    /**
     * Copies every block of one chunk into the same position in the target, covering the source
     * world's heights from method_31607 up to but not including method_31600. It returns without
     * change when method_21730 gives no chunk. massSyncSavedChunks schedules it on the target
     * server thread.
     */
    public static void syncSingleChunk(class_3218 over, class_3218 ud, class_1923 pos) {
        class_2818 source = over.method_14178().method_21730(pos.field_9181, pos.field_9180);
        if (source == null) return;

        class_3227 lightingProvider = ud.method_14178().method_17293();

        class_2338.class_2339 mPos = new class_2338.class_2339();
        for (int y = over.method_31607(); y < over.method_31600(); y++) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // Adding 0 to 15 to the chunk's base X and Z covers its 16 by 16 columns; a
                    // single mutable position is reused for every read and write.
                    mPos.method_10103(pos.method_8326() + x, y, pos.method_8328() + z);
                    class_2680 state = source.method_8320(mPos);
                    int updateFlags = 3;
                    
                    boolean changed = false;
                    if (shouldOmit(state)) {
                        // An omitted block is overwritten with field_10124's default state rather
                        // than skipped, so whatever the target held at that spot is replaced.
                        ud.method_8652(mPos, class_2246.field_10124.method_9564(), updateFlags);
                        changed = true;
                    } else {
                        // Clear waterlogged state
                        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
                            state = state.method_11657(class_2741.field_12508, false);
                            changed = true;
                        }
                        // If the state's method_26227 result is not empty, the position is flagged
                        // for a lighting update even though the state is written unchanged.
                        if (!state.method_26227().method_15769()) {
                            changed = true;
                        }
                        ud.method_8652(mPos, state, updateFlags);
                    }
                    
                    if (changed) {
                        // Only flagged positions are passed to the lighting provider.
                        lightingProvider.method_15513(mPos);
                    }
                }
            }
        }
        
        // Called once after the loops, with mPos left at the last position visited: x and z at
        // base plus 15 and y at method_31600 minus 1.
        ud.method_14178().method_14128(mPos);
    }

    /**
     * Runs the same tests as scrubNbt but on the actual state, so a value of method_26213 that
     * depends on properties counts here. The registry id is converted to its namespaced string to
     * match OMIT_LIST.
     */
    private static boolean shouldOmit(class_2680 state) {
        String id = class_7923.field_41175.method_10221(state.method_26204()).toString();
        
        boolean isLightSource = state.method_26213() > 0;
        
        return OMIT_LIST.contains(id) || 
               isLightSource || 
               state.method_26204() instanceof class_2404 ||
               state.method_26164(class_3481.field_15503) ||
               id.equals("minecraft:light");
    }
}

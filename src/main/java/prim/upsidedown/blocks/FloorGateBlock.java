/*
 * Temporary floor gate backed by a block entity that remembers what it replaced. gateSpawn or
 * normal placement stores the prior block, then a one-tick scheduled loop counts in the block
 * entity and, at 200, writes the prior block back over the gate. While it stands, a server player
 * whose position crosses the block centre from the facing side is sent between the overworld and
 * UpsideDown, with a five-second per-player cooldown kept in a static map. The crossing test, yaw
 * fix and teleport match GateBlock and MotherGateBlock, but this gate places nothing at the
 * destination.
 */
package prim.upsidedown.blocks;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.dimension.UpsideDownInitializer;

/**
 * Temporary gate. gateSpawn puts it over an existing block and keeps that block in
 * FloorGateBlockEntity. After 200 counts the tick puts the old block back in the gate's world. A server
 * player who steps in is moved between the overworld and UpsideDown.
 */
public class FloorGateBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Holds the last teleport time in wall-clock milliseconds per player UUID. It is static, so
     * one entry covers every FloorGateBlock in every world, and entries are never removed.
     */
    private static final HashMap<UUID, Long> teleportCooldowns = new HashMap<>();
    /**
     * The cooldown is five seconds, measured against System.currentTimeMillis rather than game
     * ticks.
     */
    private static final long COOLDOWN_TIME = 5000;

    public boolean hasBlockEntity(class_2680 state) {
        return true;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FloorGateBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);

        // The tick is scheduled only on the server; without it the close countdown in method_9588
        // never starts.
        if (!world.field_9236) {
            // Tick auslösen
            world.method_39279(pos, this, 1);
        }
        // A gate placed this way records air, so when it closes it leaves an empty space.
        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            floorGate.setPriorBlock(class_2246.field_10124.method_9564());
        }
    }

    /**
     * The current state must be read before method_8501 overwrites it. If the new block entity is
     * not a FloorGateBlockEntity, nothing is stored and no tick is scheduled, so the gate stays.
     */
    public static void gateSpawn(class_2338 pos, class_3218 world) {
        // vorherigen Block an der Position in ein speichern um diesen Später wieder zu erstellen wen das gate weg muss
        class_2680 lastBlock = world.method_8320(pos);
        // gate an position spawnen

        world.method_8501(pos, UDMBlocks.FLOOR_GATE.method_9564());
        //nun noch vorherigen Block diesem Block nach hizufügen
        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            floorGate.setPriorBlock(lastBlock);
            // Tick auslösen
            world.method_39279(pos, UDMBlocks.FLOOR_GATE, 1);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9588(state, world, pos, random);
        // 20 sind 1 Sekunde. Each gate counts in its own block entity.
        if (world.method_8321(pos) instanceof FloorGateBlockEntity floorGate) {
            // The counter starts at 0 and rises by one per tick, reaching 200 on the 200th tick;
            // the gate closes on the 201st, about ten seconds. FloorGateBlockEntity does not save
            // the count, so after a reload it starts again from 0.
            if (floorGate.ticksTillGateClose != 200) {
                floorGate.ticksTillGateClose++;
            } else {
                // The prior block goes back into this gate's own world; a gate at the same spot
                // in the other world puts back the block it holds there.
                // A gate loaded without a PriorBlock tag is restored as air.
                if (floorGate.getPriorBlock() == null) floorGate.setPriorBlock(class_2246.field_10124.method_9564());
                // Replacing the gate block with the stored state is what removes the gate.
                world.method_8501(pos, floorGate.getPriorBlock());
                floorGate.ticksTillGateClose = 0;
            }
        }
        // Rescheduled on both branches and even when no FloorGateBlockEntity is found.
        world.method_39279(pos, this, 1);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // keine partikel
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Renders as a normal block model, unlike FlashLightBlock's invisible render type.
        return class_2464.field_11458;
    }

    public FloorGateBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }


    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // With no collision, players walk into the block, and method_9548 is called while they
        // overlap it.
        return class_259.method_1073();
    }

    private class_243 getPortalFrontOffset(class_2350 facing) {
        // Every case gives a zero vector, so portalFrontCenter is the block centre for any facing.
        return switch (facing) {
            case field_11043 -> new class_243(0.0, 0.0, 0);
            case field_11035 -> new class_243(0.0, 0.0, 0);
            case field_11039 -> new class_243(0, 0.0, 0.0);
            case field_11034 -> new class_243(0, 0.0, 0.0);
            default -> class_243.field_1353;
        };
    }

    private float fixYaw(float originalYaw, class_2350 facing) {
        // The yaw is set by the facing, not taken from the player. In Minecraft, 180 faces north,
        // 0 south, 90 west and -90 east, so the arriving player looks in the gate's FACING
        // direction; only non-horizontal facings keep the player's own yaw.
        return switch (facing) {
            case field_11043 -> 180.0f;
            case field_11035 -> 0.0f;
            case field_11039 -> 90.0f;
            case field_11034 -> -90.0f;
            default -> originalYaw;
        };
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_3222 serverPlayer) {
            class_2350 portalFacing = state.method_11654(FACING);

            class_243 playerPos = serverPlayer.method_19538();
            class_243 portalFrontCenter = class_243.method_24953(pos).method_1019(getPortalFrontOffset(portalFacing));

            // Signed distance of the player from the centre plane, measured from the facing side:
            // for NORTH it is centre z minus player z. Example: a gate at z 10 has its centre at z
            // 10.5; a player at z 10.45 gives 0.05 and passes, while one at z 10.3 gives 0.2 and
            // does not. UP and DOWN give 1.0, which never passes.
            double distance = switch (portalFacing) {
                case field_11043 -> portalFrontCenter.field_1350 - playerPos.field_1350;
                case field_11035 -> playerPos.field_1350 - portalFrontCenter.field_1350;
                case field_11039 -> portalFrontCenter.field_1352 - playerPos.field_1352;
                case field_11034 -> playerPos.field_1352 - portalFrontCenter.field_1352;
                default -> 1.0;
            };

            // The timestamp is stored after teleportPlayer returns, even when that call only sent
            // the missing-dimensions message.
            if (distance < 0.1) {
                UUID playerId = serverPlayer.method_5667();
                long currentTime = System.currentTimeMillis();

                if (teleportCooldowns.getOrDefault(playerId, 0L) + COOLDOWN_TIME < currentTime) {
                    teleportPlayer(serverPlayer, state, world, pos);
                    teleportCooldowns.put(playerId, currentTime);
                }
            }
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The gate faces opposite the placing player's horizontal facing, that is, back toward the
        // player.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    private void teleportPlayer(class_3222 player, class_2680 state, class_1937 world, class_2338 pos) {
        class_3218 serverWorld = (class_3218) world;
        MinecraftServer server = serverWorld.method_8503();

        class_3218 overworld = server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = server.method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

        if (overworld != null && upsideDown != null) {
            // Any dimension other than UpsideDown, not only the overworld, sends the player to
            // UpsideDown.
            class_3218 targetWorld = serverWorld.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY) ? overworld : upsideDown;

            // Setup
            if (serverWorld.method_27983().equals(class_1937.field_25179)) {
                // The initializer runs on every departure from the overworld, with false as its
                // last argument.
                UpsideDownInitializer.initialize(overworld, upsideDown, player, false);
            }

            // The destination keeps the player's block coordinates: x and z are centred by adding
            // 0.5, and y is the block's floor.
            class_2338 targetPos = class_2338.method_49638(player.method_19538());

            // Spieler-Teleportation
            player.method_14251(targetWorld,
                    targetPos.method_10263() + 0.5,
                    targetPos.method_10264(),
                    targetPos.method_10260() + 0.5,
                    fixYaw(player.method_36454(), state.method_11654(FACING)),
                    player.method_36455()
            );
        } else {
            if (player != null) {
                player.method_7353(class_2561.method_43470("Error: Missing required dimensions."), false);
            }
        }
    }
}

/*
 * Unbreakable, waterloggable gate that teleports a server player between the overworld and
 * UpsideDown using the same crossing test, yaw fix and five-second cooldown as GateBlock, but it
 * builds nothing at the destination. WATERLOGGED only changes the fluid the block reports, and
 * placement sets FACING alone.
 */
package prim.upsidedown.blocks;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.server.MinecraftServer;

import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.dimension.UpsideDownInitializer;

public class MotherGateBlock extends class_2248 implements class_3737 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Registered in method_9515 alongside FACING; no code in this class sets it.
     */
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * This class keeps its own static cooldown map, keyed by player UUID and never pruned.
     */
    private static final HashMap<UUID, Long> teleportCooldowns = new HashMap<>();
    private static final long COOLDOWN_TIME = 5000;

    public MotherGateBlock(class_4970.class_2251 settings) {
        // Hardness -1 makes the gate unbreakable by mining, as in GateBlock.
        super(settings.method_9632(-1.0F));
        this.method_9590(this.field_10647.method_11664()
            .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged gate holds still water.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A full cube only for the shared absent context; entities get an empty shape, so walking
        // in triggers method_9548.
        return context == class_3726.method_16194() ? class_259.method_1077() : class_259.method_1073();
    }

    private class_243 getPortalFrontOffset(class_2350 facing) {
        return switch (facing) {
            case field_11043 -> new class_243(0.0, 0.0, 0);
            case field_11035 -> new class_243(0.0, 0.0, 0);
            case field_11039 -> new class_243(0, 0.0, 0.0);
            case field_11034 -> new class_243(0, 0.0, 0.0);
            default -> class_243.field_1353;           // No offset in case of UP/DOWN
        };
    }

    /**
     * Turns arriving players to face the gate's FACING direction; only non-horizontal facings keep
     * their own yaw.
     */
    private float fixYaw(float originalYaw, class_2350 facing) {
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

            // For SOUTH this is player z minus centre z. With the centre at z 3.5, a player at z
            // 3.55 gives 0.05 and teleports, while one at z 3.9 gives 0.4 and does not.
            double distance = switch (portalFacing) {
                case field_11043 -> portalFrontCenter.field_1350 - playerPos.field_1350;
                case field_11035 -> playerPos.field_1350 - portalFrontCenter.field_1350;
                case field_11039 -> portalFrontCenter.field_1352 - playerPos.field_1352;
                case field_11034 -> playerPos.field_1352 - portalFrontCenter.field_1352;
                default -> 1.0;
            };

            if (distance < 0.1) {
                UUID playerId = serverPlayer.method_5667();
                long currentTime = System.currentTimeMillis();

                // A missing entry counts as time 0, so a player's first crossing always passes;
                // the new time is stored only after teleportPlayer returns.
                if (teleportCooldowns.getOrDefault(playerId, 0L) + COOLDOWN_TIME < currentTime) {
                    teleportPlayer(serverPlayer, state, world, pos);
                    teleportCooldowns.put(playerId, currentTime);
                }
            }
        }
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The front faces back toward the placing player.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    private void teleportPlayer(class_3222 player, class_2680 state, class_1937 world, class_2338 pos) {
        class_3218 serverWorld = (class_3218) world;
        MinecraftServer server = serverWorld.method_8503();

        class_3218 overworld = server.method_3847(class_1937.field_25179);
        class_3218 upsideDown = server.method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

        if (overworld != null && upsideDown != null) {
            // Any dimension other than UpsideDown sends the player to UpsideDown.
            class_3218 targetWorld = serverWorld.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY) ? overworld : upsideDown;

            // Setup
            if (serverWorld.method_27983().equals(class_1937.field_25179)) {
                // The initializer runs only when leaving the overworld.
                UpsideDownInitializer.initialize(overworld, upsideDown, player, false);
            }

            // Spieler-Teleportation
            class_2338 targetPos = class_2338.method_49638(player.method_19538());
            // The yaw comes from fixYaw and the player's pitch is kept.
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

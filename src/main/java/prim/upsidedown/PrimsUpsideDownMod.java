/*
 * Registers the mod's common content at startup and wires its server-side behaviour. onInitialize
 * calls each module's registration in turn, registers the vine feature and the gate blocks with
 * their items, hooks a per-world tick, and adds commands when the server builds its command
 * dispatcher. The world tick advances an instance-held event tracker and the redstone manager, but
 * only for the world whose key equals UpsideDown.UPSIDE_DOWN_DIMENSION_KEY. The
 * initializeUpsideDown command looks up the overworld and that world and hands both to
 * UpsideDownInitializer. It can first clear ChunkLoadHandler's processed chunks.
 */
package prim.upsidedown;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import prim.upsidedown.core.UDMBlockEntities;
import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.core.UDMCommands;
import prim.upsidedown.core.UDMEffects;
import prim.upsidedown.core.UDMEntities;
import prim.upsidedown.core.UDMEventHandler;
import prim.upsidedown.core.UDMGameRules;
import prim.upsidedown.core.UDMItems;
import prim.upsidedown.core.UDMNetworking;
import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.dimension.UpsideDownInitializer;
import prim.upsidedown.entity.DemogorgonEntity;
import prim.upsidedown.features.VineFeature;
import prim.upsidedown.network.MyModPackets;
import prim.upsidedown.network.NetworkPackets;
import prim.upsidedown.network.NetworkingHandler;
import prim.upsidedown.powers.TelekinesisHandler;
import prim.upsidedown.util.PlayerDamageCallback;
import prim.upsidedown.world.ChunkLoadHandler;
import prim.upsidedown.world.LightningStrikeListener;
import prim.upsidedown.world.ServerWorldTickCallback;
import prim.upsidedown.world.UpsideDownEventTracker;
import prim.upsidedown.world.UpsideDownRedstoneManager;
import prim.upsidedown.world.VineResetCommand;

public class PrimsUpsideDownMod implements ModInitializer {
	public static final String MOD_ID = "prims-upside-down-mod";

	/**
	 * Builds an identifier in this mod's namespace; for example, id("vine") gives
	 * prims-upside-down-mod:vine.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}

	/**
	 * Both keys share the id prims-upside-down-mod:upsidedown but live in different registries,
	 * the first among dimension types and the second among dimension options, so one cannot stand
	 * in for the other.
	 */
	public static final class_5321<class_2874> UPSIDE_DOWN_DIMENSION_TYPE = class_5321.method_29179(class_7924.field_41241,
			new class_2960("prims-upside-down-mod", "upsidedown"));

	public static final class_5321<class_5363> UPSIDE_DOWN_DIMENSION_KEY = class_5321.method_29179(class_7924.field_41224,
			new class_2960("prims-upside-down-mod", "upsidedown"));

	/**
	 * Held per instance rather than statically, so its state lasts as long as this initializer
	 * object and is advanced only from onWorldTick.
	 */
	public UpsideDownEventTracker eventTracker = new UpsideDownEventTracker();

	@Override
	public void onInitialize() {
		UDMBlocks.registerBlocks();
		UDMItems.registerItems();
		UDMEntities.registerEntities();
		UDMGameRules.register();
		UDMEventHandler.registerBlockEvents();
		UDMEffects.registerEffects();
		UDMBlockEntities.register();
		NetworkPackets.register();
		VineResetCommand.registerCommands();
		ChunkLoadHandler.register();
		NetworkPackets.register();
		PlayerDamageCallback.register();
		ServerWorldTickCallback.register();
		UDMSounds.initialize();

		// Gives the Demogorgon entity type its default attributes, which Minecraft expects a
		// living entity type to have before one is created.
		FabricDefaultAttributeRegistry.register(UDMEntities.DEMOGORGON, DemogorgonEntity.createDemogorgonAttributes());

		LightningStrikeListener.register();

		MyModPackets.registerPackets();
		UDMNetworking.registerPackets();
		NetworkingHandler.registerServerHandlers();
		TelekinesisHandler.registerAttackHandler();
		// Registers VineFeature under the id vine in the registry named by class_7923.field_41144,
		// passing class_3111.field_24893 to its constructor.
		class_2378.method_10230(class_7923.field_41144, id("vine"), new VineFeature(class_3111.field_24893));

		System.out.println("Custom compass registered!");

		// This key is used only for the log line. It lives in the world registry, whereas
		// UPSIDE_DOWN_DIMENSION_KEY lives in the dimension registry.
		class_5321<class_1937> upsideDownWorldKey = class_5321.method_29179(
				class_7924.field_41223,
				new class_2960(MOD_ID, "upsidedown"));

		System.out.println("Upside Down dimension registered: " + upsideDownWorldKey.method_29177());

		// Register gate blocks and their items during mod initialization
		class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "gateblock"), UDMBlocks.GATE_BLOCK);
		// The same id names both the block and its item, which ties the item to the block.
		// floorgate gets only an item here, built from UDMBlocks.FLOOR_GATE.
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "gateblock"),
				new class_1747(UDMBlocks.GATE_BLOCK, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "floorgate"),
				new class_1747(UDMBlocks.FLOOR_GATE, new class_1792.class_1793()));
		
		class_2378.method_10230(class_7923.field_41175, new class_2960("prims-upside-down-mod", "mothergate"), UDMBlocks.MOTHERGATE);
		class_2378.method_10230(class_7923.field_41178, new class_2960("prims-upside-down-mod", "mothergate"),
		    new class_1747(UDMBlocks.MOTHERGATE, new class_1792.class_1793()));

		// Register the tick event
		ServerTickEvents.END_WORLD_TICK.register(this::onWorldTick);

		// This callback runs whenever the server builds its command dispatcher, so commands are
		// added there and not directly in onInitialize.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			registerCommands(dispatcher);
		});

	}

	/**
	 * Runs after every server world's tick. Only the world matching
	 * UpsideDown.UPSIDE_DOWN_DIMENSION_KEY advances the event tracker and the redstone manager.
	 */
	private void onWorldTick(class_3218 world) {
		if (world.method_27983().equals(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
			eventTracker.tick(world);
			UpsideDownRedstoneManager.tick(world);
		}
	}

	/**
	 * Adds UDMCommands' commands and then initializeUpsideDown, which an executor below permission
	 * level 2 cannot run. Giving the bool argument selects the forcing branch, and leaving it out
	 * runs the default branch.
	 */
	private void registerCommands(com.mojang.brigadier.CommandDispatcher<class_2168> dispatcher) {
		UDMCommands.register(dispatcher); // Register custom commands

		// Register custom commands.
		dispatcher.register(class_2170.method_9247("initializeUpsideDown")
				.requires(source -> source.method_9259(2)) // Requires permission level 2
				.then(class_2170.method_9244("force", BoolArgumentType.bool())
						.executes(context -> {
							class_2168 source = context.getSource();
							boolean force = BoolArgumentType.getBool(context, "force");

							// Either lookup is null when that world is not loaded, and the command
							// then returns 0 without doing anything; 1 marks success.
							class_3218 overworld = source.method_9211().method_3847(class_1937.field_25179);
							class_3218 upsideDown = source.method_9211().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

							if (overworld != null && upsideDown != null) {
								if (force) {
									ChunkLoadHandler.clearProcessedChunks();
								}
								// Only a player executor is told of the progress; any other runs
								// it with no player.
								UpsideDownInitializer.initialize(overworld, upsideDown, source.method_9228() instanceof class_3222 player ? player : null,
										force);
								return 1;
							}
							return 0;
						}))
				.executes(context -> { // Default version without "force"
					class_2168 source = context.getSource();

					class_3218 overworld = source.method_9211().method_3847(class_1937.field_25179);
					class_3218 upsideDown = source.method_9211().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);

					if (overworld != null && upsideDown != null) {
						// With no argument there is no player to notify and force is false, even
						// when the executor is a player.
						UpsideDownInitializer.initialize(overworld, upsideDown, null, false);
						return 1;
					}
					return 0;
				}));
	}
}

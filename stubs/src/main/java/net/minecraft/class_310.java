// Stand-in for Minecraft's MinecraftClient, so the mod runs here: client world and player following one server player,
// a task queue and tick, one render frame into recording buffers, the title logo.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.joml.Matrix4f;

public class class_310 {
	public static final int FULL_LIGHT = 15728880;
	private static class_310 instance;
	public class_638 field_1687; // world
	public class_746 field_1724; // player
	public final class_757 field_1773 = new class_757(); // gameRenderer
	private final class_1132 server;
	public final class_3222 serverPlayer;
	public int viewDistance = 12; // chunks
	public boolean thirdPerson; // the options' perspective: the camera behind the player
	private final class_1144 soundManager = new class_1144();
	private final class_918 itemRenderer = new class_918(new class_1092());
	private final class_8020 logoDrawer = new class_8020(false);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

	public class_310(class_1132 server, class_3222 player) {
		instance = this;
		this.server = server;
		this.serverPlayer = player;
		follow();
	}

	public static class_310 method_1551() { return instance; } // getInstance

	public class_1132 method_1576() { return server; } // getServer: the integrated server

	public class_1144 method_1483() { return soundManager; } // getSoundManager

	public class_918 method_1480() { return itemRenderer; } // getItemRenderer

	public void execute(Runnable task) { tasks.add(task); }

	// The client world shows the server world the player is in; a new one (and a new client player) after a dimension change.
	private void follow() {
		class_3218 world = (class_3218) serverPlayer.method_37908();
		if (field_1687 == null || field_1687.serverWorld != world) {
			field_1687 = new class_638(world);
			field_1724 = new class_746(field_1687, serverPlayer);
		}
		field_1724.follow();
	}

	public void method_1574() { // tick
		follow();
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		for (class_1297 e : field_1687.method_18112()) if (e.method_37908() == field_1687) e.method_5773(); // client-side entities (made in the client world)
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	// One frame: camera, fog, entities, held item, then WorldRenderEvents.AFTER_ENTITIES. Returns what was drawn.
	@SuppressWarnings({"unchecked", "rawtypes"})
	public class_4597.Recorder renderFrame(float tickDelta) {
		follow();
		class_4184 camera = field_1773.method_19418();
		camera.method_19321(field_1687, field_1724, thirdPerson, false, tickDelta);
		class_243 cam = camera.method_19326();
		float viewBlocks = viewDistance * 16;
		class_758.method_3210(camera, tickDelta, field_1687, viewDistance, 0.0F);
		boolean thickFog = field_1687.method_28103().method_28110((int) cam.field_1352, (int) cam.field_1351);
		class_758.method_3211(camera, class_758.class_4596.field_20946, viewBlocks, thickFog, tickDelta);

		class_4587 matrices = new class_4587();
		matrices.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(camera.method_19330() + 180.0F));
		Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70), 16.0F / 9.0F, 0.05F, viewBlocks * 4);
		class_4604 frustum = new class_4604(matrices.method_23760().method_23761(), projection);
		frustum.method_23088(cam.field_1352, cam.field_1351, cam.field_1350);
		class_4597.Recorder consumers = new class_4597.Recorder();

		for (class_1297 entity : field_1687.method_18112()) {
			if (entity == serverPlayer) continue;
			class_897 renderer = renderers.computeIfAbsent(entity.method_5864(), type -> {
				class_5617<?> factory = EntityRendererRegistry.get(type);
				return factory == null ? null : factory.method_32166(new class_5617.class_5618());
			});
			if (renderer == null) continue;
			matrices.method_22903();
			matrices.method_22904(entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351, entity.method_23321() - cam.field_1350);
			renderer.method_3936(entity, entity.method_36454(), tickDelta, matrices, consumers, FULL_LIGHT);
			matrices.method_22909();
		}

		class_1799 held = serverPlayer.method_6047();
		itemRenderer.method_23177(field_1724, held, class_811.field_4322, false, matrices, consumers, field_1687, FULL_LIGHT, class_4608.field_21444, 0);
		itemRenderer.method_23177(null, held, class_811.field_4317, false, new class_4587(), consumers, field_1687, FULL_LIGHT, class_4608.field_21444, 0);

		WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
			public class_4587 matrixStack() { return matrices; }
			public class_4597 consumers() { return consumers; }
			public class_4604 frustum() { return frustum; }
		});
		return consumers;
	}

	// The title screen's logo, drawn through class_8020 (LogoDrawerMixin); returns the DrawContext with its recorded draws.
	public class_332 renderTitle(int screenWidth) {
		class_332 context = new class_332();
		logoDrawer.method_48209(context, screenWidth, 1.0F);
		return context;
	}
}

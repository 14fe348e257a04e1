// Stand-in for Fabric API's AttackEntityCallback, so the mod runs here.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

// fired by class_1657.method_7324 (attack); the first non-PASS result wins and cancels the attack
public interface AttackEntityCallback {
	Event<AttackEntityCallback> EVENT = EventFactory.createArrayBacked(AttackEntityCallback.class, cs -> (player, world, hand, entity, hit) -> {
		for (AttackEntityCallback c : cs) { class_1269 r = c.interact(player, world, hand, entity, hit); if (r != class_1269.field_5811) return r; }
		return class_1269.field_5811;
	});
	class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult);
}

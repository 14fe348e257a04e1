// Stand-in for Fabric API's ItemGroupEvents, so the mod runs here.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private ItemGroupEvents() {}
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();
	// one event per group key; fired when the group's entries are built (class_7706.entriesOf)
	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
		return EVENTS.computeIfAbsent(group, g -> EventFactory.createArrayBacked(ModifyEntries.class, cs -> entries -> { for (ModifyEntries c : cs) c.modifyEntries(entries); }));
	}
	@FunctionalInterface
	public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }
}

// Stand-in for Minecraft's ItemGroups, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
	public static final class_5321<class_2378<class_1761>> REGISTRY = class_5321.method_29180(new class_2960("item_group"));
	public static final class_5321<class_1761> field_41060 = class_5321.method_29179(REGISTRY, new class_2960("tools_and_utilities")); // TOOLS
	// the stacks a group shows: what the modify-entries listeners add (the group's vanilla stacks are not listed here)
	public static List<class_1799> entriesOf(class_5321<class_1761> group) {
		List<class_1799> out = new ArrayList<>();
		FabricItemGroupEntries entries = new FabricItemGroupEntries((stack, visibility) -> out.add(stack));
		ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
		return out;
	}
}

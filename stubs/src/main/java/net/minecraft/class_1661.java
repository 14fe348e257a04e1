// Stand-in for Minecraft's PlayerInventory, so the mod runs here.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 {
	public final class_1657 field_7546; // player
	public final List<class_1799> field_7547 = Arrays.asList(filled(36)); // main
	public final List<class_1799> field_7548 = Arrays.asList(filled(4)); // armor
	public final List<class_1799> field_7544 = Arrays.asList(filled(1)); // offHand
	public int field_7545; // selectedSlot
	public class_1661(class_1657 player) { this.field_7546 = player; }
	private static class_1799[] filled(int n) { class_1799[] a = new class_1799[n]; Arrays.fill(a, class_1799.field_8037); return a; }
	public class_1799 method_7391() { return field_7547.get(field_7545); } // getMainHandStack
	// updateItems: inventory tick of every stack
	public void method_7381() {
		for (List<class_1799> list : List.of(field_7547, field_7548, field_7544))
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).method_7960()) list.get(i).method_7917(field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545);
	}
}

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
	public int method_5439() { return 41; } // size
	private List<class_1799> listFor(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
	private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
	public class_1799 method_5438(int slot) { return listFor(slot).get(index(slot)); } // getStack
	public void method_5447(int slot, class_1799 stack) { listFor(slot).set(index(slot), stack); } // setStack
	// insertStack: into the selected slot if empty, else the first empty main slot
	public boolean method_7394(class_1799 stack) {
		int slot = field_7547.get(field_7545).method_7960() ? field_7545 : field_7547.indexOf(class_1799.field_8037);
		if (slot < 0) return false;
		field_7547.set(slot, stack);
		return true;
	}
	// updateItems: inventory tick of every stack
	public void method_7381() {
		for (List<class_1799> list : List.of(field_7547, field_7548, field_7544))
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).method_7960()) list.get(i).method_7917(field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545);
	}
}

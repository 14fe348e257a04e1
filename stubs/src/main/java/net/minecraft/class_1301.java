// Stand-in for Minecraft's EntityPredicates, so the mod runs here.
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
	public static final Predicate<class_1297> field_6155 = e -> !e.method_7325(); // EXCEPT_SPECTATOR
	public static final Predicate<class_1297> field_6156 = e -> !(e instanceof class_1657 p) || !p.method_7325() && !p.method_7337(); // EXCEPT_CREATIVE_OR_SPECTATOR
	public static final Predicate<class_1297> field_6154 = class_1297::method_5805; // VALID_ENTITY
}

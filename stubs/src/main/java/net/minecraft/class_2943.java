// Stand-in for Minecraft's TrackedDataHandlerRegistry, so the mod runs here.
package net.minecraft;

import java.util.Optional;

public class class_2943 {
	public static final class_2941<Boolean> field_13323 = class_2941.of(); // BOOLEAN
	public static final class_2941<Integer> field_13327 = class_2941.of(); // INTEGER
	public static final class_2941<Optional<class_2680>> field_42236 = class_2941.of(); // OPTIONAL_BLOCK_STATE
}

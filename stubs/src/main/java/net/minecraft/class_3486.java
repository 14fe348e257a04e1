// Stand-in for Minecraft's FluidTags, so the mod runs here.
package net.minecraft;

public class class_3486 {
	public static final class_6862<class_3610> field_15517 = class_6862.method_40092(class_7924.field_41270, new class_2960("water"));
	public static final class_6862<class_3610> field_15518 = class_6862.method_40092(class_7924.field_41270, new class_2960("lava"));
}

// Stand-in for Minecraft's BlockTags, so the mod runs here.
package net.minecraft;

public class class_3481 {
	public static final class_6862<class_2248> field_15503 = class_6862.method_40092(class_7924.field_41254, new class_2960("leaves"));
	public static final class_6862<class_2248> field_15460 = class_6862.method_40092(class_7924.field_41254, new class_2960("enderman_holdable"));
}

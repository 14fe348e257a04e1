// Stand-in for Minecraft's LogoDrawer, so the mod runs here: draws the title logo through a DrawContext.
package net.minecraft;

public class class_8020 {
	public static final class_2960 field_41805 = new class_2960("minecraft", "textures/gui/title/minecraft.png"); // LOGO_TEXTURE
	private final boolean field_41811; // ignoreAlpha

	public class_8020(boolean ignoreAlpha) { this.field_41811 = ignoreAlpha; }

	public void method_48209(class_332 context, int screenWidth, float alpha) { // draw
		context.method_51422(1.0F, 1.0F, 1.0F, field_41811 ? 1.0F : alpha);
		context.method_25290(field_41805, screenWidth / 2 - 128, 30, 0.0F, 0.0F, 256, 44, 256, 64);
		context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
	}
}

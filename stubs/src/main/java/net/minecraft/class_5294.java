// Stand-in for Minecraft's DimensionEffects, so the mod runs here: client-side sky and fog settings of a dimension.
package net.minecraft;

public abstract class class_5294 {
	private final boolean darkened;

	public class_5294(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened) {
		this.darkened = darkened;
	}

	public boolean method_29993() { return darkened; } // isDarkened

	public float[] method_28109(float skyAngle, float tickDelta) { return null; } // getFogColorOverride

	public abstract class_243 method_28112(class_243 color, float sunHeight); // adjustFogColor

	public abstract boolean method_28110(int camX, int camY); // useThickFog

	// Overworld: the fog colour passes unchanged, no thick fog.
	public static class class_5297 extends class_5294 {
		public class_5297() { super(192.0F, true, class_5401.field_25640, false, false); }
		@Override public class_243 method_28112(class_243 color, float sunHeight) { return color; }
		@Override public boolean method_28110(int camX, int camY) { return false; }
	}

	// SkyType
	public enum class_5401 {
		field_25640 // NORMAL
	}
}

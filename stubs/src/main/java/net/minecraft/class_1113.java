// Stand-in for Minecraft's SoundInstance, so the mod runs here.
package net.minecraft;

public interface class_1113 {
	class_2960 method_4775(); // getId
	class_3419 method_4774(); // getCategory
	boolean method_4786(); // isRepeatable
	int method_4780(); // getRepeatDelay
	double method_4784(); // getX
	double method_4779(); // getY
	double method_4778(); // getZ

	// AttenuationType
	public enum class_1114 {
		field_5478, // NONE
		field_5476 // LINEAR
	}
}

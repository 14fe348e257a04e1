// Stand-in for Minecraft's Feature, so the mod runs here.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC extends class_3037> {
	private final Codec<FC> codec;
	public class_3031(Codec<FC> configCodec) { this.codec = configCodec; }
	public abstract boolean method_13151(class_5821<FC> context);
	// place at origin with the config (what a configured feature does)
	public boolean method_13151(class_5281 world, class_5819 random, class_2338 origin, FC config) { return method_13151(new class_5821<>(world, random, origin, config)); }
}

package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7184;

/**
 * The seven clips DemogorgonModel plays. Keyframes are art and are left out, so every clip is blank;
 * the lengths follow DemogorgonEntity's timings in ticks / 20: crawl-out 213, crawl-in 101, standing
 * attack 47, run attack 46. Idle, walk and run loop.
 */
@Environment(EnvType.CLIENT)
public class demogorgonmodelAnimation {
	public static final class_7184 run = class_7184.class_7185.method_41818(0.5F).method_41824().method_41821();

	public static final class_7184 walk = class_7184.class_7185.method_41818(1.0F).method_41824().method_41821();

	public static final class_7184 portalout = class_7184.class_7185.method_41818(10.65F).method_41821();

	public static final class_7184 portalin = class_7184.class_7185.method_41818(5.05F).method_41821();

	public static final class_7184 idle = class_7184.class_7185.method_41818(2.0F).method_41824().method_41821();

	public static final class_7184 attack = class_7184.class_7185.method_41818(2.35F).method_41821();

	public static final class_7184 runAttack = class_7184.class_7185.method_41818(2.3F).method_41821();
}

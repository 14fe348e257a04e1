// Stand-in for Minecraft's LookAtEntityGoal, so the mod runs here.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
	protected final class_1308 field_6484; // mob
	protected final Class<? extends class_1309> field_6485; // targetType
	protected final float field_6482; // range
	protected class_1297 target;
	private int lookTime;
	public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
		this.field_6484 = mob; this.field_6485 = targetType; this.field_6482 = range;
		method_6265(EnumSet.of(class_1352.class_4134.field_18406));
	}
	// now and then looks at the closest entity of the type within range
	public boolean method_6264() {
		// Unlike Minecraft, the mob's current target is not preferred.
		if (field_6484.method_6051().method_43057() >= 0.02F) return false;
		target = null;
		double best = Double.MAX_VALUE;
		for (class_1309 e : field_6484.method_37908().method_8390(field_6485, field_6484.method_5829().method_1009(field_6482, 3, field_6482), e -> e != field_6484 && e.method_5805())) {
			double d = field_6484.method_5858(e);
			if (d < best && d <= field_6482 * field_6482) { best = d; target = e; }
		}
		return target != null;
	}
	/**
	 * Minecraft's goal also stops once the target leaves range; this stub does not.
	 */
	public boolean method_6266() { return target.method_5805() && lookTime > 0; }
	public void method_6269() { lookTime = method_38847(40 + field_6484.method_6051().method_43048(40)); }
	public void method_6270() { target = null; }
	public void method_6268() { field_6484.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321()); lookTime--; }
}

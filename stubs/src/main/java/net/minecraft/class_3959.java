// Stand-in for Minecraft's RaycastContext, so the mod runs here.
package net.minecraft;

public class class_3959 {
	private final class_243 start, end;
	private final class_3960 shapeType;
	private final class_242 fluidHandling;
	private final class_3726 context;
	public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
		this.start = start; this.end = end; this.shapeType = shapeType; this.fluidHandling = fluidHandling;
		this.context = entity == null ? class_3726.method_16194() : class_3726.method_16195(entity);
	}
	public class_243 method_17750() { return start; }
	public class_243 method_17747() { return end; }
	// does the ray stop in this cell: a non-empty shape of the chosen type, or a fluid it does not ignore
	public boolean hits(class_1922 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		if (state.method_26215()) return false;
		class_265 shape = shapeType == class_3960.field_17558 ? state.method_26194(world, pos, context) : state.method_26172(world, pos, context);
		return !shape.method_1110() || fluidHandling != class_242.field_1348 && !state.method_26227().method_15769();
	}

	// ShapeType
	public enum class_3960 {
		field_17558, field_17559 // COLLIDER, OUTLINE
	}

	// FluidHandling
	public enum class_242 {
		field_1348 // NONE
	}
}

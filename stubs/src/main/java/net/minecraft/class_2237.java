// Stand-in for Minecraft's BlockWithEntity, so the mod runs here.
package net.minecraft;

// The world creates the block entity through method_10123 when the block is set.
public abstract class class_2237 extends class_2248 {
	protected class_2237(class_4970.class_2251 settings) { super(settings); }
	public abstract class_2586 method_10123(class_2338 pos, class_2680 state);
	public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
}

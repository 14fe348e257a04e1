// Stand-in for Minecraft's AbstractRedstoneGateBlock, so the mod runs here.
package net.minecraft;

// Plain: only a type here (the mod checks blocks against it); no gate block is registered.
public class class_2312 extends class_2248 {
	public class_2312(class_4970.class_2251 settings) { super(settings); }
}

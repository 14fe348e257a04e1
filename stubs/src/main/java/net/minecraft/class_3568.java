// Stand-in for Minecraft's LightingProvider, so the mod runs here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_3568 {
	protected final class_3558 blockLight;
	// positions passed to checkBlock (recorded)
	public final List<class_2338> checked = Collections.synchronizedList(new ArrayList<>());
	public class_3568(class_1937 world) { this.blockLight = new class_3558(world); }
	public void method_15513(class_2338 pos) { checked.add(pos.method_10062()); }
	public class_3558 method_15562() { return blockLight; }
}

// Stand-in for Minecraft's ChunkGenerator, so the mod runs here.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Generates nothing; locates the structure starts the host placed with addStructureStart.
public class class_2794 {
	public record Start(class_2338 pos, class_6880<class_3195> structure) {}
	public final List<Start> starts = new CopyOnWriteArrayList<>();
	public void addStructureStart(class_6880<class_3195> structure, class_2338 pos) { starts.add(new Start(pos, structure)); }
	// radius in chunks; nearest start of one of the structures
	public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center, int radius, boolean skipReferenced) {
		Start best = null;
		double bestD = Double.MAX_VALUE;
		for (Start s : starts) {
			boolean wanted = false;
			for (class_6880<class_3195> e : structures) wanted |= e.comp_349() == s.structure().comp_349();
			int dcx = Math.abs((s.pos().method_10263() >> 4) - (center.method_10263() >> 4)), dcz = Math.abs((s.pos().method_10260() >> 4) - (center.method_10260() >> 4));
			double d = s.pos().method_10262(center);
			if (wanted && Math.max(dcx, dcz) <= radius && d < bestD) { best = s; bestD = d; }
		}
		return best == null ? null : Pair.of(best.pos(), best.structure());
	}
}

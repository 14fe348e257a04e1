// Stand-in for Minecraft's GoalSelector, so the mod runs here.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_1355 {
	// PrioritizedGoal
	public static class class_4135 {
		public final int priority;
		public final class_1352 goal;
		boolean running;
		class_4135(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
		boolean canBeReplacedBy(class_4135 other) { return goal.method_6267() && other.priority < priority; }
		void start() { if (!running) { running = true; goal.method_6269(); } }
		void stop() { if (running) { running = false; goal.method_6270(); } }
	}

	private final Set<class_4135> goals = new LinkedHashSet<>();
	private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

	public void method_6277(int priority, class_1352 goal) { goals.add(new class_4135(priority, goal)); } // add

	// full tick: stop goals that should not continue, start those that can, then tick the running ones
	public void method_6275() {
		// There are no disabled controls here; Minecraft's GoalSelector also stops running goals
		// that use a control switched off on the selector.
		for (class_4135 g : goals) if (g.running && !g.goal.method_6266()) { g.stop(); goalsByControl.values().removeIf(h -> h == g); }
		for (class_4135 g : goals) {
			if (g.running) continue;
			boolean free = true;
			for (class_1352.class_4134 c : g.goal.method_6271()) { class_4135 h = goalsByControl.get(c); if (h != null && h != g && !h.canBeReplacedBy(g)) { free = false; break; } }
			if (!free || !g.goal.method_6264()) continue;
			for (class_1352.class_4134 c : g.goal.method_6271()) { class_4135 h = goalsByControl.get(c); if (h != null && h != g) { h.stop(); goalsByControl.values().removeIf(x -> x == h); } goalsByControl.put(c, g); }
			g.start();
		}
		method_33855(true);
	}
	// ticks running goals (only every-tick goals unless all)
	public void method_33855(boolean all) {
		for (class_4135 g : goals) if (g.running && (all || g.goal.method_38846())) g.goal.method_6268();
	}
}

// Stand-in for Minecraft's RegistryEntryList, so the mod runs here.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
	List<class_6880<T>> entries();
	default Iterator<class_6880<T>> iterator() { return entries().iterator(); }
	@SafeVarargs
	static <T> class_6885<T> method_40246(class_6880<T>... entries) { List<class_6880<T>> l = List.of(entries); return () -> l; }
}

// Stand-in for Minecraft's ItemGroup, so the mod runs here.
package net.minecraft;

public class class_1761 {
	// Entries
	public interface class_7704 {
		void method_45417(class_1799 stack, class_1761.class_7705 visibility);
		default void method_45421(class_1935 item) { method_45417(new class_1799(item), class_7705.field_40191); } // add
	}
	// StackVisibility
	public enum class_7705 { field_40191 } // PARENT_AND_SEARCH_TABS
}

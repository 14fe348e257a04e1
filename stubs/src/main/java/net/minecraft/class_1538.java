// Stand-in for Minecraft's LightningEntity, so the mod runs here.
package net.minecraft;

public class class_1538 extends class_1297 {
	private int remaining = 8; // ticks it stays
	public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }
	@Override protected void method_5693() {}
	@Override protected void method_5749(class_2487 nbt) {}
	@Override protected void method_5652(class_2487 nbt) {}

	// tick: thunder and impact on the first tick, fire at the strike, gone after a few ticks
	@Override
	public void method_5773() {
		super.method_5773();
		class_1937 world = method_37908();
		if (field_6012 == 1) {
			world.method_8486(method_23317(), method_23318(), method_23321(), class_3417.field_14865, class_3419.field_15252, 10000.0F, 0.8F + world.field_9229.method_43057() * 0.2F, false);
			world.method_8486(method_23317(), method_23318(), method_23321(), class_3417.field_14956, class_3419.field_15252, 2.0F, 0.5F + world.field_9229.method_43057() * 0.2F, false);
			if (!world.field_9236) method_6960(4);
		}
		if (--remaining <= 0) method_31472();
	}

	// spawnFire: fire at the struck block and on a few random neighbours, where there is air
	protected void method_6960(int spreadAttempts) {
		class_1937 world = method_37908();
		class_2338 pos = method_24515();
		if (world.method_8320(pos).method_26215()) world.method_8501(pos, class_2246.field_10036.method_9564());
		for (int i = 0; i < spreadAttempts; i++) {
			class_2338 p = pos.method_10069(field_5974.method_43048(3) - 1, field_5974.method_43048(3) - 1, field_5974.method_43048(3) - 1);
			if (world.method_8320(p).method_26215() && !world.method_8320(p.method_10074()).method_26215()) world.method_8501(p, class_2246.field_10036.method_9564());
		}
	}
}

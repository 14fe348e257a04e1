// Stand-in for Minecraft's SwordItem, so the mod runs here.
package net.minecraft;

public class class_1829 extends class_1792 {
	private final class_1832 material;
	private final float attackDamage, attackSpeed;
	public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(settings.method_7898(material.method_8025()));
		this.material = material;
		this.attackDamage = attackDamage + material.method_8028();
		this.attackSpeed = attackSpeed;
	}
	public class_1832 method_8022() { return material; } // getMaterial
	public float method_8020() { return attackDamage; } // getAttackDamage
	public float attackSpeed() { return attackSpeed; }
}

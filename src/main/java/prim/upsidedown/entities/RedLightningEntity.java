/*
 * Subclass of class_1538 that adds no state or behaviour; the constructor and method_5773 only
 * pass through to the superclass.
 */
package prim.upsidedown.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;

public class RedLightningEntity extends class_1538 {
    public RedLightningEntity(class_1299<? extends class_1538> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}

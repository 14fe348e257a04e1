/*
 * Creates the knife and flashlight items at class load. registerItems() adds each one to the item
 * registry and appends it to the same vanilla creative tab. A tab listener runs when the tab's
 * entries are built, not at registration time.
 */
package prim.upsidedown.core;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import prim.upsidedown.items.FlashlightItem;
import prim.upsidedown.items.KnifeItem;

public class UDMItems {



    /**
     * Knife uses a vanilla tool material, with 3 and -2.0 as its damage and attack-speed
     * arguments. Both items cap the stack size at 1.
     */
    public static final class_1792 KNIFE = new KnifeItem(class_1834.field_8923,3, -2.0f, new class_1792.class_1793().method_7889(1));
    public static final class_1792 FLASHLIGHT =  new FlashlightItem(new class_1792.class_1793().method_7889(1));

    public static void registerItems() {

        // Each item is registered before its tab listener is added, so the listener only ever sees
        // registered items.
        class_2378.method_10230(class_7923.field_41178, new class_2960("prims-upside-down-mod", "knife"), KNIFE);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(KNIFE));
        class_2378.method_10230(class_7923.field_41178, new class_2960("prims-upside-down-mod", "flashlight"), FLASHLIGHT);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(FLASHLIGHT));

    }
}

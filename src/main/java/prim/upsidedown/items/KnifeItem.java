package prim.upsidedown.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import prim.upsidedown.core.UDMEffects;

/**
 * Sword-like item. Using it costs the holder health and durability and restarts the bleeding
 * effect.
 */
public class KnifeItem extends class_1829 {
    public KnifeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Everything below runs on the server only. The cast to class_3218 depends on this check.
        if (!world.field_9236) {
            // Deal 2.0F damage to the player (one heart)
            class_3218 serverWorld = (class_3218) user.method_37908();  // Get the ServerWorld
            class_1282 bleedingDamageSource = serverWorld.method_48963().method_48830();
            // Keep the player alive when the game rule is enabled: the cut then stops at 1 health,
            // so it never kills. Otherwise the player may die.
            boolean keepAlive = user.method_37908().method_8450().method_8355(class_1928.field_19389);
            user.method_5643(bleedingDamageSource, keepAlive ? Math.max(0.0F, Math.min(2.0F, user.method_6032() - 1.0F)) : 2.0F);

            // Reapply the bleeding effect for 20 seconds (400 ticks)
            user.method_6016(UDMEffects.BLEEDING);
            class_1293 bleedingEffect = new class_1293(UDMEffects.BLEEDING, 400, 0); // 400 ticks = 20 seconds
            user.method_6092(bleedingEffect);

            // Damage the knife item by 1 point
            itemStack.method_7956(1, user, p -> p.method_20236(hand));
        }
        // Reports success on both client and server.
        return new class_1271<>(class_1269.field_5812, itemStack);
    }
}

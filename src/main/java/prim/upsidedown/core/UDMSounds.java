/*
 * Registers each sound event as a static field while the class initializes, in declaration order.
 * initialize() has an empty body. Calling it only forces that initialization, and it must happen
 * before any field here is used by game code. Each name is turned into an id by
 * PrimsUpsideDownMod.id and registered in the sound event registry.
 */
package prim.upsidedown.core;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import prim.upsidedown.PrimsUpsideDownMod;

public class UDMSounds {

    public static final class_3414 DEMOGORGON_PREPARE = register("entity.demogorgon.prepare");

    public static final class_3414 DEMOGORGON_ROAR = register("entity.demogorgon.roar");

    public static final class_3414 DEMOGORGON_AMBIENT = register("entity.demogorgon.ambient");

    public static final class_3414 DEMOGORGON_HURT = register("entity.demogorgon.hurt");

    public static final class_3414 DEMOGORGON_DEATH = register("entity.demogorgon.death");

    public static final class_3414 LIGHTNING_01 = register("ambience.lightning_01");

    public static final class_3414 LIGHTNING_02 = register("ambience.lightning_02");

    public static final class_3414 LIGHTNING_03 = register("ambience.lightning_03");


    public static final class_3414 UPSIDE_DOWN_AMBIENCE = register("ambience.upside_down");
    public static final class_3414 GATE_LOOP_SOUND = register("gate.gate_loop");

    /**
     * An empty body is enough, because invoking any static method initializes the class and runs
     * every register call above.
     */
    public static void initialize() {}

    /**
     * Dotted names such as "gate.gate_loop" are passed unchanged to PrimsUpsideDownMod.id to form
     * the registry id.
     */
    private static class_3414 register(String name) {
        return register(PrimsUpsideDownMod.id(name));
    }

    /**
     * The sound event is created with the same id it is registered under. A duplicate name would
     * try to register a second entry under one id.
     */
    private static class_3414 register(class_2960 id) {
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}

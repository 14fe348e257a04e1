/*
 * Modes a player toggles between; only ENTITIES lets grab requests act.
 */
package prim.upsidedown.powers;

public enum TelekinesisMode {
    NONE,
    ENTITIES
}

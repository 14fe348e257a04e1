package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Shape categories by how many sides connect, matching the texture folders.
 */
@Environment(EnvType.CLIENT)
public enum VineType {
    STRAIGHT, // Noord + Zuid of Oost + West
    CORNER,   // Noord + Oost, etc.
    T,        // Drie Richtingen
    CROSS,    // Vier Richtingen
    SINGLE    // Een Richting
}

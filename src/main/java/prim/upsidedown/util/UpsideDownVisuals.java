package prim.upsidedown.util;

import net.minecraft.class_243;

public class UpsideDownVisuals {
    /**
     * Ranges from 0 to 1, and is 1 right after triggerFlash.
     */
    public static float flashIntensity = 0.0f;

    // Trigger the flash effect
    public static void triggerFlash() {
        flashIntensity = 1.0f; // Set to max intensity on trigger
    }

    // Update the flash intensity gradually
    public static void tick() {
        // Falls by 0.1 per tick, so a flash at 1.0 reaches 0 after about ten ticks. It is clamped
        // so it never goes below 0.
        if (flashIntensity > 0.0f) {
            flashIntensity -= 0.1f; // Decrease gradually
            if (flashIntensity < 0.0f) {
                flashIntensity = 0.0f;
            }
        }
    }

    // Apply the intensity to a given color
    public static class_243 getFlashedColor(class_243 original, class_243 flashColor) {
        if (flashIntensity > 0.0f) {
            return original.method_35590(flashColor, flashIntensity);
        }
        return original;
    }
}

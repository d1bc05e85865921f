/*
 * Draws ExhaustionTracker's simulated saturation as a sprite overlay on the ten food slots, right
 * to left, two points per slot. It uses the same seeded shake offsets as the preview renderer so
 * both overlays line up with the food bar. Partial slots are clipped so the fill grows from the
 * slot's right edge.
 */
package deus.hungerreminder.hudoverlays;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class StaticSaturationRenderer {

    private static final Random RAND = new Random();

    public static void render(GuiGraphics guiGraphics, int right, int top, int guiTicks, boolean hasHunger, int food, Identifier fullSaturationSprite) {
        // Use simulated saturation
        float simulatedSaturation = ExhaustionTracker.getSimulatedSaturation();

        // Draw the saturation overlay slot by slot
        for (int i = 0; i < 10; ++i) {
            // Slot i covers saturation points 2i to 2i+2; values of 2 or more mean the slot is
            // full.
            float slotSat = simulatedSaturation - (i * 2);

            if (slotSat <= 0) continue; // Empty slot, leave base bar intact

            int x = right - i * 8 - 9;

            // Shake logic to match vanilla food bar
            int yOffset = 0;
            if (hasHunger && (guiTicks % (food * 3 + 1)) == 0) {
                RAND.setSeed(guiTicks * 312871L + i * 12345);
                yOffset = RAND.nextInt(3) - 1;
            }
            if (food <= 4) {
                RAND.setSeed(guiTicks * 54321L + i * 98765);
                yOffset += RAND.nextInt(3) - 1;
            }
            int y = top + yOffset;

            if (slotSat >= 2.0f) {
                // Draw full drumstick
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, fullSaturationSprite, x, y, 9, 9);
            } else {
                // Draw partial drumstick using scissoring
                int renderWidth = Math.round((slotSat / 2.0f) * 9.0f);
                if (renderWidth > 0) {
                    guiGraphics.enableScissor(x + 9 - renderWidth, y, x + 9, y + 9);
                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, fullSaturationSprite, x, y, 9, 9);
                    guiGraphics.disableScissor();
                }
            }
        }
    }
}

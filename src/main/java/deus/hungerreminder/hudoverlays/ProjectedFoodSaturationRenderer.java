/*
 * Draws a pulsing preview over the food bar of what eating the held food would add. The main hand
 * is used, falling back to the offhand when the main hand has no food component, and nothing is
 * drawn unless the chosen item has both a food and a consumable component. Projected food is
 * capped at 20, and projected saturation starts from ExhaustionTracker's estimate and is capped at
 * the projected food. Ten slots of two points each are drawn right to left, and only the part the
 * food would add is shown.
 */
package deus.hungerreminder.hudoverlays;

import deus.hungerreminder.Config;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class ProjectedFoodSaturationRenderer {

    private static final Random RAND = new Random();

    public static void render(GuiGraphics guiGraphics, int right, int top, int guiTicks, LocalPlayer player, boolean hasHunger, int food, Identifier fullSaturationSprite) {
        float simulatedSaturation = ExhaustionTracker.getSimulatedSaturation();

        ItemStack heldItem = player.getMainHandItem();
        FoodProperties carriedFood = heldItem.get(DataComponents.FOOD);
        Consumable consumable = heldItem.get(DataComponents.CONSUMABLE);
        if (carriedFood == null) {
            heldItem = player.getOffhandItem();
            carriedFood = heldItem.get(DataComponents.FOOD);
            consumable = heldItem.get(DataComponents.CONSUMABLE);
        }

        if (carriedFood == null || consumable == null) return;

        // True when any consume effect applies Hunger, so the preview switches to the
        // hunger-tinted drumsticks.
        boolean canInflictHunger = consumable.onConsumeEffects().stream()
                .filter(ApplyStatusEffectsConsumeEffect.class::isInstance)
                .map(ApplyStatusEffectsConsumeEffect.class::cast)
                .flatMap(statusEffect -> statusEffect.effects().stream())
                .anyMatch(instance -> instance.is(MobEffects.HUNGER));

        int nutrition = carriedFood.nutrition();
        float foodSaturation = carriedFood.saturation();

        float projectedFood = Math.min(20, food + nutrition);
        // Example: food 16 plus nutrition 6 gives projectedFood 20; saturation 3 plus 7.2 gives
        // 10.2, which is under 20 and is kept.
        float projectedSat = Math.min(simulatedSaturation + foodSaturation, projectedFood);

        // Pulse logic
        float minAlpha = 0.2f;
        float maxAlpha = 1.0f;
        double speed = Config.HUD_OVERLAY.previewOverlaySpeed().getAsInt();
        // The sine maps time to a wave in 0..1, so alpha swings between 0.2 and 1.0; a wave of 0.5
        // gives alpha 0.6, which becomes 153.
        float wave = (float) (0.5 + 0.5 * Math.sin(Util.getMillis() / speed));
        float alphaFloat = minAlpha + (maxAlpha - minAlpha) * wave;
        int alphaInt = Math.clamp((int) (alphaFloat * 255), 0, 255);
        // White with the pulse alpha in the top byte, so the sprite keeps its own colours and only
        // fades.
        int argbColor = (alphaInt << 24) | 0xFFFFFF;

        boolean displayHunger = hasHunger || canInflictHunger;
        Identifier fullFoodSprite = Identifier.withDefaultNamespace(displayHunger ? "hud/food_full_hunger" : "hud/food_full");
        Identifier halfFoodSprite = Identifier.withDefaultNamespace(displayHunger ? "hud/food_half_hunger" : "hud/food_half");

        for (int i = 0; i < 10; ++i) {
            int idx = i * 2;
            float pSatSlot = projectedSat - idx;
            float cSatSlot = simulatedSaturation - idx;

            // Slot 0 sits at the right edge and each further slot is 8 px to the left.
            int x = right - i * 8 - 9;

            // Shake logic to match vanilla food bar
            int yOffset = 0;
            // The seed comes from the tick and the slot index, so each slot's jitter of -1..1
            // repeats exactly within a tick. At food 4 or less a second offset is added, giving up
            // to ±2.
            if (hasHunger && (guiTicks % (food * 3 + 1)) == 0) {
                RAND.setSeed(guiTicks * 312871L + i * 12345);
                yOffset = RAND.nextInt(3) - 1;
            }
            if (food <= 4) {
                RAND.setSeed(guiTicks * 54321L + i * 98765);
                yOffset += RAND.nextInt(3) - 1;
            }
            int y = top + yOffset;

            // Food drumsticks: only drawn in the slots the food would newly fill
            if (Config.HUD_OVERLAY.isPreviewFoodDisplayEnabled().getAsBoolean() && projectedFood > idx && food <= idx + 1) {
                Identifier sprite = (projectedFood > idx + 1) ? fullFoodSprite : halfFoodSprite;
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x, y, 9, 9, argbColor);
            }

            // Saturation: only the part between current and projected
            if (Config.HUD_OVERLAY.isPreviewSatDisplayEnabled().getAsBoolean() && pSatSlot > 0 && cSatSlot < 2) {

                // Calculate current and projected drawn widths
                float safeCurrentSat = Math.clamp(cSatSlot, 0, 2);
                // Widths run from 0 to 9 px. Example: a current slot value of 1 gives 4.5, which
                // rounds to 5, and a projected value of 5 clamps to 2, giving 9; the scissor then
                // spans x to x+4.
                int startWidth = Math.round((safeCurrentSat / 2f) * 9f);

                float safeProjectedSat = Math.clamp(pSatSlot, 0, 2);
                int endWidth = Math.round((safeProjectedSat / 2f) * 9f);

                // Rounding can make both widths equal, and then there is no added sliver to draw.
                if (endWidth > startWidth) {
                    int scissorXStart = x + 9 - endWidth;
                    int scissorXEnd = x + 9 - startWidth;

                    guiGraphics.enableScissor(scissorXStart, y, scissorXEnd, y + 9);
                    guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, fullSaturationSprite, x, y, 9, 9, argbColor);
                    guiGraphics.disableScissor();
                }
            }
        }
    }
}

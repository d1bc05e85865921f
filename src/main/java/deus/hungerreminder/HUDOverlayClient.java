/*
 * Adds a client-only HUD layer just above the vanilla food bar that draws saturation information.
 * On every frame it skips players who cannot be hurt or who ride a living mount. It then derives
 * the screen anchor and the player's food state, and passes them to the static saturation renderer
 * and the projected renderer according to the overlay config flags.
 */
package deus.hungerreminder;

import deus.hungerreminder.hudoverlays.ProjectedFoodSaturationRenderer;
import deus.hungerreminder.hudoverlays.StaticSaturationRenderer;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = HungerReminder.MODID, value = Dist.CLIENT)
public class HUDOverlayClient {

    /**
     * The same sprite id is passed to both renderers.
     */
    private static final Identifier FULL_SATURATION_SPRITE = Identifier.fromNamespaceAndPath(HungerReminder.MODID, "hud/saturation_full");

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Registering above FOOD_LEVEL makes this layer draw after the food bar, so it paints over
        // it.
        event.registerAbove(
                VanillaGuiLayers.FOOD_LEVEL,
                Identifier.fromNamespaceAndPath(HungerReminder.MODID, "saturation_overlay"),
                (guiGraphics, deltaTracker) -> {
                    Minecraft mc = Minecraft.getInstance();
                    // requireNonNull throws if gameMode is null instead of skipping the frame.
                    if (!(mc.player instanceof LocalPlayer player) || !Objects.requireNonNull(mc.gameMode).canHurtPlayer() || player.getVehicle() instanceof LivingEntity) {
                        return; // On n'affiche pas si le joueur ne peut pas subir de dégâts ou chevauche une monture
                    }
                    // Position de la HUD au dessus de la barre de faim
                    int right = guiGraphics.guiWidth() / 2 + 91;
                    // right is 91 pixels right of the screen centre, and top is derived from
                    // rightHeight, the stacked height of the right-side HUD rows.
                    int top = guiGraphics.guiHeight() - mc.gui.rightHeight + 10;
                    // Informations sur la nourriture du joueur
                    int food = player.getFoodData().getFoodLevel();
                    boolean hasHunger = player.hasEffect(MobEffects.HUNGER);
                    // The GUI tick counter is passed along as the renderers' animation clock.
                    int guiTicks = mc.gui.getGuiTicks();

                    // On affiche la saturation
                    if (Config.HUD_OVERLAY.isSatDisplayEnabled().getAsBoolean()) {
                        StaticSaturationRenderer.render(guiGraphics, right, top, guiTicks, hasHunger, food, FULL_SATURATION_SPRITE);
                    }

                    // Afficher les previews
                    if (Config.HUD_OVERLAY.isPreviewFoodDisplayEnabled().getAsBoolean() || Config.HUD_OVERLAY.isPreviewSatDisplayEnabled().getAsBoolean()) {
                        // Called when either preview flag is on. The player is passed in addition
                        // to what the static renderer gets.
                        ProjectedFoodSaturationRenderer.render(guiGraphics, right, top, guiTicks, player, hasHunger, food, FULL_SATURATION_SPRITE);
                    }
                }
        );
    }
}

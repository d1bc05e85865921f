/*
 * Keeps a client-side estimate of saturation by copying the exhaustion the player builds up from
 * the Hunger effect, sprinting, swimming, jumping and attacking, and taking one saturation point
 * off for every 4.0 exhaustion. The per-tick handler resyncs the estimate whenever the real
 * saturation changes, and it treats any drop in food or saturation as the server having spent 4.0
 * exhaustion. All state is static and shared by every handler, so login and logout reset it before
 * a new session's snapshots are compared. Renderers read the result through
 * getSimulatedSaturation.
 */
package deus.hungerreminder.hudoverlays;

import deus.hungerreminder.HungerReminder;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = HungerReminder.MODID, value = Dist.CLIENT)
public class ExhaustionTracker {
    /**
     * The estimate the HUD shows: it is replaced by the real value when that changes, lowered by
     * addExhaustion, and never pushed below 0 there.
     */
    private static float simulatedSaturation = 0.0f;
    private static float simulatedExhaustion = 0.0f;

    // Snapshots and memory
    private static float lastRealSaturation = -1.0f;
    /**
     * A value of -1 means no snapshot has been taken yet, so the first tick after a reset is never
     * counted as a drop.
     */
    private static int lastFoodLevel = -1;
    /**
     * Horizontal position from the previous tick; Y is not tracked, so vertical movement adds no
     * exhaustion.
     */
    private static double lastX, lastZ;

    @SubscribeEvent
    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        resetTrackerState();
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        resetTrackerState();
    }

    private static void resetTrackerState() {
        simulatedExhaustion = 0.0f;
        simulatedSaturation = 0.0f;
        lastRealSaturation = -1.0f;
        lastFoodLevel = -1;
        lastX = 0.0;
        lastZ = 0.0;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof LocalPlayer player)) return;

        int currentFood = player.getFoodData().getFoodLevel();
        float currentSat = player.getFoodData().getSaturationLevel();
        // Captured before the sync below overwrites lastRealSaturation, so the drop check compares
        // against last tick's value.
        float previousSat = lastRealSaturation;

        // If the server sent a raw saturation update, sync to avoid desync
        if (currentSat != lastRealSaturation) {
            lastRealSaturation = currentSat;
            simulatedSaturation = currentSat;
        }

        // 1. Food or saturation dropped: the server consumed 4.0 exhaustion
        boolean foodOrSaturationDropped = (lastFoodLevel != -1 && currentFood < lastFoodLevel)
                || (previousSat != -1.0f && currentSat < previousSat);

        if (foodOrSaturationDropped) {
            // Clamped at zero: with 1.5 simulated exhaustion, a drop leaves 0, not -2.5.
            simulatedExhaustion = Math.max(0.0f, simulatedExhaustion - 4.0f);
        }

        lastFoodLevel = currentFood;

        // 2. Hunger effect passive exhaustion
        MobEffectInstance hungerEffect = player.getEffect(MobEffects.HUNGER);
        if (hungerEffect != null) {
            int amplifier = hungerEffect.getAmplifier();
            // Amplifier 0 gives 0.005 per tick and amplifier 1 gives 0.01.
            float exhaustionPerTick = 0.005f * (amplifier + 1);
            addExhaustion(exhaustionPerTick);
        }

        // 3. Movement exhaustion
        double dx = player.getX() - lastX;
        double dz = player.getZ() - lastZ;
        double distance = Math.sqrt(dx * dx + dz * dz);

        // Only swimming and sprinting count, so walking adds nothing. Swimming is checked first,
        // so sprint-swimming uses the lower rate: 0.3 blocks sprinted adds 0.03, while 0.3 blocks
        // swum adds 0.003.
        if (distance > 0) {
            if (player.isSwimming()) {
                addExhaustion(0.01f * (float)distance);
            } else if (player.isSprinting()) {
                addExhaustion(0.1f * (float)distance);
            }
        }

        lastX = player.getX();
        lastZ = player.getZ();
    }

    @SubscribeEvent
    public static void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        // A sprint-jump adds four times the exhaustion of a plain jump.
        if (!(event.getEntity() instanceof LocalPlayer player)) return;
        if (player.isSprinting()) {
            addExhaustion(0.2f);
        } else {
            addExhaustion(0.05f);
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof LocalPlayer)) return;
        addExhaustion(0.1f);
    }

    // Accumulates exhaustion; every 4.0 consumes one point of saturation
    private static void addExhaustion(float amount) {
        simulatedExhaustion += amount;

        // A loop rather than one subtraction, so large amounts consume several points. Exhaustion
        // is still spent while saturation is already 0.
        while (simulatedExhaustion >= 4.0f) {
            simulatedExhaustion -= 4.0f;
            if (simulatedSaturation > 0.0f) {
                simulatedSaturation = Math.max(0.0f, simulatedSaturation - 1.0f);
            }
        }
    }

    public static float getSimulatedSaturation() {
        return simulatedSaturation;
    }
}

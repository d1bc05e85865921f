package deus.hungerreminder;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

//Main client-mod class
@Mod(value = HungerReminder.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = HungerReminder.MODID, value = Dist.CLIENT)
public class HungerReminderClient {
    /**
     * Food level from the previous tick. It is overwritten on the first tick of each player, so
     * the initial 20 never counts as a crossing.
     */
    private static int previousHunger = 20; // Variable to store the previous hunger level
    /**
     * The panic sound currently playing, kept so it can be stopped. It is null when none is
     * playing.
     */
    private static SimpleSoundInstance panicAlert = null;
    /**
     * Ticks left before the panic sound plays again. It counts down only on ticks spent in danger.
     */
    private static int panicMusicCooldown = 0;
    private static final int PANIC_MUSIC_LENGTH_TICKS = 300;
    private static Player lastPlayer = null;

    /**
     * These start at -100 so the 60-tick cooldown passes at once: at tick 0, 0 - (-100) = 100 >=
     * 60.
     */
    private static int lastTextDisplayedTick = -100;
    private static int lastSoundPlayedTick = -100;
    private static int lastAnimatedDisplayedTick = -100;


    // Constructor is called first, when mod is loaded, it registers the config file and the config screen, also call sounds
    public HungerReminderClient(IEventBus eventbus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        Sounds.SOUND_EVENTS.register(eventbus);
    }

    // Method executed for each player and update function (20 tick per seconds)
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance(); // Retrieve game instance
        Player player = event.getEntity(); // Cause PlayerTickEvent.Post is executed for each player
        int currentTick = player.tickCount;
        // The tick event fires for every player in the client world, so only the local player is
        // handled. Players who cannot be hurt, such as spectators, get no alerts.
        if (player != Minecraft.getInstance().player || !Objects.requireNonNull(mc.gameMode).canHurtPlayer()) {
            // If player != main player (launching user)
            // or if the player cannot take damage (ex: spectator)
            // ==> don't execute the function
            return;
        }

        // Alias to simplify code readability
        int currentHunger = player.getFoodData().getFoodLevel();

        // A new player object restarts tickCount at 0. Tick values stored from the old one would
        // then make the cooldown difference negative and block alerts, so all state is reset and
        // any panic sound is stopped.
        if (lastPlayer != player) {
            lastPlayer = player;
            previousHunger = currentHunger;

            if (panicAlert != null) {
                Minecraft.getInstance().getSoundManager().stop(panicAlert);
                panicAlert = null;
            }
            panicMusicCooldown = 0;
            // A new player counts its ticks from 0 again
            lastTextDisplayedTick = -100;
            lastSoundPlayedTick = -100;
            lastAnimatedDisplayedTick = -100;
        }

        boolean useGeneral = Config.GLOBAL_SETTINGS.isEnabled().getAsBoolean();
        int animatedThreshold = useGeneral ? Config.GLOBAL_SETTINGS.threshold().getAsInt() : Config.ANIMATED_NOTIFICATION.threshold().getAsInt();
        // 60 ticks is 3 seconds between two alerts of the same kind, so a threshold crossing and a
        // delay tick that land close together fire only once.
        int minimumCooldown = 60;

        if (Config.TEXT_NOTIFICATION.isEnabled().getAsBoolean()) {
            int textThreshold = useGeneral ? Config.GLOBAL_SETTINGS.threshold().getAsInt() : Config.TEXT_NOTIFICATION.threshold().getAsInt();

            // Without general settings, the text alert covers levels down to and including the
            // animated threshold and leaves lower levels to the animated alert.
            if (currentHunger <= textThreshold && (useGeneral || currentHunger >= animatedThreshold)) {
                if (Config.TEXT_NOTIFICATION.useHungerAsDelay().getAsBoolean()) {

                    // Calculs de l'icône de nourriture actuelle et précédente (1 icône = (hunger + 1) / 2)
                    int currentFoodIcon = (currentHunger + 1) / 2;
                    int previousFoodIcon = (previousHunger + 1) / 2;

                    // Half icons count as whole ones: 7 -> 4, 6 -> 3, 5 -> 3. A drop from 7 to 6
                    // fires, but a drop from 6 to 5 does not.
                    if (previousFoodIcon > currentFoodIcon) {
                        // Cooldown de sécurité
                        if (currentTick - lastTextDisplayedTick >= minimumCooldown) {
                            player.displayClientMessage(Component.translatable("hungerreminder.message.hungry"), true);
                            lastTextDisplayedTick = currentTick;
                        }
                    }
                } else {
                    int textDelay = useGeneral ? Config.GLOBAL_SETTINGS.delay().getAsInt() : Config.TEXT_NOTIFICATION.delay().getAsInt();
                    // True only on the first tick at or below the threshold, because
                    // previousHunger still holds last tick's level.
                    boolean crossedTextThreshold = previousHunger > textThreshold; // We verify if the previous hunger was still above the threshold
                    // Repeats every delay ticks, e.g. 300 gives every 15 seconds. The config keeps
                    // delay >= 1.
                    boolean isTextTick = (player.tickCount % textDelay == 0); // We verify if we are between two hunger delays

                    // We launch the functions
                    if (crossedTextThreshold || isTextTick) {
                        if (currentTick - lastTextDisplayedTick >= minimumCooldown) {
                            player.displayClientMessage(Component.translatable("hungerreminder.message.hungry"), true);
                            lastTextDisplayedTick = currentTick;
                        }
                    }
                }
            }
        }

        // COPY OF LAST IF FOR SOUND
        if (Config.SOUND_NOTIFICATION.isEnabled().getAsBoolean()) {
            // Alias
            int soundThreshold = useGeneral ? Config.GLOBAL_SETTINGS.threshold().getAsInt() : Config.SOUND_NOTIFICATION.threshold().getAsInt();
            // Verify if it doesn't overwhelm with animated threshold condition (general settings share one threshold)
            if (currentHunger <= soundThreshold && (useGeneral || currentHunger > animatedThreshold)) {

                // Works like the text branch, except that sound stops strictly above the animated
                // threshold. At that level only the animated alert sounds.
                if (Config.SOUND_NOTIFICATION.useHungerAsDelay().getAsBoolean()) {

                    int currentFoodIcon = (currentHunger + 1) / 2;
                    int previousFoodIcon = (previousHunger + 1) / 2;

                    if (previousFoodIcon > currentFoodIcon) {
                        if (currentTick - lastSoundPlayedTick >= minimumCooldown) {
                            player.playSound(Sounds.HUNGER_ALERT.value(), 1.0F, 1.0F);
                            lastSoundPlayedTick = currentTick;
                        }
                    }
                } else {
                    int soundDelay = useGeneral ? Config.GLOBAL_SETTINGS.delay().getAsInt() : Config.SOUND_NOTIFICATION.delay().getAsInt();
                    boolean crossedSoundThreshold = previousHunger > soundThreshold; // We verify if the previous hunger was still above the threshold
                    boolean isSoundTick = (player.tickCount % soundDelay == 0); // We verify if we are between two hunger delays

                    if (crossedSoundThreshold || isSoundTick) {
                        if (currentTick - lastSoundPlayedTick >= minimumCooldown) {
                            player.playSound(Sounds.HUNGER_ALERT.value(), 1.0F, 1.0F);
                            lastSoundPlayedTick = currentTick;
                        }
                    }
                }
            }
        }

        if (Config.ANIMATED_NOTIFICATION.isEnabled().getAsBoolean()) {
            if (currentHunger <= animatedThreshold) {
                // Fires only on a drop into a lower food icon at or under the animated threshold,
                // at most once per 60 ticks.
                if (currentHunger < previousHunger) {

                    int currentFoodIcon = (currentHunger + 1) / 2;
                    int previousFoodIcon = (previousHunger + 1) / 2;

                    if (previousFoodIcon > currentFoodIcon) {
                        // Cooldown de sécurité
                        if (currentTick - lastAnimatedDisplayedTick >= minimumCooldown) {
                            // Sound and animation
                            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.SCULK_SHRIEKER_SHRIEK, 1.0F, 1.0F));
                            Minecraft.getInstance().gameRenderer.displayItemActivation(Items.ROTTEN_FLESH.getDefaultInstance());

                            // Message
                            player.displayClientMessage(
                                    Component.translatable("hungerreminder.message.starving")
                                            .withStyle(ChatFormatting.RED)
                                            .withStyle(ChatFormatting.BOLD),
                                    true
                            );
                            lastAnimatedDisplayedTick = currentTick;
                        }
                    }
                }
            }
        }

        float playerHealth = player.getHealth();
        if (Config.PANIC_NOTIFICATION.isEnabled().getAsBoolean()) {
            // Alias
            int panicHungerThreshold = Config.PANIC_NOTIFICATION.hungerThreshold().getAsInt();
            // Health is a float, so the integer threshold is widened to compare with it.
            float panicHpThreshold = Config.PANIC_NOTIFICATION.hpThreshold().getAsInt();
            // On vérifie si le joueur est dans une situation de 'panic' (pv et nourriture sous les seuils)
            boolean inDanger = playerHealth <= panicHpThreshold && currentHunger < panicHungerThreshold;

            // Danger needs health at or below the hp threshold and food strictly below the hunger
            // threshold. With the defaults, that means hp 12 or less and food 16 or less.
            if (inDanger) {
                // Sent on every danger tick so the action-bar message stays on screen.
                player.displayClientMessage(
                        Component.translatable("hungerreminder.message.panic_starving")
                                .withStyle(ChatFormatting.RED)
                                .withStyle(ChatFormatting.BOLD),
                        true
                );

                // Play sets the cooldown to 300, and each danger tick takes one off, so the sound
                // plays again every 301 danger ticks.
                if (panicMusicCooldown <= 0) {
                    panicAlert = SimpleSoundInstance.forUI(Sounds.PANIC_ALERT.value(), 1.0F, 0.6F);
                    Minecraft.getInstance().getSoundManager().play(panicAlert);
                    panicMusicCooldown = PANIC_MUSIC_LENGTH_TICKS; // Cooldown avant une éventuelle musique
                } else {
                    panicMusicCooldown--; // Diminution du cooldown
                }

            } else {
                // Outside danger, the sound stops only once a stop level is reached. Between the
                // start and stop levels it keeps playing and the cooldown holds still.
                int stopPanicHungerThreshold = Config.PANIC_NOTIFICATION.stopHungerThreshold().getAsInt();
                float stopPanicHpThreshold = Config.PANIC_NOTIFICATION.stopHpThreshold().getAsInt();

                // (Le joueur est redevenu suffisamment fort OU suffisamment rassasié)
                boolean isSafeAgain = playerHealth >= stopPanicHpThreshold || currentHunger >= stopPanicHungerThreshold;

                if (isSafeAgain) {
                    if (panicAlert != null) {
                        Minecraft.getInstance().getSoundManager().stop(panicAlert);
                        panicAlert = null;
                        panicMusicCooldown = 0;
                    }
                }
            }
        } else {
            // Turning the option off also stops a sound that is already playing.
            if (panicAlert != null) {
                Minecraft.getInstance().getSoundManager().stop(panicAlert);
                panicAlert = null;
                panicMusicCooldown = 0;
            }
        }

        // On sauvegarde la nourriture actuelle pour le prochain tick
        previousHunger = currentHunger;
    }

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        // Pausing stops the panic sound. The cooldown is reset to 0 so the sound plays on the
        // first danger tick after resuming.
        if (event.getScreen() instanceof PauseScreen && panicAlert != null) {
            Minecraft.getInstance().getSoundManager().stop(panicAlert);
            panicAlert = null;
            panicMusicCooldown = 0;
        }
    }
}

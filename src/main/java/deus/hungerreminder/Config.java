/*
 * Declares the mod's client settings as a NeoForge ModConfigSpec and groups the typed value
 * handles into one small record per notification kind. A single static initializer feeds every
 * definition into the shared BUILDER in order. Each group after the first sits between a push of a
 * named section and the matching pop, so its keys live under that section. SPEC is built only once
 * all values exist, and other code reads the live values through the record accessors on each tick
 * or frame.
 */
package deus.hungerreminder;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Every define call adds to whichever section is currently pushed, so the push/pop order in
     * the static block decides each key's path.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Assigned only after every value is defined; the client mod constructor registers it as the
     * CLIENT config.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Defined at top level with no section pushed. When isEnabled is on, the tick handler uses
     * this threshold in place of the text, sound and animated thresholds and this delay in place
     * of the text and sound delays. The panic group never reads it.
     */
    public static final GeneralConfig GLOBAL_SETTINGS;
    public static final OverlayConfig HUD_OVERLAY;
    /**
     * Text and sound share one record type. Their keys, including the shared name
     * useHungerAsDelay, stay distinct because each group is defined under its own pushed section.
     */
    public static final NotificationConfig TEXT_NOTIFICATION;
    public static final NotificationConfig SOUND_NOTIFICATION;
    public static final AnimNotificationConfig ANIMATED_NOTIFICATION;
    public static final PanicNotificationConfig PANIC_NOTIFICATION;


    /**
     * The records hold value handles rather than plain numbers, so getAsInt or getAsBoolean
     * returns the current setting each time it is called.
     */
    public record GeneralConfig(
        ModConfigSpec.BooleanValue isEnabled,
        ModConfigSpec.IntValue threshold,
        ModConfigSpec.IntValue delay
    ){}

    public record OverlayConfig(
            ModConfigSpec.IntValue previewOverlaySpeed,
            ModConfigSpec.BooleanValue isPreviewFoodDisplayEnabled,
            ModConfigSpec.BooleanValue isPreviewSatDisplayEnabled,
            ModConfigSpec.BooleanValue isSatDisplayEnabled
    ) {}

    public record NotificationConfig(
            ModConfigSpec.BooleanValue isEnabled,
            ModConfigSpec.IntValue threshold,
            ModConfigSpec.BooleanValue useHungerAsDelay,
            ModConfigSpec.IntValue delay
    ) {}

    public record AnimNotificationConfig(
            ModConfigSpec.BooleanValue isEnabled,
            ModConfigSpec.IntValue threshold
    ) {}

    public record PanicNotificationConfig(
            ModConfigSpec.BooleanValue isEnabled,
            ModConfigSpec.IntValue hungerThreshold,
            ModConfigSpec.IntValue hpThreshold,
            ModConfigSpec.IntValue stopHungerThreshold,
            ModConfigSpec.IntValue stopHpThreshold
    ) {}

    static {
        // The third value is read through delay() as ticks between reminders, and the default of
        // 300 is 15 seconds. Its lower bound of 1 matters because the tick handler takes tickCount
        // modulo this delay, and a delay of 0 would throw.
        GLOBAL_SETTINGS = new GeneralConfig(
                BUILDER
                        .comment("Define if general settings will be used")
                        .translation("hungerreminder.config.is_general_notification")
                        .define("isGeneralSettings", false),
                BUILDER.comment("Hunger Threshold before triggering a notification (in hunger points).\nRange : 0-20")
                        .translation("hungerreminder.config.general_notification_threshold")
                        .defineInRange("generalHungerThreshold", 6, 0, 20),
                BUILDER.comment("Delay in ticks between each Notification (1 second = 20 ticks).\n Range : 1-6000")
                        .translation("hungerreminder.config.general_notification_delay")
                        .defineInRange("generalHpThreshold", 300, 1, 6000)
        );
        BUILDER.push("hud_overlay");
            // The HUD layer draws the static saturation bar when isSatDisplayEnabled is on, and
            // calls the projected renderer when either preview flag is on.
            HUD_OVERLAY = new OverlayConfig(
                    BUILDER
                            .comment("Define the preview flashing speed")
                            .translation("hungerreminder.config.preview_overlay_speed")
                            .defineInRange("previewOverlaySpeed", 300, 25, 2000),

                    BUILDER
                            .comment("Define if food preview overlay will be used")
                            .translation("hungerreminder.config.is_food_preview_enabled")
                            .define("isFoodPreviewEnabled", true),

                    BUILDER
                            .comment("Define if saturation preview overlay will be used")
                            .translation("hungerreminder.config.is_saturation_preview_enabled")
                            .define("isSaturationPreviewEnabled", true),

                    BUILDER
                            .comment("Define if saturation overlay will be used")
                            .translation("hungerreminder.config.is_saturation_overlay_enabled")
                            .define("isSaturationOverlay", true)
            );
        BUILDER.pop();

        BUILDER.push("text_notification");
            // With the defaults (text 9, animated 6) and general settings off, text fires only
            // while hunger is between 6 and 9. For example, hunger 7 passes both 7 <= 9 and 7 >=
            // 6.
            TEXT_NOTIFICATION = new NotificationConfig(
                BUILDER
                        .comment("Define if text notifications will be used")
                        .translation("hungerreminder.config.is_text_notification")
                        .define("isTextNotification", true),
                BUILDER
                        .comment("Hunger Threshold before triggering a notification (in hunger points)")
                        .translation("hungerreminder.config.text_notification_threshold")
                        .defineInRange("textNotificationThreshold", 9, 0, 20),
                BUILDER
                        .comment("Define if the hunger bar will be used instead of a timer as a delay")
                        .translation("hungerreminder.config.use_hunger_as_text_notification_delay")
                        .define("useHungerAsDelay", false),
                BUILDER
                        .comment("Delay in ticks between each Notification (1 second = 20 ticks).\n Range : 1-6000")
                        .translation("hungerreminder.config.text_notification_delay")
                        .defineInRange("textNotificationDelay", 300, 1, 6000)
            );
        BUILDER.pop();

        BUILDER.push("sound_notification");
            // Sound compares strictly against the animated threshold. With the defaults (sound 14,
            // animated 6), hunger 6 plays no sound even though text still fires at 6.
            SOUND_NOTIFICATION = new NotificationConfig(
                BUILDER
                        .comment("Define if sound notifications will be used")
                        .translation("hungerreminder.config.is_sound_notification")
                        .define("isSoundNotification", true),
                BUILDER
                        .comment("Hunger Threshold before triggering a notification (in hunger points).\nRange : 0-20")
                        .translation("hungerreminder.config.sound_notification_threshold")
                        .defineInRange("soundNotificationThreshold", 14, 0, 20),
                BUILDER
                        .comment("Define if the hunger bar will be used instead of a timer as a delay")
                        .translation("hungerreminder.config.use_hunger_as_sound_notification_delay")
                        .define("useHungerAsDelay", false),
                BUILDER.comment("Delay in ticks between each Notification (1 second = 20 ticks).\n Range : 1-6000")
                        .translation("hungerreminder.config.sound_notification_delay")
                        .defineInRange("soundNotificationDelay", 300, 1, 6000)
            );
        BUILDER.pop();

        BUILDER.push("animated_notification");
        // The animated alert needs hunger at or below this threshold and a drop of a whole icon,
        // where an icon is (hunger + 1) / 2. For example, 7 to 6 changes the icon from 4 to 3, so
        // it fires.
        ANIMATED_NOTIFICATION = new AnimNotificationConfig(
                BUILDER
                        .comment("Define if animated notifications will be used")
                        .translation("hungerreminder.config.is_animated_notification")
                        .define("isAnimatedNotification", true),
                BUILDER.comment("Hunger Threshold before triggering a notification (in hunger points).\nRange : 0-20")
                        .translation("hungerreminder.config.animated_notification_threshold")
                        .defineInRange("animatedNotificationThreshold", 6, 0, 20)
        );
        BUILDER.pop();

        BUILDER.push("panic_notification");
        // Panic starts when health <= hpThreshold and hunger < hungerThreshold. With the defaults,
        // health 10 and hunger 15 trigger it. The panic sound stops once health reaches 16 or
        // hunger reaches 20. Both HP bounds start at 1, not 0.
        PANIC_NOTIFICATION = new PanicNotificationConfig(
                BUILDER.comment("Define if panic notifications will be used")
                        .translation("hungerreminder.config.is_panic_notification")
                        .define("isPanicNotification", true),
                BUILDER.comment("Hunger Threshold before triggering the panic (in hunger points).\nRange : 0-20")
                        .translation("hungerreminder.config.panic_notification_hunger_threshold")
                        .defineInRange("panicNotificationHungerThreshold", 17, 0, 20),
                BUILDER.comment("HP Threshold before triggering the panic (in hp points).\nRange : 0-20")
                        .translation("hungerreminder.config.panic_notification_hp_threshold")
                        .defineInRange("panicNotificationHpThreshold", 12, 1, 20),
                BUILDER.comment("Hunger Threshold before the panic stop (in hunger points).\nRange : 0-20")
                        .translation("hungerreminder.config.stop_panic_notification_hunger_threshold")
                        .defineInRange("stopPanicNotificationHungerThreshold", 20, 0, 20),
                BUILDER.comment("HP Threshold before triggering the panic stop (in hp points).\nRange : 0-20")
                        .translation("hungerreminder.config.stop_panic_notification_hp_threshold")
                        .defineInRange("stopPanicNotificationHpThreshold", 16, 1, 20)
        );
        BUILDER.pop();
        // Built after the final pop, so every section is closed and every value above belongs to
        // the spec.
        SPEC = BUILDER.build();
    }
}

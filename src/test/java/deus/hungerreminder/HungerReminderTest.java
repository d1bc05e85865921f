/*
 * Drives the mod through a scripted client: each test builds a fresh game in its own temporary
 * folder and steps it with tick, which sets the food level as the server would, runs one game tick
 * and returns that tick's action bar text. Sounds are counted from the sound manager's playing
 * set, and the HUD draws are read back as strings by drawn. Config values and player.tickCount are
 * set by hand between ticks to reach each case.
 */
package deus.hungerreminder;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import loader.ClientStart;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HungerReminderTest {
    static final String HUNGRY = "You are getting hungry!";
    static final String STARVING = "You are starving!";
    static final String PANIC = "Eat now, you are starving to death!";
    static final String HUNGER_ALERT = "hungerreminder:hunger_alert";
    static final String PANIC_ALERT = "hungerreminder:panic_alert";
    static final String SHRIEK = "minecraft:block.sculk_shrieker.shriek";

    @TempDir
    Path gameDir;
    ClientStart game;
    LocalPlayer player;
    GuiGraphics frame;

    @BeforeEach
    void load() throws Exception {
        game = new ClientStart(gameDir);
        player = game.mc.player;
    }

    // The server sets the food, the game ticks: gives the action bar text shown on that tick
    String tick(int food) {
        player.getFoodData().setFoodLevel(food);
        // Cleared first, so a message left from an earlier tick is not read as this one's; null
        // then means nothing was shown.
        game.mc.gui.overlayMessage = null;
        frame = game.tick();
        return game.mc.gui.overlayMessage == null ? null : game.mc.gui.overlayMessage.getString();
    }

    long playing(String sound) {
        // Counts instances whose text form equals the given id; the set only drops a sound when it
        // is stopped, so this is how many of them are still held.
        return game.mc.getSoundManager().playing.stream().filter(instance -> instance.toString().equals(sound)).count();
    }

    // The sprites drawn on the last frame, with their colour when tinted and where they are cut
    List<String> drawn() {
        // Each draw becomes the sprite path without hud/, then x,y, then the colour as eight hex
        // digits unless -1, then the scissor's x bounds from entries 0 and 2, as in
        // saturation_full 218,201 cut 222..227.
        return frame.draws.stream().map(draw -> draw.sprite().path().replace("hud/", "") + " " + draw.x() + "," + draw.y()
                + (draw.color() == -1 ? "" : String.format(" %08x", draw.color()))
                + (draw.scissor() == null ? "" : " cut " + draw.scissor()[0] + ".." + draw.scissor()[2])).toList();
    }

    @Test
    void loadRegistersConfigScreenAndSounds() {
        assertEquals(9, Config.TEXT_NOTIFICATION.threshold().getAsInt());
        assertTrue(game.container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        assertEquals(Identifier.fromNamespaceAndPath("hungerreminder", "hunger_alert"), Sounds.HUNGER_ALERT.value().location());
        assertEquals(Identifier.fromNamespaceAndPath("hungerreminder", "panic_alert"), Sounds.PANIC_ALERT.value().location());
    }

    @Test
    void configFileAndScreen() throws Exception {
        Path file = gameDir.resolve("config/hungerreminder-client.toml");
        Files.writeString(file, "[text_notification]\ntextNotificationThreshold = 12\n[sound_notification]\nsoundNotificationThreshold = 50\n");
        load();
        String written = Files.readString(file);
        // The file written back holds every setting, not only the two given: 22 value lines that
        // are not comments.
        assertEquals(22, written.lines().filter(line -> !line.contains("#") && line.contains(" = ")).count(), written);
        // The given 50 is replaced by 14, the level at which soundNotification hears the first
        // alert with nothing changed.
        assertTrue(written.contains("soundNotificationThreshold = 14"), written);

        // The edited threshold is used, the one out of range is back to its default
        tick(15);
        // The alert on the step from 15 to 14 shows the sound threshold is 14 again; 12 then gives
        // the text, which the default of 9 would not.
        tick(14);
        assertEquals(1, playing(HUNGER_ALERT));
        assertEquals(HUNGRY, tick(12));

        String screen = game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(game.container, new PauseScreen()).toString();
        assertEquals(22, screen.lines().count());
        assertFalse(screen.contains("hungerreminder."), screen);
        assertTrue(screen.contains("[text_notification] Text notification hunger threshold: 12"), screen);
    }

    @Test
    void textNotification() {
        // At the default threshold 9, the step from 10 to 9 gives the reminder and staying at 9 on
        // the next tick does not.
        assertNull(tick(10));
        assertEquals(HUNGRY, tick(9));
        assertNull(tick(9));
        // By timer, never twice within 60 ticks
        player.tickCount = 299;
        assertEquals(HUNGRY, tick(9));
        tick(10);
        assertNull(tick(9));
        player.tickCount = 599;
        assertEquals(HUNGRY, tick(7));
        // Not above the threshold, nor below the animated one
        player.tickCount = 899;
        assertNull(tick(10));
        // The drop from 10 straight to 5 passes the animated threshold, so its STARVING text
        // replaces the plain reminder.
        assertEquals(STARVING, tick(5));
        player.tickCount = 1199;
        assertNull(tick(5));

        // Once per hunger icon lost
        Config.TEXT_NOTIFICATION.useHungerAsDelay().set(true);
        // 9 gives the food-based delay its starting level; the drop to 8 then reminds and the drop
        // to 7 does not.
        tick(9);
        player.tickCount = 1499;
        assertEquals(HUNGRY, tick(8));
        player.tickCount = 1799;
        assertNull(tick(7));
    }

    @Test
    void soundNotification() {
        tick(15);
        tick(14);
        assertEquals(1, playing(HUNGER_ALERT));
        tick(14);
        assertEquals(1, playing(HUNGER_ALERT));
        player.tickCount = 299;
        tick(14);
        assertEquals(2, playing(HUNGER_ALERT));
        // Not at the animated threshold itself
        player.tickCount = 599;
        // 6 is the default animated threshold, where animatedNotification starts, so the timed
        // sound holds back there.
        tick(6);
        assertEquals(2, playing(HUNGER_ALERT));

        Config.SOUND_NOTIFICATION.useHungerAsDelay().set(true);
        tick(13);
        player.tickCount = 899;
        tick(12);
        assertEquals(3, playing(HUNGER_ALERT));
        player.tickCount = 1199;
        tick(11);
        assertEquals(3, playing(HUNGER_ALERT));
    }

    @Test
    void animatedNotification() {
        tick(7);
        // The step from 7 to 6 starts it all at once: red bold text, one shriek and rotten flesh
        // shown as an item activation.
        assertEquals(STARVING, tick(6));
        MutableComponent message = (MutableComponent) game.mc.gui.overlayMessage;
        assertEquals(Set.of(ChatFormatting.RED, ChatFormatting.BOLD), message.styles);
        assertEquals(1, playing(SHRIEK));
        assertSame(Items.ROTTEN_FLESH, game.mc.gameRenderer.itemActivationItem.getItem());

        game.mc.gameRenderer.itemActivationItem = null;
        player.tickCount = 100;
        assertNull(tick(6));
        assertNull(tick(5));
        assertEquals(1, playing(SHRIEK));
        assertNull(game.mc.gameRenderer.itemActivationItem);
    }

    @Test
    void panicNotification() {
        // At health 12 and food 16 the panic text and its alert start on the first tick.
        player.setHealth(12);
        assertEquals(PANIC, tick(16));
        assertTrue(((MutableComponent) game.mc.gui.overlayMessage).styles.contains(ChatFormatting.RED));
        assertEquals(1, playing(PANIC_ALERT));

        game.bus.post(new ScreenEvent.Opening(new PauseScreen()));
        assertEquals(0, playing(PANIC_ALERT));
        tick(16);
        // Between the panic and the stop thresholds it goes on
        player.setHealth(14);
        tick(16);
        assertEquals(1, playing(PANIC_ALERT));
        player.setHealth(16);
        tick(16);
        assertEquals(0, playing(PANIC_ALERT));

        player.setHealth(12);
        tick(16);
        tick(20);
        assertEquals(0, playing(PANIC_ALERT));

        tick(16);
        Config.PANIC_NOTIFICATION.isEnabled().set(false);
        tick(16);
        assertEquals(0, playing(PANIC_ALERT));

        Config.PANIC_NOTIFICATION.isEnabled().set(true);
        tick(16);
        // A new player at health 14 and food 18 ends the alert started for the old one.
        game.mc.player = player = new LocalPlayer();
        player.setHealth(14);
        tick(18);
        assertEquals(0, playing(PANIC_ALERT));

        // Played again once its length is over
        player.setHealth(12);
        // Through 301 ticks the count stays 1, so no second start happens while the first plays;
        // the next tick adds one while the first is still held.
        for (int i = 0; i <= 300; i++) {
            tick(16);
        }
        assertEquals(1, playing(PANIC_ALERT));
        tick(16);
        assertEquals(2, playing(PANIC_ALERT));
    }

    @Test
    void remindersResumeForANewPlayer() {
        player.tickCount = 5000;
        tick(15);
        assertEquals(HUNGRY, tick(9));
        assertEquals(1, playing(HUNGER_ALERT));
        // The new player's tick count starts at 0, far below the old 5000, yet text and sound both
        // come again on the drop from 15 to 9.
        game.mc.player = player = new LocalPlayer();
        tick(15);
        assertEquals(HUNGRY, tick(9));
        assertEquals(2, playing(HUNGER_ALERT));
    }

    @Test
    void generalSettingsReplaceEachThresholdAndDelay() {
        // With general settings on, one threshold and a delay of 100 stand for all: 14 and 9 stay
        // silent, and the animated threshold of 10 set here is not used.
        Config.GLOBAL_SETTINGS.isEnabled().set(true);
        Config.GLOBAL_SETTINGS.delay().set(100);
        Config.ANIMATED_NOTIFICATION.threshold().set(10);
        tick(15);
        tick(14);
        assertNull(tick(9));
        assertEquals(0, playing(HUNGER_ALERT) + playing(SHRIEK));

        // At the one threshold all three start, then text and sound go on by the general delay
        assertEquals(STARVING, tick(6));
        assertEquals(1, playing(HUNGER_ALERT));
        player.tickCount = 199;
        // Both repeat at 6, the animated threshold, where without general settings the timed
        // reminders stay silent.
        assertEquals(HUNGRY, tick(6));
        assertEquals(2, playing(HUNGER_ALERT));
    }

    @Test
    void saturationOverlay() {
        // Saturation 7 is three and a half icons, drawn right to left 8 pixels apart from x 242;
        // the half at 218 is cut to its right part, 222 to 227.
        player.getFoodData().setSaturation(7);
        tick(20);
        assertEquals(List.of("saturation_full 242,201", "saturation_full 234,201", "saturation_full 226,201",
                "saturation_full 218,201 cut 222..227"), drawn());

        Config.HUD_OVERLAY.isSatDisplayEnabled().set(false);
        tick(20);
        assertEquals(List.of(), drawn());
        Config.HUD_OVERLAY.isSatDisplayEnabled().set(true);
        game.mc.gameMode.setLocalMode(GameType.CREATIVE);
        tick(20);
        assertEquals(List.of(), drawn());
        game.mc.gameMode.setLocalMode(GameType.SURVIVAL);
        player.startRiding(new LivingEntity());
        tick(20);
        assertEquals(List.of(), drawn());
    }

    @Test
    void foodPreview() {
        Util.timeSource = () -> 0L;
        Config.HUD_OVERLAY.isSatDisplayEnabled().set(false);
        player.getFoodData().setSaturation(7);
        player.setItemInHand(InteractionHand.MAIN_HAND, Items.BREAD.getDefaultInstance());
        // Bread adds 5 food and 6 saturation: food 10 to 15 gives full icons at 202 and 194 and a
        // half at 186; saturation 7 to 13 fills the left part of the icon at 218, full ones at 210
        // and 202 and the right part at 194.
        tick(10);
        assertEquals(List.of("saturation_full 218,201 99ffffff cut 218..222", "saturation_full 210,201 99ffffff cut 210..219",
                "food_full 202,201 99ffffff", "saturation_full 202,201 99ffffff cut 202..211",
                "food_full 194,201 99ffffff", "saturation_full 194,201 99ffffff cut 198..203", "food_half 186,201 99ffffff"), drawn());

        player.setItemInHand(InteractionHand.MAIN_HAND, Items.ROTTEN_FLESH.getDefaultInstance());
        // Rotten flesh, whose eating can give Hunger, and bread held while Hunger is active both
        // preview with the hunger sprites, up to 15 in each case.
        tick(11);
        assertEquals(List.of("food_full_hunger", "food_full_hunger", "food_half_hunger"), foodSprites());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.setItemInHand(InteractionHand.OFF_HAND, Items.BREAD.getDefaultInstance());
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 0));
        tick(10);
        assertEquals(List.of("food_full_hunger", "food_full_hunger", "food_half_hunger"), foodSprites());

        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        tick(10);
        assertEquals(List.of(), drawn());
    }

    List<String> foodSprites() {
        return drawn().stream().map(draw -> draw.split(" ")[0]).filter(sprite -> sprite.startsWith("food")).toList();
    }

    @Test
    void exhaustionTracking() {
        player.getFoodData().setSaturation(7);
        tick(20);
        assertEquals(4, drawn().size());
        // Sprinting 20 blocks, 5 sprint jumps and 11 attacks make 4.1 exhaustion: one point of saturation
        player.setSprinting(true);
        player.setPos(20, 64, 0);
        for (int i = 0; i < 11; i++) {
            game.bus.post(new AttackEntityEvent(player));
            if (i < 5) {
                game.bus.post(new LivingEvent.LivingJumpEvent(player));
            }
        }
        // At vanilla rates 20 × 0.1 + 5 × 0.2 + 11 × 0.1 = 4.1; 4 of it takes saturation from 7 to
        // 6, leaving 0.1.
        tick(20);
        assertEquals(List.of("saturation_full 242,201", "saturation_full 234,201", "saturation_full 226,201"), drawn());
        // Swimming costs 0.01 a block, even when sprinting
        player.setSwimming(true);
        player.setPos(420, 64, 0);
        // 400 more blocks at 0.01 is 4.0, with the 0.1 left makes 4.1, so saturation falls from 6
        // to 5 and the icon at 226 turns half.
        tick(20);
        player.setSprinting(false);
        player.setSwimming(false);
        assertEquals("saturation_full 226,201 cut 230..235", drawn().getLast());

        // The Hunger effect's exhaustion wears it down
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 9));
        // Hunger at amplifier 9 costs 0.005 × 10 = 0.05 a tick in vanilla; 100 ticks give 5.0, one
        // more point, so saturation 4 shows two icons.
        for (int i = 0; i < 100; i++) {
            tick(20);
        }
        assertEquals("saturation_full 234,201", drawn().getLast());

        // A new saturation from the server replaces it, as does the server's after a logout or a login
        player.getFoodData().setSaturation(10);
        tick(20);
        assertEquals("saturation_full 210,201", drawn().getLast());
        for (int i = 0; i < 100; i++) {
            tick(20);
        }
        // 100 more Hunger ticks take it from 10 to 9; the logout and the login below each put back
        // the server's 10.
        assertEquals("saturation_full 210,201 cut 214..219", drawn().getLast());
        game.bus.post(new ClientPlayerNetworkEvent.LoggingOut());
        tick(20);
        assertEquals("saturation_full 210,201", drawn().getLast());
        for (int i = 0; i < 100; i++) {
            tick(20);
        }
        game.bus.post(new ClientPlayerNetworkEvent.LoggingIn());
        tick(20);
        assertEquals("saturation_full 210,201", drawn().getLast());
    }
}

// The start: the loader's and the game's part. It loads the mod as NeoForge does on a client, then plays a short survival session
package loader;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Starts a client for the mod on the class path: the constructor loads the mod and fires its
 * start-up events, tick advances the player and draws one HUD frame, and main drives 700 ticks
 * while printing what the player sees and hears.
 */
public class ClientStart {
    public final Minecraft mc = new Minecraft();
    public final IEventBus bus = BusBuilder.builder().build(); // Both the mod bus and the game bus
    /**
     * Made in the constructor from the mod's id in the mods.toml, with its config files kept under
     * the game directory's config folder.
     */
    public final ModContainer container;

    public ClientStart(Path gameDir) throws Exception {
        mc.player = new LocalPlayer();
        // The mod's id, from its mods.toml
        URL modsToml = ClientStart.class.getResource("/META-INF/neoforge.mods.toml");
        Config mods = new TomlParser().parse(new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8));
        // Only the first entry of the mods array is read, so its modId decides which @Mod and
        // @EventBusSubscriber classes are loaded below.
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");
        container = new ModContainer(modId, gameDir.resolve("config"));

        // The classes beside the mods.toml
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        // The root is two levels above META-INF/neoforge.mods.toml, so every class file under that
        // class path root is listed.
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // A path such as com/example/Foo.class becomes com.example.Foo.class; the six
                // characters of ".class" are cut off below.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Initialization is turned off, so no static initializer runs during the scan.
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ClientStart.class.getClassLoader()));
            }
        }
        // The mod's client classes are constructed, their arguments given by type
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(Dist.CLIENT)) {
                // getConstructors lists only public constructors, in no set order, so a class with
                // several gets any one of them.
                Constructor<?> constructor = modClass.getConstructors()[0];
                // Each parameter is filled by its type: IEventBus gets the bus, ModContainer the
                // container, and any other type gets Dist.CLIENT.
                constructor.newInstance(Stream.of(constructor.getParameterTypes())
                        .map(type -> type == IEventBus.class ? bus : type == ModContainer.class ? container : Dist.CLIENT).toArray());
            }
        }
        // Subscribers are registered only after every mod constructor has run, and on the same
        // single bus.
        for (Class<?> subscriberClass : classes) {
            EventBusSubscriber subscriber = subscriberClass.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                // The class itself is registered, not an instance, so its static handler methods
                // are the ones subscribed.
                bus.register(subscriberClass);
            }
        }
        // The event carries the HUD's own layer list, so any layer the mod adds there is drawn by
        // every later mc.gui.render.
        bus.post(new RegisterGuiLayersEvent(mc.gui.layers));
        // Posted last, so every handler registered above receives the login.
        bus.post(new ClientPlayerNetworkEvent.LoggingIn());
    }

    // One game tick, then one frame of the HUD
    public GuiGraphics tick() {
        mc.player.tickCount++;
        bus.post(new PlayerTickEvent.Post(mc.player));
        mc.gui.tick();
        // A fresh 320 by 240 frame each tick, so its draws hold only this frame's sprites.
        GuiGraphics frame = new GuiGraphics(320, 240);
        mc.gui.render(frame, DeltaTracker.ZERO);
        return frame;
    }

    public static void main(String[] args) throws Exception {
        ClientStart game = new ClientStart(Files.createDirectories(Path.of("run")));
        LocalPlayer player = game.mc.player;
        FoodData food = player.getFoodData();
        // The last action bar text printed, so a message is printed again only when its text
        // changes.
        String shown = null;
        Set<SimpleSoundInstance> heard = new HashSet<>();
        // 700 ticks are 35 seconds at the game's 20 ticks a second.
        for (int tick = 1; tick <= 700; tick++) {
            // The server takes 4.0 exhaustion a second: saturation first, then food; starving hurts
            if (tick % 20 == 0) {
                // On every 20th tick one point is taken: from saturation while any is left, then
                // from food, then one health point once food is at zero; 35 points over the run.
                if (food.getSaturationLevel() > 0) {
                    food.setSaturation(food.getSaturationLevel() - 1);
                } else if (food.getFoodLevel() > 0) {
                    food.setFoodLevel(food.getFoodLevel() - 1);
                } else {
                    player.setHealth(player.getHealth() - 1);
                }
            }
            // The player sprints and jumps for two seconds, then holds bread
            player.setSprinting(tick > 60 && tick <= 100);
            // Sprinting covers ticks 61 to 100, 40 ticks: x grows by 0.28 a tick, 11.2 in all, and
            // jumps come at ticks 70, 80, 90 and 100.
            if (player.isSprinting()) {
                player.setPos(player.getX() + 0.28, 64, 0);
                if (tick % 10 == 0) {
                    game.bus.post(new LivingEvent.LivingJumpEvent(player));
                }
            }
            // Set before game.tick, so the frame of tick 300, printed below, already shows the
            // held bread.
            if (tick == 300) {
                player.setItemInHand(InteractionHand.MAIN_HAND, Items.BREAD.getDefaultInstance());
            }
            GuiGraphics frame = game.tick();
            if (tick == 700) {
                game.bus.post(new ScreenEvent.Opening(new PauseScreen()));
            }

            // What the player sees and hears
            if (tick == 300) {
                for (GuiGraphics.Draw draw : frame.draws) {
                    // The color is printed as eight hex digits, and a scissored draw also shows
                    // its x range.
                    System.out.printf("tick %d: drawn %s at %d,%d, color %08x%s%n", tick, draw.sprite(), draw.x(), draw.y(), draw.color(),
                            draw.scissor() == null ? "" : ", cut to x " + draw.scissor()[0] + ".." + draw.scissor()[2]);
                }
            }
            if (game.mc.gui.overlayMessage != null && !game.mc.gui.overlayMessage.getString().equals(shown)) {
                shown = game.mc.gui.overlayMessage.getString();
                System.out.printf("tick %d: action bar \"%s\"%n", tick, shown);
            }
            Set<SimpleSoundInstance> playing = game.mc.getSoundManager().playing;
            for (SimpleSoundInstance sound : playing) {
                // add is true only for a sound not yet in heard, so each playing instance is
                // announced once.
                if (heard.add(sound)) {
                    System.out.printf("tick %d: sound started %s%n", tick, sound);
                }
            }
            // Iterates a copy, since heard is changed inside the loop.
            for (SimpleSoundInstance sound : List.copyOf(heard)) {
                if (!playing.contains(sound) && heard.remove(sound)) {
                    System.out.printf("tick %d: sound stopped %s%n", tick, sound);
                }
            }
            if (game.mc.gameRenderer.itemActivationItem != null) {
                System.out.printf("tick %d: item activation %s%n", tick, game.mc.gameRenderer.itemActivationItem.getItem());
                // Cleared after printing, so one activation is printed once.
                game.mc.gameRenderer.itemActivationItem = null;
            }
        }
        System.out.println("Config screen:");
        // orElseThrow fails if no IConfigScreenFactory extension was registered on the container.
        System.out.println(game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(game.container, new PauseScreen()));
    }
}

// Stand-in for Minecraft's client: the player, game mode, HUD, renderer and sound manager of one game
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    /**
     * Never null here; Minecraft's is null outside a world.
     */
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Gui gui = new Gui();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final SoundManager soundManager = new SoundManager();

    // The newest game made is the running one
    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }
}

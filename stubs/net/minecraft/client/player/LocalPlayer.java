// Stand-in for Minecraft's client player: its messages go to the action bar, its sounds to the sound manager
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    @Override
    public void displayClientMessage(Component message, boolean overlay) {
        if (overlay) {
            Minecraft.getInstance().gui.setOverlayMessage(message);
        }
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound));
    }
}

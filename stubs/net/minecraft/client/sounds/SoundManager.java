// Stand-in for Minecraft's SoundManager: keeps the sounds playing, none is heard
package net.minecraft.client.sounds;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final Set<SimpleSoundInstance> playing = new LinkedHashSet<>();

    /**
     * Kept until stopped; Minecraft's drops finished sounds.
     */
    public void play(SimpleSoundInstance sound) {
        playing.add(sound);
    }

    public void stop(SimpleSoundInstance sound) {
        playing.remove(sound);
    }
}

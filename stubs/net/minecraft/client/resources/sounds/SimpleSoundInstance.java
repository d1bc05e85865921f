// Stand-in for Minecraft's SimpleSoundInstance: one playing of a sound
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
    public final SoundEvent sound;

    public SimpleSoundInstance(SoundEvent sound) {
        this.sound = sound;
    }

    /**
     * Pitch and volume are dropped in this stub, while Minecraft keeps them.
     */
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound);
    }

    @Override
    public String toString() {
        return sound.location().toString();
    }
}

// Stand-in for Minecraft's sound events: the one the mod plays
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block.sculk_shrieker.shriek"));
}

// Stand-in for Minecraft's effects: the one the mod reads
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> HUNGER = Holder.direct(new MobEffect());
}

// Stand-in for Minecraft's Util: the game's clock
package net.minecraft.util;

import java.util.function.LongSupplier;

public class Util {
    public static LongSupplier timeSource = System::nanoTime;

    public static long getMillis() {
        return timeSource.getAsLong() / 1000000L;
    }
}

// Stand-in for Minecraft's DeltaTracker: the frame's partial tick, which no layer here reads
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}

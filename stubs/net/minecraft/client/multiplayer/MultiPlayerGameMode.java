// Stand-in for Minecraft's client game mode
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public void setLocalMode(GameType mode) {
        localPlayerMode = mode;
    }

    // Only survival and adventure players take damage
    public boolean canHurtPlayer() {
        return localPlayerMode == GameType.SURVIVAL || localPlayerMode == GameType.ADVENTURE;
    }
}

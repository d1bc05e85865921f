// Stand-in for NeoForge's event of a player attacking an entity
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player) {
        super(player);
    }
}

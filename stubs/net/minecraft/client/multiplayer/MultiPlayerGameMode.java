// Stand-in for MultiPlayerGameMode of Minecraft: the player's actions, sent to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    /**
     * Prints and resets strength only; the game also sends the attack and performs the hit.
     */
    public void m_105223_(Player player, Entity target) {
        System.out.println("attack " + target.getClass().getSimpleName());
        player.resetAttackStrength();
    }
}

package dev.thomas.autowalkplus.ladder;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Faster ladder climbing: while the player climbs, it moves the player on by the speed modifier's
 * share of the vertical motion the game gave it.
 */
public final class LadderClimbHelper {
    private LadderClimbHelper() {}

    public static void tick(Player player) {
        // A sneaking player holds still on the ladder, so it is left alone.
        if (!player.m_6147_() || player.m_6144_()) {
            return;
        }
        // Single-player worlds are always allowed; servers only when the player has opted in.
        if (!Minecraft.m_91087_().m_91091_() && !AutoClickerConfig.LADDER_ALLOW_ON_MULTIPLAYER.get()) {
            return;
        }
        // Zero motion, as when resting on the ladder, takes neither branch below and is left
        // alone.
        double motionY = player.m_20184_().f_82480_;
        boolean quicker = motionY > 0 ? AutoClickerConfig.LADDER_ALLOW_QUICK_ASCENSION.get()
                : motionY < 0 && AutoClickerConfig.LADDER_ALLOW_QUICK_DESCENSION.get();
        if (!quicker) {
            return;
        }
        // The game moves the player by motionY each tick, so adding (modifier - 1) times it makes
        // the whole move modifier times as far; 1.0 adds nothing.
        double extra = (AutoClickerConfig.LADDER_SPEED_MODIFIER.get() - 1.0) * motionY;
        // With modifier 3.0 and motion 0.2, extra is 0.4, a 0.6 move in all; a modifier below 1
        // gives a negative extra and slows the climb.
        player.m_6478_(MoverType.SELF, new Vec3(0, extra, 0));
    }
}

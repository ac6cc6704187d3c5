package dev.thomas.autowalkplus.clicker;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Holds the clicker state machine: which actions are enabled, when they fire
 * per tick, and how left/right/jump interact with vanilla GUI state.
 */
public final class AutoClickerManager {
    private AutoClickerHolding leftClickHolding;
    private AutoClickerHolding rightClickHolding;
    private AutoClickerHolding jumpHolding;
    private boolean clickerActive;

    public void init(Minecraft client, AutoClickerConfig config) {
        // init must run before toggle or tick, since both use the three holdings without a null
        // check. Each holding wraps its own key from f_91066_ together with its config section.
        leftClickHolding = new AutoClickerHolding(client.f_91066_.f_92096_, config.getLeftClick());
        rightClickHolding = new AutoClickerHolding(client.f_91066_.f_92095_, config.getRightClick());
        jumpHolding = new AutoClickerHolding(client.f_91066_.f_92089_, config.getJump());
    }

    public void toggle(Minecraft client) {
        // sendMessage dereferences f_91074_, so nothing toggles while it is null.
        if (client.f_91074_ == null) {
            return;
        }

        // When the clicker is on but the right-click hold was suspended by a GUI, the toggle key
        // resumes that hold instead of switching the clicker off.
        if (clickerActive && rightClickHolding.isActive() && !rightClickHolding.isEngaged()) {
            rightClickHolding.resume();
            sendMessage(client, "autowalkplus.message.clicker_enabled", ChatFormatting.GREEN);
            return;
        }

        clickerActive = !clickerActive;
        sendMessage(client,
                clickerActive ? "autowalkplus.message.clicker_enabled" : "autowalkplus.message.clicker_disabled",
                clickerActive ? ChatFormatting.GREEN : ChatFormatting.RED);

        if (clickerActive) {
            if (rightClickHolding.isActive()) {
                rightClickHolding.resume();
            }
        } else {
            releaseAllKeys();
        }
    }

    public void tick(Minecraft client) {
        if (!clickerActive) {
            return;
        }

        if (leftClickHolding.isActive()) {
            handleHolding(client, leftClickHolding);
        }
        // Right-click is gated on isRunning and needs f_91080_ to be null, so a suspended hold or
        // an open screen skips it. Left-click and jump only need to be active.
        if (rightClickHolding.isRunning() && client.f_91080_ == null) {
            handleHolding(client, rightClickHolding);
        }
        if (jumpHolding.isActive()) {
            handleHolding(client, jumpHolding);
        }
    }

    /** Pause the right-click hold while a GUI is in foreground. */
    public void suspendRightClickOnGuiOpen() {
        if (clickerActive && rightClickHolding != null && rightClickHolding.isRunning()) {
            rightClickHolding.suspend();
        }
    }

    /** Reset runtime state when the player disconnects. */
    public void onLogout() {
        // A null leftClickHolding means init never ran, so there are no keys to release.
        clickerActive = false;
        if (leftClickHolding != null) {
            releaseAllKeys();
        }
    }

    public boolean isClickerActive() {
        return clickerActive;
    }

    public AutoClickerHolding getLeftClickHolding() {
        return leftClickHolding;
    }

    public AutoClickerHolding getRightClickHolding() {
        return rightClickHolding;
    }

    public AutoClickerHolding getJumpHolding() {
        return jumpHolding;
    }

    private void handleHolding(Minecraft client, AutoClickerHolding holding) {
        // This is rechecked because right-click is dispatched on isRunning, not isActive.
        if (!holding.isActive()) {
            return;
        }
        if (holding.isSpamming()) {
            handleSpamming(client, holding);
            return;
        }
        if (holding.isRespectCooldown()) {
            // In mob mode the key is released, and nothing fires this tick, unless the hit result
            // is a LivingEntity.
            if (holding.isMobMode() && !isPlayerLookingAtMob(client)) {
                if (holding.getKey().m_90857_()) {
                    holding.getKey().m_7249_(false);
                }
                return;
            }
            // The key is pressed only when m_36403_(0.0F) is exactly 1.0F. Any other value
            // releases it for this tick.
            if (client.f_91074_.m_36403_(0.0F) == 1.0F) {
                holding.getKey().m_7249_(true);
                attemptAttack(client, holding);
            } else {
                holding.getKey().m_7249_(false);
            }
        } else {
            holding.getKey().m_7249_(true);
        }
    }

    private void handleSpamming(Minecraft client, AutoClickerHolding holding) {
        if (holding.getSpeed() > 0) {
            // The key goes down on the tick the counter reads 1 and up on the tick it reads 0. At
            // 0 the counter is reset and then decremented in that same tick.
            if (holding.getTimeout() <= 1) {
                holding.getKey().m_7249_(holding.getTimeout() == 1);
                if (holding.getKey().m_90857_()) {
                    attemptAttack(client, holding);
                }
                if (holding.getTimeout() <= 0) {
                    holding.resetTimeout();
                }
            }
            holding.decreaseTimeout();
        } else {
            // With a speed of zero or less, the key flips every tick. It attacks only on the ticks
            // it ends up down.
            holding.getKey().m_7249_(!holding.getKey().m_90857_());
            if (holding.getKey().m_90857_()) {
                attemptAttack(client, holding);
            }
        }
    }

    private void attemptAttack(Minecraft client, AutoClickerHolding holding) {
        // Only the left-click holding attacks; this compares the key objects themselves.
        if (holding.getKey() != leftClickHolding.getKey()) {
            return;
        }
        HitResult rayTrace = client.f_91077_;
        if (!(rayTrace instanceof EntityHitResult entityHit) || client.f_91072_ == null) {
            return;
        }
        client.f_91072_.m_105223_(client.f_91074_, entityHit.m_82443_());
    }

    private boolean isPlayerLookingAtMob(Minecraft client) {
        HitResult rayTrace = client.f_91077_;
        return rayTrace instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity;
    }

    private void releaseAllKeys() {
        leftClickHolding.getKey().m_7249_(false);
        rightClickHolding.getKey().m_7249_(false);
        jumpHolding.getKey().m_7249_(false);
    }

    private static void sendMessage(Minecraft client, String key, ChatFormatting color) {
        client.f_91074_.m_5661_(Component.m_237115_(key).m_130940_(color), true);
    }
}

package dev.thomas.autowalkplus.autowalk;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import net.minecraft.client.Minecraft;

/**
 * Tracks the auto-walk state and the client options it changes (auto-jump, sprint key), and puts
 * those options back when it stops.
 */
public final class AutoWalkManager {
    private boolean active;
    private long timeActivated = -1L;
    private long lastDeactivationTime = -1L;
    private boolean originalAutoJumpSetting;
    private boolean autoJumpEngaged;
    private boolean autoSprintEngaged;

    public boolean isActive() {
        return active;
    }

    public void toggle(Minecraft client) {
        if (client.f_91073_ == null || client.f_91074_ == null) {
            return;
        }
        // Ignores a toggle within 10 game ticks of the last stop, so a key press that just ended
        // auto-walk does not start it again at once.
        if (lastDeactivationTime != -1 && client.f_91073_.m_46467_() - lastDeactivationTime < 10) {
            return;
        }
        if (active) {
            deactivate(client);
        } else {
            activate(client);
        }
    }

    public void tick(Minecraft client) {
        if (!active || client.f_91073_ == null) {
            return;
        }
        // Sprint is updated before the grace-period check, so the sprint key is held from the
        // first tick.
        updateAutoSprint(client);
        if (timeActivated == -1) {
            return;
        }
        // A movement key may still be down from the toggle press, so stopping on input waits
        // DELAY_BUFFER ticks after activation. For example, with a buffer of 20, a forward press
        // at tick 15 is ignored. A negative difference means auto-walk was carried into a world
        // with an earlier game time, where the grace period is already over.
        long sinceActivation = client.f_91073_.m_46467_() - timeActivated;
        if (sinceActivation >= 0 && sinceActivation < AutoClickerConfig.DELAY_BUFFER.get()) {
            return;
        }
        // Pressing either of these two movement keys after the grace period stops auto-walk.
        if (client.f_91066_.f_92085_.m_90857_() || client.f_91066_.f_92087_.m_90857_()) {
            deactivate(client);
        }
    }

    public void onLogout(Minecraft client) {
        // The stop time belongs to the world being left, whose game time the next world does not
        // share.
        lastDeactivationTime = -1L;
        // With persistence on, the state and the changed options are all left as they are across a
        // logout.
        if (!AutoClickerConfig.TOGGLE_PERSIST_AUTO_RUN.get()) {
            boolean wasActive = active;
            active = false;
            // The saved auto-jump value is only meaningful while auto-walk was running
            if (wasActive) {
                restoreAutoJump(client);
            }
            releaseAutoSprint(client);
        }
    }

    private void activate(Minecraft client) {
        active = true;
        timeActivated = client.f_91073_.m_46467_();
        enableAutoJump(client);
    }

    private void deactivate(Minecraft client) {
        active = false;
        timeActivated = -1L;
        // Records the stop time for the re-toggle cooldown.
        lastDeactivationTime = client.f_91073_.m_46467_();
        restoreAutoJump(client);
        releaseAutoSprint(client);
    }

    private void updateAutoSprint(Minecraft client) {
        if (AutoClickerConfig.TOGGLE_AUTO_SPRINT.get()) {
            client.f_91066_.f_92091_.m_7249_(true);
            autoSprintEngaged = true;
        } else if (autoSprintEngaged) {
            releaseAutoSprint(client);
        }
    }

    private void releaseAutoSprint(Minecraft client) {
        // Only releases a press this class made, so a sprint key the player holds is left alone.
        if (!autoSprintEngaged) {
            return;
        }
        client.f_91066_.f_92091_.m_7249_(false);
        autoSprintEngaged = false;
    }

    private void enableAutoJump(Minecraft client) {
        autoJumpEngaged = AutoClickerConfig.TOGGLE_AUTO_JUMP.get();
        if (!autoJumpEngaged) {
            return;
        }
        // Keeps the player's own setting so it can be restored. If the option is turned off while
        // walking, restoreAutoJump returns early and auto-jump stays on.
        originalAutoJumpSetting = client.f_91066_.m_231812_().m_231551_();
        client.f_91066_.m_231812_().m_231514_(true);
    }

    private void restoreAutoJump(Minecraft client) {
        // Nothing was saved when the option was turned on only after auto-walk started.
        if (!AutoClickerConfig.TOGGLE_AUTO_JUMP.get() || !autoJumpEngaged) {
            return;
        }
        client.f_91066_.m_231812_().m_231514_(originalAutoJumpSetting);
    }
}

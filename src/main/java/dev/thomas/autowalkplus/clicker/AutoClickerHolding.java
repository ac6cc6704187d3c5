package dev.thomas.autowalkplus.clicker;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import net.minecraft.client.KeyMapping;

/**
 * One clicker action: the key it holds, its saved settings, and the run-time state that is not
 * saved (whether a screen has paused it, and the spamming counter).
 */
public final class AutoClickerHolding {
    private final KeyMapping key;
    // The settings are read and written in the config section itself, so what the settings screen
    // changes is what ClickerConfigStorage saves.
    private final AutoClickerConfig.SharedConfig config;
    /**
     * Starts engaged, so a holding that is switched on runs at once, until a screen suspends it.
     */
    private boolean engaged = true;
    /**
     * Not saved; it starts at 0 in every new holding.
     */
    private int timeout;

    public AutoClickerHolding(KeyMapping key, AutoClickerConfig.SharedConfig config) {
        this.key = key;
        this.config = config;
    }

    public KeyMapping getKey() {
        return this.key;
    }

    public boolean isActive() {
        return this.config.isActive();
    }

    public void setActive(boolean active) {
        this.config.setActive(active);
    }

    public boolean isSpamming() {
        return this.config.isSpamming();
    }

    public void setSpamming(boolean spamming) {
        this.config.setSpamming(spamming);
    }

    /** Ticks between two presses while spamming; the config calls it cpt. */
    public int getSpeed() {
        return this.config.getCpt();
    }

    public void setSpeed(int speed) {
        this.config.setCpt(speed);
    }

    // Only the left-click section has the cooldown and mob-mode flags; the others read false.
    public boolean isRespectCooldown() {
        return this.config instanceof AutoClickerConfig.LeftMouseConfig left && left.isRespectCooldown();
    }

    public void setRespectCooldown(boolean respectCooldown) {
        if (this.config instanceof AutoClickerConfig.LeftMouseConfig left) {
            left.setRespectCooldown(respectCooldown);
        }
    }

    public boolean isMobMode() {
        return this.config instanceof AutoClickerConfig.LeftMouseConfig left && left.isMobMode();
    }

    public void setMobMode(boolean mobMode) {
        if (this.config instanceof AutoClickerConfig.LeftMouseConfig left) {
            left.setMobMode(mobMode);
        }
    }

    /** False while a screen has paused this holding. */
    public boolean isEngaged() {
        return this.engaged;
    }

    public void suspend() {
        this.engaged = false;
    }

    public void resume() {
        this.engaged = true;
    }

    /**
     * Needs both the saved switch and no pausing screen, so resume alone never starts a holding
     * that is switched off.
     */
    public boolean isRunning() {
        return isActive() && this.engaged;
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * Copies the speed at this moment, so a later speed change counts only from the next reset.
     */
    public void resetTimeout() {
        this.timeout = getSpeed();
    }

    /**
     * Not clamped: calls with no reset in between take it below zero.
     */
    public void decreaseTimeout() {
        this.timeout--;
    }
}

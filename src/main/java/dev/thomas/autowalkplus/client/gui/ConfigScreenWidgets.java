package dev.thomas.autowalkplus.client.gui;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Slider widgets used by the AutoClicker / AutoWalk+ config screen.
 */
public final class ConfigScreenWidgets {

    private ConfigScreenWidgets() {
    }

    public static class SpeedSliderWidget extends AbstractSliderButton {
        private final Consumer<Double> onValueChanged;

        public SpeedSliderWidget(int x, int y, int width, int height, Component message, double value,
                                 Consumer<Double> onValueChanged) {
            super(x, y, width, height, message, value);
            this.onValueChanged = onValueChanged;
        }

        @Override
        protected void m_5695_() {
            // The label is rebuilt from the slider position with the same ×50 truncation the
            // screen applies when saving, so the displayed value and the stored value agree.
            m_93666_(Component.m_237115_("autowalkplus.gui.speed").m_130946_(": ")
                    .m_130946_(String.valueOf((int) (this.f_93577_ * 50)))
                    .m_130946_(" ticks"));
        }

        @Override
        protected void m_5697_() {
            onValueChanged.accept(this.f_93577_);
        }
    }

    public static class DelayBufferSliderWidget extends AbstractSliderButton {
        private final Consumer<Double> onValueChanged;

        public DelayBufferSliderWidget(int x, int y, int width, int height, Component message, double value,
                                       Consumer<Double> onValueChanged) {
            super(x, y, width, height, message, value);
            this.onValueChanged = onValueChanged;
        }

        @Override
        protected void m_5695_() {
            // Same ×100 truncation as the delay-buffer callback, so the label matches the stored
            // value.
            m_93666_(Component.m_237115_("autowalkplus.gui.delay_buffer").m_130946_(": ")
                    .m_130946_(String.valueOf((int) (this.f_93577_ * 100)))
                    .m_130946_(" ticks"));
        }

        @Override
        protected void m_5697_() {
            onValueChanged.accept(this.f_93577_);
        }
    }

    public static class LadderSpeedSliderWidget extends AbstractSliderButton {
        private final Consumer<Double> onValueChanged;

        public LadderSpeedSliderWidget(int x, int y, int width, int height, Component message, double normalizedValue,
                                       Consumer<Double> onValueChanged) {
            super(x, y, width, height, message, normalizedValue);
            this.onValueChanged = onValueChanged;
        }

        public static double toNormalized(double speed) {
            // Maps speeds 1..10 onto 0..1: 1.0 gives 0, 5.5 gives 0.5, 10 gives 1.
            return (speed - AutoClickerConfig.LADDER_SPEED_MIN)
                    / (AutoClickerConfig.LADDER_SPEED_MAX - AutoClickerConfig.LADDER_SPEED_MIN);
        }

        public static String formatSpeed(double speed) {
            // Values within 0.001 of a whole number print without a decimal, so 3.0 shows "3" and
            // 2.5 shows "2.5"; Locale.ROOT keeps the decimal point a dot.
            if (Math.abs(speed - Math.rint(speed)) < 0.001) {
                return String.valueOf((long) Math.rint(speed));
            }
            return String.format(Locale.ROOT, "%.1f", speed);
        }

        private double getSpeed() {
            // Converts the slider position back to 1..10 and rounds to one decimal place; position
            // 0.25 gives 3.25 before rounding and 3.3 after.
            double raw = AutoClickerConfig.LADDER_SPEED_MIN
                    + (this.f_93577_ * (AutoClickerConfig.LADDER_SPEED_MAX - AutoClickerConfig.LADDER_SPEED_MIN));
            return Math.round(raw * 10.0) / 10.0;
        }

        @Override
        protected void m_5695_() {
            m_93666_(Component.m_237115_("autowalkplus.gui.ladder_speed").m_130946_(": ")
                    .m_130946_(formatSpeed(getSpeed())));
        }

        @Override
        protected void m_5697_() {
            // The rounded speed is passed on, not the raw position, so the stored value matches
            // the label.
            onValueChanged.accept(getSpeed());
        }
    }
}

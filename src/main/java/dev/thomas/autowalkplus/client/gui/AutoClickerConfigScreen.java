package dev.thomas.autowalkplus.client.gui;

import dev.thomas.autowalkplus.AutoWalkPlusMod;
import dev.thomas.autowalkplus.clicker.AutoClickerHolding;
import dev.thomas.autowalkplus.config.AutoClickerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * AutoClicker + AutoWalk+ configuration GUI.
 * Main layout: five columns:
 *   Attack, Use Items, Use Jump, AutoWalk, Crawl
 * Ladder settings: a separate three-column row below the main columns.
 */
@OnlyIn(Dist.CLIENT)
public class AutoClickerConfigScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/options_background.png");

    private static final int BTN_W = 90;
    private static final int BTN_H = 20;
    /** Vertical distance between consecutive main rows. */
    private static final int ROW_STEP = 22;
    private static final int HEADER_OFFSET = 12;
    private static final int TOP_COLUMNS = 5;
    private static final int LADDER_COLUMNS = 3;
    private static final int MAIN_ROW_COUNT = 5;
    private static final int TITLE_Y = 20;
    private static final int TITLE_TO_HEADER = 12;

    private static final String[] TOP_COLUMN_HEADERS = {
            "autowalkplus.gui.attack_left_click",
            "autowalkplus.gui.use_right_click",
            "autowalkplus.gui.use_jump",
            "autowalkplus.gui.autowalk_settings",
            "autowalkplus.gui.crawl_settings"
    };

    private AutoClickerHolding leftClickHolding;
    private AutoClickerHolding rightClickHolding;
    private AutoClickerHolding jumpHolding;

    private final Map<Button, String> buttonTooltips = new HashMap<>();
    private final Map<AbstractSliderButton, String> sliderTooltips = new HashMap<>();

    private int mainCenterY;
    private int ladderRowY;
    private int closeY;

    public AutoClickerConfigScreen() {
        super(Component.m_237113_("AutoClicker Settings"));
    }

    private static Component onOff(boolean enabled) {
        return Component.m_237115_(enabled ? "autowalkplus.gui.state.on" : "autowalkplus.gui.state.off");
    }

    private static Component settingWithBoolean(String labelKey, boolean value) {
        return Component.m_237115_(labelKey).m_130946_(": ").m_7220_(onOff(value));
    }

    private void computeLayout() {
        // The close button sits near the bottom, at least 24 pixels up, and further up on tall
        // screens (height / 18).
        closeY = this.f_96544_ - Math.max(24, this.f_96544_ / 18);

        int headerY = headerY();
        // The main block is centred on mainCenterY; with 5 rows of step 22 the first row sits 44
        // above centre, so mainCenterY = 32 + 12 + 44 = 88 and row 0 lands at 44, just under the
        // headers.
        int firstRowOffset = -((MAIN_ROW_COUNT - 1) * ROW_STEP / 2);
        mainCenterY = headerY + HEADER_OFFSET - firstRowOffset;

        // Bottom edge of the last main row: top of row 4 plus one button height.
        int mainBlockBottom = mainCenterY + firstRowOffset + (MAIN_ROW_COUNT - 1) * ROW_STEP + BTN_H;
        int availableSpace = closeY - mainBlockBottom;
        // Places the ladder row a third of the way into the free space below the main block, but
        // at least 12 pixels below it.
        int ladderGap = Math.max(12, availableSpace / 3);
        ladderRowY = mainBlockBottom + ladderGap;

        // On short screens the gap can push the ladder row into the close button; clamp it to keep
        // 8 pixels between them, even if that overlaps the main block.
        if (ladderRowY + BTN_H + 8 > closeY) {
            ladderRowY = closeY - BTN_H - 8;
        }
    }

    private int headerY() {
        return 32;
    }

    private int columnSpacing(int columnCount) {
        // Spacing is clamped to 96..100 pixels, so on narrow windows columns keep their spacing
        // and overflow the screen edges instead of shrinking.
        int available = Math.max(96, this.f_96543_ - 20);
        return Math.max(96, Math.min(100, available / columnCount));
    }

    private int columnX(int columnIndex, int columnCount) {
        int spacing = columnSpacing(columnCount);
        int totalSpan = (columnCount - 1) * spacing;
        // Centres the span of column centres on the screen, then shifts left by half a button so
        // the value is the button's left edge.
        return this.f_96543_ / 2 - totalSpan / 2 + columnIndex * spacing - BTN_W / 2;
    }

    private int rowY(int rowIndex) {
        int firstRowOffset = -((MAIN_ROW_COUNT - 1) * ROW_STEP / 2);
        return mainCenterY + firstRowOffset + rowIndex * ROW_STEP;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // init runs again on resize and clears widgets, so the maps are cleared too; otherwise
        // tooltips would remain for buttons that are gone.
        this.buttonTooltips.clear();
        this.sliderTooltips.clear();
        // Layout has to be computed before any widget is built, since every position reads
        // mainCenterY, ladderRowY or closeY.
        computeLayout();

        // The holding objects are fetched on every init so that the buttons' getter and setter
        // references point to the current instances.
        this.leftClickHolding = AutoWalkPlusMod.getLeftClickHolding();
        this.rightClickHolding = AutoWalkPlusMod.getRightClickHolding();
        this.jumpHolding = AutoWalkPlusMod.getJumpHolding();

        initTopRow();
        initLadderRow();

        m_142416_(Button.m_253074_(Component.m_237115_("autowalkplus.gui.close"), button -> this.f_96541_.m_91152_(null))
                .m_252794_(this.f_96543_ / 2 - 30, this.closeY)
                .m_253046_(60, BTN_H)
                .m_253136_());
    }

    private void initTopRow() {
        initHoldingColumn(0, this.leftClickHolding, true);
        initHoldingColumn(1, this.rightClickHolding, false);
        initHoldingColumn(2, this.jumpHolding, false);
        initAutoWalkColumn(3);
        initCrawlColumn(4);
    }

    private void initHoldingColumn(int col, AutoClickerHolding holding, boolean includeAttackOptions) {
        addToggleButton(col, 0, "autowalkplus.gui.active", holding::isActive, holding::setActive,
                "autowalkplus.gui.help.active", AutoWalkPlusMod::saveClickerConfig);
        addToggleButton(col, 1, "autowalkplus.gui.spamming", holding::isSpamming, holding::setSpamming,
                "autowalkplus.gui.help.spamming", AutoWalkPlusMod::saveClickerConfig);

        ConfigScreenWidgets.SpeedSliderWidget speedSlider = new ConfigScreenWidgets.SpeedSliderWidget(
                columnX(col, TOP_COLUMNS), rowY(2), BTN_W, BTN_H,
                Component.m_237115_("autowalkplus.gui.speed").m_130946_(": ")
                        .m_130946_(String.valueOf(holding.getSpeed())).m_130946_(" ticks"),
                holding.getSpeed() / 50.0,
                value -> {
                    holding.setSpeed((int) (value * 50));
                    AutoWalkPlusMod.saveClickerConfig();
                });
        m_142416_(speedSlider);
        sliderTooltips.put(speedSlider, "autowalkplus.gui.help.speed");

        // Cooldown and mob-mode options take rows 3 and 4 only in the attack column; the other
        // holding columns leave those rows empty.
        if (includeAttackOptions) {
            addToggleButton(col, 3, "autowalkplus.gui.cooldown", holding::isRespectCooldown, holding::setRespectCooldown,
                    "autowalkplus.gui.help.cooldown", AutoWalkPlusMod::saveClickerConfig);
            addToggleButton(col, 4, "autowalkplus.gui.mob_mode", holding::isMobMode, holding::setMobMode,
                    "autowalkplus.gui.help.mob_mode", AutoWalkPlusMod::saveClickerConfig);
        }
    }

    private void initAutoWalkColumn(int col) {
        ConfigScreenWidgets.DelayBufferSliderWidget delayBufferSlider =
                new ConfigScreenWidgets.DelayBufferSliderWidget(
                        columnX(col, TOP_COLUMNS), rowY(0), BTN_W, BTN_H,
                        Component.m_237115_("autowalkplus.gui.delay_buffer").m_130946_(": ")
                                .m_130946_(String.valueOf(AutoWalkPlusMod.getDelayBuffer())).m_130946_(" ticks"),
                        AutoWalkPlusMod.getDelayBuffer() / 100.0,
                        value -> AutoWalkPlusMod.setDelayBuffer((int) (value * 100)));
        m_142416_(delayBufferSlider);
        sliderTooltips.put(delayBufferSlider, "autowalkplus.gui.help.delay_buffer");

        addToggleButton(col, 1, "autowalkplus.gui.auto_jump", AutoWalkPlusMod::isToggleAutoJump,
                AutoWalkPlusMod::setToggleAutoJump, "autowalkplus.gui.help.auto_jump", null);
        addToggleButton(col, 2, "autowalkplus.gui.auto_sprint", AutoWalkPlusMod::isToggleAutoSprint,
                AutoWalkPlusMod::setToggleAutoSprint, "autowalkplus.gui.help.auto_sprint", null);
        addToggleButton(col, 3, "autowalkplus.gui.persist_auto_run", AutoWalkPlusMod::isPersistAutoRun,
                AutoWalkPlusMod::setPersistAutoRun, "autowalkplus.gui.help.persist_auto_run", null);
    }

    private void initCrawlColumn(int col) {
        addForgeToggle(col, 0, "autowalkplus.gui.crawl_enabled",
                AutoClickerConfig.CRAWL_ENABLED, "autowalkplus.gui.help.crawl_enabled");
        addModeButton(col, 1, "autowalkplus.gui.crawl_toggle_mode",
                AutoClickerConfig.CRAWL_TOGGLE_MODE, "toggle", "hold",
                "autowalkplus.gui.help.crawl_toggle_mode");
        addForgeToggle(col, 2, "autowalkplus.gui.crawl_use_shift_ctrl",
                AutoClickerConfig.CRAWL_USE_SHIFT_CTRL, "autowalkplus.gui.help.crawl_use_shift_ctrl");
    }

    private void initLadderRow() {
        addForgeToggleRow(0, "autowalkplus.gui.ladder_ascension", AutoClickerConfig.LADDER_ALLOW_QUICK_ASCENSION,
                "autowalkplus.gui.help.ladder_ascension");
        addForgeToggleRow(1, "autowalkplus.gui.ladder_descension", AutoClickerConfig.LADDER_ALLOW_QUICK_DESCENSION,
                "autowalkplus.gui.help.ladder_descension");

        ConfigScreenWidgets.LadderSpeedSliderWidget ladderSpeedSlider =
                new ConfigScreenWidgets.LadderSpeedSliderWidget(
                        columnX(LADDER_COLUMNS - 1, LADDER_COLUMNS), ladderRowY, BTN_W, BTN_H,
                        Component.m_237115_("autowalkplus.gui.ladder_speed").m_130946_(": ")
                                .m_130946_(ConfigScreenWidgets.LadderSpeedSliderWidget.formatSpeed(
                                        AutoClickerConfig.LADDER_SPEED_MODIFIER.get())),
                        ConfigScreenWidgets.LadderSpeedSliderWidget.toNormalized(
                                AutoClickerConfig.LADDER_SPEED_MODIFIER.get()),
                        AutoClickerConfig.LADDER_SPEED_MODIFIER::set);
        m_142416_(ladderSpeedSlider);
        sliderTooltips.put(ladderSpeedSlider, "autowalkplus.gui.help.ladder_speed");
    }

    private void addToggleButton(int col, int row, String labelKey,
                                 BooleanSupplier getter, Consumer<Boolean> setter,
                                 String tooltipKey, Runnable afterChange) {
        Button button = Button.m_253074_(settingWithBoolean(labelKey, getter.getAsBoolean()), btn -> {
            // The new value is read back through the getter, not computed locally, so the label
            // shows what the setter actually stored.
            setter.accept(!getter.getAsBoolean());
            btn.m_93666_(settingWithBoolean(labelKey, getter.getAsBoolean()));
            // afterChange is optional; passing null skips persistence, as the AutoWalk and Forge
            // toggles do.
            if (afterChange != null) {
                afterChange.run();
            }
        }).m_252794_(columnX(col, TOP_COLUMNS), rowY(row)).m_253046_(BTN_W, BTN_H).m_253136_();
        m_142416_(button);
        buttonTooltips.put(button, tooltipKey);
    }

    private void addForgeToggle(int col, int row, String labelKey,
                                ForgeConfigSpec.BooleanValue configValue, String tooltipKey) {
        addToggleButton(col, row, labelKey, configValue::get, configValue::set, tooltipKey, null);
    }

    /**
     * Ladder toggles share the single ladder row, so col indexes the three-column grid and no row
     * is given.
     */
    private void addForgeToggleRow(int col, String labelKey, ForgeConfigSpec.BooleanValue configValue, String tooltipKey) {
        Button button = Button.m_253074_(settingWithBoolean(labelKey, configValue.get()), btn -> {
            configValue.set(!configValue.get());
            btn.m_93666_(settingWithBoolean(labelKey, configValue.get()));
        }).m_252794_(columnX(col, LADDER_COLUMNS), ladderRowY).m_253046_(BTN_W, BTN_H).m_253136_();
        m_142416_(button);
        buttonTooltips.put(button, tooltipKey);
    }

    private void addModeButton(int col, int row, String labelKey,
                               ForgeConfigSpec.BooleanValue configValue,
                               String onLabel, String offLabel, String tooltipKey) {
        Button button = Button.m_253074_(modeLabel(labelKey, configValue.get(), onLabel, offLabel), btn -> {
            configValue.set(!configValue.get());
            btn.m_93666_(modeLabel(labelKey, configValue.get(), onLabel, offLabel));
        }).m_252794_(columnX(col, TOP_COLUMNS), rowY(row)).m_253046_(BTN_W, BTN_H).m_253136_();
        m_142416_(button);
        buttonTooltips.put(button, tooltipKey);
    }

    private static Component modeLabel(String labelKey, boolean toggleMode, String onLabel, String offLabel) {
        return Component.m_237115_(labelKey).m_130946_(": ")
                .m_130946_(toggleMode ? onLabel : offLabel);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // In a world, a translucent gradient draws over the game; with no world loaded, the
        // options texture is tiled instead.
        if (this.f_96541_.f_91073_ != null) {
            graphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, -1072689136, -804253680);
        } else {
            graphics.m_280398_(BACKGROUND, 0, 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_, 32, 32);
        }

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, TITLE_Y, 0xFFFFFF);

        // Layout is computed again on every frame because headers and the ladder title are drawn
        // from it; widget positions stay as set at init.
        computeLayout();
        int headerY = headerY();
        for (int i = 0; i < TOP_COLUMN_HEADERS.length; i++) {
            graphics.m_280430_(this.f_96547_, Component.m_237115_(TOP_COLUMN_HEADERS[i]),
                    columnX(i, TOP_COLUMNS), headerY, 0xFFFFFF);
        }

        graphics.m_280653_(this.f_96547_, Component.m_237115_("autowalkplus.gui.ladder_settings"),
                this.f_96543_ / 2, ladderRowY - TITLE_TO_HEADER, 0xFFFFFF);

        // Widgets are drawn after the headers, and tooltips last so they appear above everything
        // else.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        renderTooltips(graphics, mouseX, mouseY);
    }

    private void renderTooltips(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the first hovered widget gets a tooltip; buttons are checked before sliders.
        for (Map.Entry<Button, String> entry : buttonTooltips.entrySet()) {
            if (entry.getKey().m_274382_()) {
                renderHelpingTip(graphics, Component.m_237115_(entry.getValue()), mouseX, mouseY);
                return;
            }
        }
        for (Map.Entry<AbstractSliderButton, String> entry : sliderTooltips.entrySet()) {
            if (entry.getKey().m_274382_()) {
                renderHelpingTip(graphics, Component.m_237115_(entry.getValue()), mouseX, mouseY);
                return;
            }
        }
    }

    private void renderHelpingTip(GuiGraphics graphics, Component text, int mouseX, int mouseY) {
        // Help text is wrapped to 250 pixels per line.
        List<FormattedCharSequence> lines = f_96547_.m_92923_(text, 250);
        graphics.m_280245_(f_96547_, lines, mouseX, mouseY);
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
}

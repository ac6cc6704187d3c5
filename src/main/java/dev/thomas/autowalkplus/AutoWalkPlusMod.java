/*
 * Serves as the mod's entry point: it owns one auto-walk, auto-clicker and crawl manager plus the
 * clicker config storage, and passes Forge client events to them. The constructor registers client
 * setup and key-binding registration on the mod bus and this object on the game bus. Client setup
 * loads the stored clicker config before starting the clicker manager with it. Key and mouse
 * presses reach the managers through a handler, player ticks advance them, logout resets them, and
 * the overlay draws one status line per active feature. The static accessors that read the
 * instance work only after the constructor has run.
 */
package dev.thomas.autowalkplus;

import dev.thomas.autowalkplus.autowalk.AutoWalkManager;
import dev.thomas.autowalkplus.clicker.AutoClickerHolding;
import dev.thomas.autowalkplus.clicker.AutoClickerManager;
import dev.thomas.autowalkplus.clicker.ClickerConfigStorage;
import dev.thomas.autowalkplus.client.ModKeyBindings;
import dev.thomas.autowalkplus.client.gui.AutoClickerConfigScreen;
import dev.thomas.autowalkplus.config.AutoClickerConfig;
import dev.thomas.autowalkplus.crawl.CrawlManager;
import dev.thomas.autowalkplus.ladder.LadderClimbHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AutoWalkPlusMod.MODID)
public class AutoWalkPlusMod {
    public static final String MODID = "autowalkplus";
    /**
     * Holds the single mod object so the static accessors below can reach its managers; it stays
     * null until the constructor assigns it.
     */
    private static AutoWalkPlusMod instance;

    /**
     * Starts from a fresh config object, which clientSetup then fills from storage.
     */
    private final ClickerConfigStorage clickerConfigStorage = new ClickerConfigStorage(new AutoClickerConfig());
    private final AutoWalkManager autoWalkManager = new AutoWalkManager();
    private final AutoClickerManager autoClickerManager = new AutoClickerManager();
    private final CrawlManager crawlManager = new CrawlManager();

    public AutoWalkPlusMod() {
        // Assigned before any listener is registered, so every event handler and static accessor
        // sees a non-null instance.
        instance = this;
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(ModKeyBindings::register);
        MinecraftForge.EVENT_BUS.register(this);
        AutoClickerConfig.register();
    }

    /**
     * The stored values must be loaded first, because init hands the clicker manager the config
     * object as it is at that moment.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        clickerConfigStorage.load();
        autoClickerManager.init(Minecraft.m_91087_(), clickerConfigStorage.getConfig());
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onKeyInput(final InputEvent.Key event) {
        ModKeyBindings.handleKeyPress(event, inputHandler());
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onMouseInput(final InputEvent.MouseButton event) {
        ModKeyBindings.handleMousePress(event, inputHandler());
    }

    /**
     * Builds a new stateless handler for each input event; all toggle state lives in the managers
     * it calls.
     */
    private ModKeyBindings.KeyHandler inputHandler() {
        return new ModKeyBindings.KeyHandler() {
            @Override
            public void onWalkToggle() {
                autoWalkManager.toggle(Minecraft.m_91087_());
            }

            @Override
            public void onClickerToggle() {
                autoClickerManager.toggle(Minecraft.m_91087_());
            }

            @Override
            public void onClickerGui() {
                Minecraft client = Minecraft.m_91087_();
                // With no local player, such as on the title screen, the config-screen key does
                // nothing.
                if (client.f_91074_ == null) {
                    return;
                }
                client.m_91152_(new AutoClickerConfigScreen());
            }

            @Override
            public void onCrawlToggle() {
                crawlManager.onKeyToggle(Minecraft.m_91087_());
            }
        };
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPlayerTick(final TickEvent.PlayerTickEvent event) {
        // Only the START phase for the local player is handled, so each manager advances once per
        // client tick rather than once per phase or once per other player entity.
        if (event.phase != TickEvent.Phase.START || !(event.player instanceof LocalPlayer)) {
            return;
        }
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) {
            return;
        }
        autoWalkManager.tick(client);
        autoClickerManager.tick(client);
        // Runs before the pose is set, so a shift press cancels crawling and the swimming pose is
        // released in the same tick.
        crawlManager.cancelOnShift(client);
        // The forced pose follows the crawl state; null hands the pose back to the game.
        client.f_91074_.setForcedPose(crawlManager.isCrawlActive() ? Pose.SWIMMING : null);
        LadderClimbHelper.tick(event.player);
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onPlayerLoggedOut(final ClientPlayerNetworkEvent.LoggingOut event) {
        // Every manager is reset on logout; auto-walk also receives the client because it may
        // write game options back while stopping.
        Minecraft client = Minecraft.m_91087_();
        autoWalkManager.onLogout(client);
        autoClickerManager.onLogout();
        crawlManager.onLogout();
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        Minecraft client = Minecraft.m_91087_();
        // The crawl manager runs on the client tick and needs both a player and a level, which the
        // player tick above does not check.
        if (client.f_91074_ == null || client.f_91073_ == null) {
            return;
        }

        crawlManager.tick(client);
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onScreenOpening(final ScreenEvent.Opening event) {
        // Only an opening screen suspends the held use action; a null new screen leaves it
        // running.
        if (event.getNewScreen() != null) {
            autoClickerManager.suspendRightClickOnGuiOpen();
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onRenderOverlay(final RenderGuiOverlayEvent.Post event) {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) {
            return;
        }

        GuiGraphics context = event.getGuiGraphics();
        // Each drawn line moves the next one down 15 pixels. For example, with auto-walk and crawl
        // both shown, they sit at y 10 and 25, and a holding line would follow at 40.
        int y = 10;

        if (autoWalkManager.isActive()) {
            context.m_280430_(
                    client.f_91062_,
                    Component.m_237115_("autowalkplus.hud.autorun_active").m_130940_(ChatFormatting.GREEN),
                    10,
                    y,
                    0xFFFFFF
            );
            y += 15;
        }

        // The crawl line appears only in toggle mode, where crawling stays on without a held key.
        if (crawlManager.isCrawlActive() && AutoClickerConfig.CRAWL_TOGGLE_MODE.get()) {
            context.m_280430_(
                    client.f_91062_,
                    Component.m_237115_("autowalkplus.hud.crawl_active").m_130940_(ChatFormatting.AQUA),
                    10,
                    y,
                    0xFFFFFF
            );
            y += 15;
        }

        // The auto-walk and crawl lines are already drawn, so they show even when the clicker is
        // off; the holding lines below need the clicker to be active.
        if (!autoClickerManager.isClickerActive()) {
            return;
        }

        if (autoClickerManager.getLeftClickHolding().isActive()) {
            context.m_280430_(
                    client.f_91062_,
                    Component.m_237115_("autowalkplus.hud.holding_attack"),
                    10,
                    y,
                    0xFFFFFF
            );
            y += 15;
        }

        if (autoClickerManager.getRightClickHolding().isRunning()) {
            context.m_280430_(
                    client.f_91062_,
                    Component.m_237115_("autowalkplus.hud.holding_use"),
                    10,
                    y,
                    0xFFFFFF
            );
            y += 15;
        }

        // This is the last line drawn, so y is not advanced after it.
        if (autoClickerManager.getJumpHolding().isActive()) {
            context.m_280430_(
                    client.f_91062_,
                    Component.m_237115_("autowalkplus.hud.holding_jump"),
                    10,
                    y,
                    0xFFFFFF
            );
        }
    }

    /**
     * Writes the current clicker config through the instance's storage, so it needs the
     * constructor to have run.
     */
    public static void saveClickerConfig() {
        instance.clickerConfigStorage.save();
    }

    public static boolean isAutoWalkActive() {
        return instance.autoWalkManager.isActive();
    }

    /**
     * The delay buffer and the toggles below read and write the static config values directly and
     * do not touch the instance.
     */
    public static int getDelayBuffer() {
        return AutoClickerConfig.DELAY_BUFFER.get();
    }

    public static void setDelayBuffer(int delayBuffer) {
        AutoClickerConfig.DELAY_BUFFER.set(delayBuffer);
    }

    public static boolean isToggleAutoJump() {
        return AutoClickerConfig.TOGGLE_AUTO_JUMP.get();
    }

    public static void setToggleAutoJump(boolean toggleAutoJump) {
        AutoClickerConfig.TOGGLE_AUTO_JUMP.set(toggleAutoJump);
    }

    public static boolean isToggleAutoSprint() {
        return AutoClickerConfig.TOGGLE_AUTO_SPRINT.get();
    }

    public static void setToggleAutoSprint(boolean toggleAutoSprint) {
        AutoClickerConfig.TOGGLE_AUTO_SPRINT.set(toggleAutoSprint);
    }

    public static boolean isPersistAutoRun() {
        return AutoClickerConfig.TOGGLE_PERSIST_AUTO_RUN.get();
    }

    public static void setPersistAutoRun(boolean togglePersistAutoRun) {
        AutoClickerConfig.TOGGLE_PERSIST_AUTO_RUN.set(togglePersistAutoRun);
    }

    /**
     * These three holding accessors return the clicker manager's own objects, so callers act on
     * the live holding state.
     */
    public static AutoClickerHolding getLeftClickHolding() {
        return instance.autoClickerManager.getLeftClickHolding();
    }

    public static AutoClickerHolding getRightClickHolding() {
        return instance.autoClickerManager.getRightClickHolding();
    }

    public static AutoClickerHolding getJumpHolding() {
        return instance.autoClickerManager.getJumpHolding();
    }

    public static boolean isCrawlActive() {
        return instance.crawlManager.isCrawlActive();
    }
}

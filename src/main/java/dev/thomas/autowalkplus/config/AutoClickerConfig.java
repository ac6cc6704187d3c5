/*
 * Holds the mod's client settings in two separate forms. The first is a set of static Forge config
 * handles, which stay null until register builds a client spec and registers it. The second is a
 * plain instance model of per-action click settings: left click, right click and jump, each a
 * SharedConfig. The static handles are read elsewhere through get(), for example by CrawlManager.
 * The instance objects are only stored and swapped through getters and setters here.
 */
package dev.thomas.autowalkplus.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class AutoClickerConfig {
    /**
     * Tick delay, defined in registerClientConfig with range 0 to 100 and default 20.
     */
    public static ForgeConfigSpec.IntValue DELAY_BUFFER;


    // Auto Jump toggle config option
    public static ForgeConfigSpec.BooleanValue TOGGLE_AUTO_JUMP;

    // Auto Sprint toggle config option
    public static ForgeConfigSpec.BooleanValue TOGGLE_AUTO_SPRINT;

    // Persist auto run toggle (keep auto walk on run state across dimension changes)
    public static ForgeConfigSpec.BooleanValue TOGGLE_PERSIST_AUTO_RUN;

    // ========================================
    // FASTER LADDER CLIMBING CONFIG
    // ========================================

    // Ladder climbing speed constants
    public static final double LADDER_SPEED_MIN = 1.0;
    /**
     * These bounds are passed to defineInRange, so the speedModifier entry is limited to 1.0
     * through 10.0 with a default of 2.0. The 0.1 step in its comment is not enforced by the spec.
     */
    public static final double LADDER_SPEED_MAX = 10.0;
    
    // Ladder climbing configuration
    public static ForgeConfigSpec.DoubleValue LADDER_SPEED_MODIFIER;

    /**
     * Stored under the FasterLadderClimbing section, so the file key is
     * FasterLadderClimbing.allowQuickAscension. The default is true.
     */
    public static ForgeConfigSpec.BooleanValue LADDER_ALLOW_QUICK_ASCENSION;

    public static ForgeConfigSpec.BooleanValue LADDER_ALLOW_QUICK_DESCENSION;

    /**
     * Defaults to false, unlike the two quick-climb flags that sit beside it.
     */
    public static ForgeConfigSpec.BooleanValue LADDER_ALLOW_ON_MULTIPLAYER;

    // ========================================
    // FORCE CRAWL CONFIG
    // ========================================
    
    public static ForgeConfigSpec.BooleanValue CRAWL_ENABLED;

    /**
     * When true, CrawlManager flips crawl state on each press. When false, crawl lasts only while
     * the input is held.
     */
    public static ForgeConfigSpec.BooleanValue CRAWL_TOGGLE_MODE;

    /**
     * When true, CrawlManager ignores the crawlToggle binding entirely and watches Shift and Ctrl
     * together. Its onKeyToggle then returns at once.
     */
    public static ForgeConfigSpec.BooleanValue CRAWL_USE_SHIFT_CTRL;
    
    /**
     * Instance state with no link to the Forge spec, so changes here are never written to the
     * config file.
     */
    private LeftMouseConfig leftClick;
    private RightMouseConfig rightClick;
    private JumpConfig jump;

    public AutoClickerConfig() {
        // Every action starts inactive, not spamming, with cpt 0.
        this.leftClick = new LeftMouseConfig(false, false, 0, false, false);
        this.rightClick = new RightMouseConfig(false, false, 0);
        this.jump = new JumpConfig(false, false, 0);
    }

    /**
     * Stores the given objects as they are, with no null check, so getters may later return null.
     */
    public AutoClickerConfig(LeftMouseConfig leftClick, RightMouseConfig rightClick, JumpConfig jump) {
        this.leftClick = leftClick;
        this.rightClick = rightClick;
        this.jump = jump;
    }

    /**
     * Must run before any static handle's get() is called, since each handle is assigned only
     * inside registerClientConfig. Calling it twice would build and register a second CLIENT spec.
     */
    public static void register() {
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        
        registerClientConfig(clientBuilder);
        
        // Register the client config
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, clientBuilder.build());
    }
    
    /**
     * Definition order sets the key layout. Top-level keys come first, then each push opens a
     * named section. The matching pop must follow, or later keys would nest inside the previous
     * section.
     */
    private static void registerClientConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("AutoWalk+ Configuration");
        
        // Basic settings
        DELAY_BUFFER = builder
                .comment("Delay buffer in ticks before movement keys can deactivate auto-walk")
                .defineInRange("delayBuffer", 20, 0, 100);
        
        TOGGLE_AUTO_JUMP = builder
                .comment("Automatically enable auto-jump when auto-walk is activated")
                .define("toggleAutoJump", true);
        
        TOGGLE_AUTO_SPRINT = builder
                .comment("Automatically sprint when auto-walk is activated")
                .define("toggleAutoSprint", false);
        
        TOGGLE_PERSIST_AUTO_RUN = builder
                .comment("Keep auto-walk active when changing dimensions or respawning")
                .define("togglePersistAutoRun", false);
        
        // ========================================
        // FASTER LADDER CLIMBING CONFIG
        // ========================================
        builder.push("FasterLadderClimbing");
        
        LADDER_ALLOW_QUICK_ASCENSION = builder
                .comment("Allow going UP faster on ladders. " +
                        "If [false], then player can only climb up the ladder at normal speed.")
                .define("allowQuickAscension", true);
        
        LADDER_ALLOW_QUICK_DESCENSION = builder
                .comment("Allow going DOWN faster on ladders. " +
                        "If [false], then player can only climb down the ladder at normal speed.")
                .define("allowQuickDescension", true);

        LADDER_SPEED_MODIFIER = builder
                .comment("Speed modifier for ladder climbing. 1.0 to 10.0 (0.1 step).")
                .defineInRange("speedModifier", 2.0, LADDER_SPEED_MIN, LADDER_SPEED_MAX);

        LADDER_ALLOW_ON_MULTIPLAYER = builder
                .comment("Allow fast ladder climbing on multiplayer servers.",
                        "Disabled by default. Singleplayer worlds are always allowed.",
                        "Edit config/autowalkplus-client.toml to enable on servers.")
                .define("allowOnMultiplayer", false);

        // Closes FasterLadderClimbing so ForceCrawl is created as a sibling, not a child.
        builder.pop();
        
        // ========================================
        // FORCE CRAWL CONFIG
        // ========================================
        builder.push("ForceCrawl");
        
        // When false, CrawlManager.tick forces crawl off every tick, whatever the other two crawl
        // flags say.
        CRAWL_ENABLED = builder
                .comment("Enable force crawl functionality")
                .define("crawlEnabled", true);
        
        CRAWL_TOGGLE_MODE = builder
                .comment("If true, key toggles crawl on/off. If false, key must be held to crawl.")
                .define("crawlToggleMode", true);
        
        CRAWL_USE_SHIFT_CTRL = builder
                .comment("If true, use Shift+Ctrl combination (ignores assigned key). If false, use assigned key.")
                .define("crawlUseShiftCtrl", false);
        
        builder.pop();
    }

    public LeftMouseConfig getLeftClick() {
        return this.leftClick;
    }

    public void setLeftClick(LeftMouseConfig leftClick) {
        this.leftClick = leftClick;
    }

    public RightMouseConfig getRightClick() {
        return this.rightClick;
    }

    public void setRightClick(RightMouseConfig rightClick) {
        this.rightClick = rightClick;
    }

    public JumpConfig getJump() {
        return this.jump;
    }

    public void setJump(JumpConfig jump) {
        this.jump = jump;
    }

    /**
     * Adds two flags to the shared trio. The no-arg constructor gives the same all-false, zero
     * state as the outer default.
     */
    public static class LeftMouseConfig extends SharedConfig {
        private boolean respectCooldown;
        private boolean mobMode;

        public LeftMouseConfig() {
            super(false, false, 0);
            this.respectCooldown = false;
            this.mobMode = false;
        }

        public LeftMouseConfig(boolean active, boolean spamming, int cpt, boolean respectCooldown, boolean mobMode) {
            super(active, spamming, cpt);
            this.respectCooldown = respectCooldown;
            this.mobMode = mobMode;
        }

        public boolean isRespectCooldown() {
            return this.respectCooldown;
        }

        public void setRespectCooldown(boolean respectCooldown) {
            this.respectCooldown = respectCooldown;
        }

        public boolean isMobMode() {
            return this.mobMode;
        }

        public void setMobMode(boolean mobMode) {
            this.mobMode = mobMode;
        }
    }

    /**
     * Adds nothing to SharedConfig. It is a separate type so the right-click slot is typed apart
     * from jump.
     */
    public static class RightMouseConfig extends SharedConfig {
        public RightMouseConfig() {
            super(false, false, 0);
        }

        public RightMouseConfig(boolean active, boolean spamming, int cpt) {
            super(active, spamming, cpt);
        }
    }

    public static class JumpConfig extends SharedConfig {
        public JumpConfig() {
            super(false, false, 0);
        }

        public JumpConfig(boolean active, boolean spamming, int cpt) {
            super(active, spamming, cpt);
        }
    }

    /**
     * Base trio of active, spamming and cpt. cpt is a plain int with no range check, so zero or
     * negative values are kept as given.
     */
    public static class SharedConfig {
        private boolean active;
        private boolean spamming;
        private int cpt;

        public SharedConfig() {
            this.active = false;
            this.spamming = false;
            this.cpt = 0;
        }

        public SharedConfig(boolean active, boolean spamming, int cpt) {
            this.active = active;
            this.spamming = spamming;
            this.cpt = cpt;
        }

        public boolean isActive() {
            return this.active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isSpamming() {
            return this.spamming;
        }

        public void setSpamming(boolean spamming) {
            this.spamming = spamming;
        }

        public int getCpt() {
            return this.cpt;
        }

        public void setCpt(int cpt) {
            this.cpt = cpt;
        }
    }
}

package dev.thomas.autowalkplus.crawl;

import dev.thomas.autowalkplus.client.ModKeyBindings;
import dev.thomas.autowalkplus.config.AutoClickerConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * 사용자의 크롤 입력 상태를 관리한다.
 * <p>
 * 독립 키 바인딩 또는 Shift+Ctrl 입력을 기반으로 크롤 상태를 토글하거나
 * 누르고 있는 동안만 유지하도록 지원하며, Shift 입력 시 자동 취소 기능도 포함한다.
 */
public final class CrawlManager {

    /**
     * Set only through toggle, hold or cancel logic below; reset when the feature is disabled or
     * on logout.
     */
    private boolean crawlActive = false;
    /**
     * Previous tick's Shift+Ctrl state, used to fire a toggle once per press instead of every held
     * tick.
     */
    private boolean wasShiftCtrlPressed = false;

    public boolean isCrawlActive() {
        return this.crawlActive;
    }

    /**
     * 독립 키가 눌렸을 때 토글 상태를 전환한다. (토글 모드 전용)
     */
    public void onKeyToggle(Minecraft client) {
        // Shift+Ctrl 사용 중이면 독립 키는 비활성화
        if (AutoClickerConfig.CRAWL_USE_SHIFT_CTRL.get()) {
            // In Shift+Ctrl mode the bound key is ignored entirely; tick() does all the work.
            return;
        }
        
        // 홀드 모드: tick()에서 키 상태를 직접 확인하므로 여기서는 아무것도 하지 않음
        if (!AutoClickerConfig.CRAWL_TOGGLE_MODE.get()) {
            return;
        }
        
        // 토글 모드: 키를 한 번 누를 때마다 상태 전환
        if (client.f_91074_ == null) {
            return;
        }
        if (!AutoClickerConfig.CRAWL_ENABLED.get()) {
            return;
        }
        this.crawlActive = !this.crawlActive;
        if (this.crawlActive) {
            // Entering crawl clears sprinting first.
            client.f_91074_.m_6858_(false);
        }
        sendCrawlMessage(client);
    }

    /**
     * 매 틱마다 사용자 입력을 평가하여 크롤 상태를 갱신한다.
     */
    public void tick(Minecraft client) {
        // Disabling the feature drops any active crawl immediately, even mid-toggle.
        if (!AutoClickerConfig.CRAWL_ENABLED.get()) {
            this.crawlActive = false;
            return;
        }

        boolean shouldCrawl = false;
        boolean justPressed = false;

        // Shift+Ctrl 모드인 경우
        if (AutoClickerConfig.CRAWL_USE_SHIFT_CTRL.get()) {
            boolean shiftPressed = client.f_91066_.f_92090_.m_90857_();
            boolean ctrlPressed = isCtrlPressed(client);
            boolean shiftCtrlPressed = shiftPressed && ctrlPressed;

            if (shiftCtrlPressed) {
                shouldCrawl = true;
                // 토글 모드에서 안 눌림 -> 눌림 엣지 감지
                if (!this.wasShiftCtrlPressed && AutoClickerConfig.CRAWL_TOGGLE_MODE.get()) {
                    justPressed = true;
                }
            }
            // Updated on every tick in this mode, including ticks without a press, so a release
            // re-arms the edge.
            this.wasShiftCtrlPressed = shiftCtrlPressed;
        } 
        // 독립 키 사용인 경우
        else if (ModKeyBindings.crawlToggle != null) {
            // Returning here skips the state update below, leaving toggle-mode changes to
            // onKeyToggle().
            if (AutoClickerConfig.CRAWL_TOGGLE_MODE.get()) {
                // 토글 모드: tick()에서는 처리 안 함 (onKeyToggle에서 처리)
                return;
            } else {
                // 홀드 모드: 키가 눌려있는 동안만 활성화
                shouldCrawl = ModKeyBindings.crawlToggle.m_90857_();
            }
        }

        // 상태 업데이트
        if (AutoClickerConfig.CRAWL_TOGGLE_MODE.get()) {
            // 토글 모드 (Shift+Ctrl 전용)
            if (justPressed) {
                this.crawlActive = !this.crawlActive;
                if (this.crawlActive && client.f_91074_ != null) {
                    client.f_91074_.m_6858_(false);
                }
                sendCrawlMessage(client);
            }
        } else {
            // 홀드 모드
            if (shouldCrawl && !this.crawlActive) {
                this.crawlActive = true;
                if (client.f_91074_ != null) {
                    client.f_91074_.m_6858_(false);
                }
            } else if (!shouldCrawl && this.crawlActive) {
                this.crawlActive = false;
            }
        }
    }

    /**
     * Shift 키가 눌리면 즉시 크롤 상태를 해제한다.
     */
    public void cancelOnShift(Minecraft client) {
        if (!this.crawlActive) {
            return;
        }
        
        boolean shiftPressed = client.f_91066_.f_92090_.m_90857_();
        boolean shouldCancel;
        
        if (AutoClickerConfig.CRAWL_USE_SHIFT_CTRL.get()) {
            // Shift+Ctrl 모드: Shift만 눌리고 Ctrl이 안 눌렸으면 해제
            shouldCancel = shiftPressed && !isCtrlPressed(client);
        } else {
            // 독립 키 모드: Shift 누르면 무조건 해제
            shouldCancel = shiftPressed;
        }
        
        if (shouldCancel) {
            this.crawlActive = false;
        }
    }

    /**
     * 로그아웃 시 상태를 초기화한다.
     */
    public void onLogout() {
        this.crawlActive = false;
    }

    /**
     * 좌/우 Ctrl 키가 눌렸는지 확인한다.
     */
    private static boolean isCtrlPressed(Minecraft client) {
        // Queries GLFW directly because Ctrl has no key mapping here; either side counts.
        long window = client.m_91268_().m_85439_();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS ||
               GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
    }

    /**
     * 크롤 상태 전환 시 액션 바에 상태 메시지를 표시한다.
     */
    private void sendCrawlMessage(Minecraft client) {
        if (client.f_91074_ == null) {
            return;
        }
        
        Component msg = Component.m_237115_(this.crawlActive ? "autowalkplus.message.crawl_enabled" : "autowalkplus.message.crawl_disabled")
            .m_130940_(this.crawlActive ? ChatFormatting.GREEN : ChatFormatting.RED);
        
        // true sends the message to the action bar instead of chat.
        client.f_91074_.m_5661_(msg, true);
    }
}

// Stand-in for LocalPlayer of Minecraft: the player this client controls, moved by its tick.
package net.minecraft.client.player;

import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class LocalPlayer extends Player {
    private final Options options;
    public final KeyboardInput input;

    public LocalPlayer(Options options) {
        this.options = options;
        this.input = new KeyboardInput(options);
    }

    /**
     * Prints the message instead of showing it in chat or above the hotbar as Minecraft does.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "action bar: " : "chat: ") + message);
    }

    /**
     * Moves by fixed speeds with no gravity, collision or friction, unlike Minecraft's player
     * tick.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        shiftKeyDown = options.f_92090_.m_90857_();
        pose = forcedPose != null ? forcedPose : shiftKeyDown ? Pose.CROUCHING : Pose.STANDING;
        input.m_214106_(pose != Pose.STANDING, 0.3F);
        if (input.forwardImpulse <= 0) {
            sprinting = false;
        } else if (options.f_92091_.m_90857_() && pose == Pose.STANDING) {
            sprinting = true;
        }
        double vertical = 0;
        if (onClimbable) {
            vertical = input.forwardImpulse > 0 || input.jumping ? 0.2 : shiftKeyDown ? 0 : -0.15;
        }
        // A passenger is carried by its vehicle, so its own input moves it no further.
        double forward = passenger ? 0 : input.forwardImpulse * (sprinting ? 0.13 : 0.1);
        deltaMovement = new Vec3(0, vertical, forward);
        m_6478_(MoverType.SELF, deltaMovement);
        ticksSinceAttack++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public String toString() {
        return String.format("player at %s, motion %s, forward impulse %.1f, forward input %s, pose %s, sprinting %s",
                position, deltaMovement, input.forwardImpulse, input.f_108568_, pose, sprinting);
    }
}

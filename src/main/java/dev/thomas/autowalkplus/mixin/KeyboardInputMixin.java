/*
 * Makes KeyboardInput report forward as pressed while auto-walk is active, through two hooks on
 * tick: one changes what tick reads from the forward flag, and one sets the flag after tick has
 * finished, under the player check below.
 */
package dev.thomas.autowalkplus.mixin;

import dev.thomas.autowalkplus.AutoWalkPlusMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardInput.class)
public class KeyboardInputMixin {
    // Treat forward as pressed while auto-walk is active
    @Redirect(method = "tick",at = @At(value = "FIELD",target = "Lnet/minecraft/client/player/KeyboardInput;up:Z",opcode = Opcodes.GETFIELD,ordinal = 0))
    private boolean onPressingForward(KeyboardInput keyboardInput){
        // Ordinal 0 limits this to the first read in tick, so only that use sees the ORed value.
        return keyboardInput.f_108568_ || AutoWalkPlusMod.isAutoWalkActive();
    }

    // Keep forward held while the player is a passenger and auto-walk is active
    @Inject(method = "tick",at = @At(value = "TAIL"))
    @OnlyIn(Dist.CLIENT)
    private void onTick(boolean moveSlowly,float slowFactor,CallbackInfo callbackInfo) {
        Minecraft client = Minecraft.m_91087_();
        // No local player exists outside a world, so the method returns before dereferencing it.
        if(client.f_91074_ == null){
            return;
        }
        LocalPlayer player = client.f_91074_;
        // The cast through Object lets this mixin class write the target's field.
        if(player.m_20159_() && AutoWalkPlusMod.isAutoWalkActive()){
            ((KeyboardInput)((Object)this)).f_108568_ = true;
        }
    }
}

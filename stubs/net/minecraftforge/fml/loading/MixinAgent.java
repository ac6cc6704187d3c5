// Stand-in for the mixin loader of Forge: a Java agent that applies a mixin config to the game's classes as they load.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private MixinAgent() {
    }

    /** The agent's argument names the mixin config, as a mod's manifest does for Forge. */
    public static void premain(String mixinConfig, Instrumentation instrumentation) {
        MixinBootstrap.init();
        // The service can't tell its side, and the mod's mixins are client mixins.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(mixinConfig);
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        service.moveTo(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft classes are transformed here; Forge's loader offers every
                // class.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (RuntimeException | Error e) {
                    // The JVM drops what a transformer throws, so it is shown here.
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }
}

// Stand-in for Fabric Loader's launch: starts Mixin with every mod's configs and weaves classes as they load.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Agent {
    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        for (JsonObject m : Loader.mods())
            if (m.has("mixins"))
                for (JsonElement e : m.getAsJsonArray("mixins")) Mixins.addConfiguration(Loader.name(e, "config"));
        // Always the client side; Fabric Loader uses the side the game was launched as.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Service s = (Service) MixinService.getService();
        Service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer t = s.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                if (l == null || n == null) return null;
                try {
                    return t.transformClassBytes(n.replace('/', '.'), n.replace('/', '.'), b);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }
}

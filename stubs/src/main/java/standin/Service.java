// Stand-in for Fabric Loader's Mixin service: classes and their bytes come from the system class loader.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterJava;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static IConsumer<Phase> phases;

    public String getName() { return "standin"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String n) { return ClassLoader.getSystemResourceAsStream(n); }
    protected ILogger createLogger(String n) { return new LoggerAdapterJava(n); }

    public void wire(Phase p, IConsumer<Phase> c) {
        super.wire(p, c);
        phases = c;
    }

    IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String n) throws ClassNotFoundException { return findClass(n, true); }
    public Class<?> findClass(String n, boolean init) throws ClassNotFoundException {
        // Classes load through the system class loader here, where Fabric's Mixin service loads
        // them through Knot's class loader.
        return Class.forName(n, init, ClassLoader.getSystemClassLoader());
    }
    public Class<?> findAgentClass(String n, boolean init) throws ClassNotFoundException { return findClass(n, init); }

    public ClassNode getClassNode(String n) throws ClassNotFoundException, IOException { return getClassNode(n, true, 0); }
    public ClassNode getClassNode(String n, boolean t) throws ClassNotFoundException, IOException { return getClassNode(n, t, 0); }
    /**
     * The flag t is ignored, and the class file is read as it sits on the system class path,
     * whereas Fabric's service reads class bytes through Knot.
     */
    public ClassNode getClassNode(String n, boolean t, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(n.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(n);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }
}

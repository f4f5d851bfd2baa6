// Stand-in for FML's Mixin launch.
package net.neoforged.fml.loading;

import java.io.*;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Bootstraps Mixin with its own service and a child class loader instead of FML's
 * ModLauncher-based launch.
 */
public class MixinLaunch extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static final ClassLoader PARENT = MixinLaunch.class.getClassLoader();
    private static ClassLoader targetLoader;
    private IConsumer<MixinEnvironment.Phase> phaseConsumer;

    public static synchronized ClassLoader start(String... configs) {
        if (targetLoader == null) {
            MixinBootstrap.init();
            Mixins.addConfigurations(configs);
            MixinLaunch service = (MixinLaunch) MixinService.getService();
            service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
            targetLoader = new ClassLoader(PARENT) {
                @Override
                protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    // Only classes under these two package prefixes that are not yet loaded pass
                    // through the mixin transformer; everything else comes from the parent loader,
                    // whereas FML's loader runs game and mod classes through its transformers.
                    if (!name.startsWith("me.rufia.fightorflight.") && !name.startsWith("com.minecolonies.core.") || findLoadedClass(name) != null) {
                        return super.loadClass(name, resolve);
                    }
                    byte[] bytes = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, read(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            };
        }
        return targetLoader;
    }

    private static byte[] read(String className) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(className.replace('.', '/') + ".class")) {
            return Objects.requireNonNull(in).readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(className, e);
        }
    }

    public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        this.phaseConsumer = phaseConsumer;
    }

    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

    public String getName() { return "FML stand-in"; }

    public boolean isValid() { return true; }

    public IClassProvider getClassProvider() { return null; }

    public IClassBytecodeProvider getBytecodeProvider() { return this; }

    public ITransformerProvider getTransformerProvider() { return null; }

    public IClassTracker getClassTracker() { return null; }

    public IMixinAuditTrail getAuditTrail() { return null; }

    public Collection<String> getPlatformAgents() { return List.of(); }

    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

    /**
     * runTransformers is ignored: the bytes are always read untransformed from the parent loader.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(read(name)).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }

    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }

    private record Key(String name) implements IPropertyKey {
    }
}

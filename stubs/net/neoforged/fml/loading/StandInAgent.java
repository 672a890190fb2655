// Stand-in loader's java agent: applies the mod's mixins (with MixinExtras) and enum extensions to the stand-in host.
package net.neoforged.fml.loading;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class StandInAgent implements ClassFileTransformer {

    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    public static final List<String> MIXIN_CONFIGS = new ArrayList<>();

    public static final Map<String, List<JsonObject>> ENUM_EXTENSIONS = new HashMap<>();
    static IMixinTransformer transformer;
    static IConsumer<Phase> phaseConsumer;
    private static final Set<String> SYNTHETIC = ConcurrentHashMap.newKeySet();
    private static final Pattern SYNTHETIC_REF = Pattern.compile("org/spongepowered/asm/synthetic/[\\w/$]+");
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
            "com/llamalad7/mixinextras/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
            "org/slf4j/", "it/unimi/", "net/neoforged/bus/", "net/jodah/", "net/neoforged/fml/loading/StandInAgent"};
    private static Method defineClass;

    public static void premain(String args, Instrumentation inst) throws Exception {

        System.getProperties().putIfAbsent("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        String toml = read("META-INF/neoforge.mods.toml");
        // The TOML text is matched with line regexes instead of being parsed as TOML, unlike
        // NeoForge's loader: any line starting config = "…" counts as a mixin config, whatever
        // table it sits in, and single-quoted or multi-line values are not found.
        for (Matcher m = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml); m.find(); ) {
            MIXIN_CONFIGS.add(m.group(1));
        }
        for (Matcher m = Pattern.compile("(?m)^\\s*enumExtensions\\s*=\\s*\"([^\"]+)\"").matcher(toml); m.find(); ) {
            for (JsonElement e : JsonParser.parseString(read(m.group(1))).getAsJsonObject().getAsJsonArray("entries")) {
                ENUM_EXTENSIONS.computeIfAbsent(e.getAsJsonObject().get("enum").getAsString(), k -> new ArrayList<>()).add(e.getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        // The mixin side is always client, so server-only mixins listed in a config never apply
        // here, whereas NeoForge sets the side from the physical side it launched on.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MIXIN_CONFIGS.forEach(Mixins::addConfiguration);
        MixinExtrasBootstrap.init();
        phaseConsumer.accept(Phase.DEFAULT);
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(StandInAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        inst.addTransformer(new StandInAgent());
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing resource " + resource);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null || Arrays.stream(SKIP).anyMatch(name::startsWith)) {
            return null;
        }
        try {
            byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            if (ENUM_EXTENSIONS.containsKey(name)) {
                out = extendEnum(out, ENUM_EXTENSIONS.get(name));
            }

            for (Matcher refs = SYNTHETIC_REF.matcher(new String(out, StandardCharsets.ISO_8859_1)); refs.find(); ) {
                String synthetic = refs.group().replace('/', '.');
                if (SYNTHETIC.add(synthetic)) {
                    byte[] b = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), synthetic);
                    defineClass.invoke(loader, synthetic, b, 0, b.length);
                }
            }
            return out;
        } catch (Throwable t) {

            System.err.println("[StandInAgent] FAILED to transform " + name + ": " + t);
            t.printStackTrace();
            FAILURES.add(name + ": " + t);
            return new byte[0];
        }
    }

    static byte[] extendEnum(byte[] bytes, List<JsonObject> entries) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        String owner = node.name, desc = "L" + owner + ";", arr = "[" + desc;
        MethodNode clinit = node.methods.stream().filter(mn -> mn.name.equals("<clinit>")).findFirst().orElseThrow();
        AbstractInsnNode at = Arrays.stream(clinit.instructions.toArray())
                .filter(i -> i.getOpcode() == PUTSTATIC && ((FieldInsnNode) i).name.equals("$VALUES")).findFirst().orElseThrow();
        InsnList code = new InsnList();
        int indexed = -1;
        for (AnnotationNode a : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (a.desc.equals("Lnet/neoforged/fml/common/asm/enumextension/IndexedEnum;")) {
                indexed = a.values == null ? 0 : (Integer) a.values.get(1);
            }
        }
        for (JsonObject e : entries) {
            String name = e.get("name").getAsString(), ctor = e.get("constructor").getAsString();
            node.fields.add(new FieldNode(ACC_PUBLIC | ACC_STATIC | ACC_FINAL | ACC_ENUM, name, desc, null, null));
            add(code, new TypeInsnNode(NEW, owner), new InsnNode(DUP), new LdcInsnNode(name), new FieldInsnNode(GETSTATIC, owner, "$VALUES", arr), new InsnNode(ARRAYLENGTH));
            Type[] types = Type.getArgumentTypes(ctor);
            for (int i = 0; i < types.length; i++) {
                // Only a JSON array of constant parameters is read; NeoForge also lets parameters
                // be an object naming a static field that supplies them, and such an entry throws
                // here when read as an array.
                JsonElement p = e.getAsJsonArray("parameters").get(i);
                // An indexed enum's id is written -1 and takes the new entry's ordinal, as the loader does.
                if (i == indexed) {
                    if (p.getAsInt() != -1) {
                        throw new IllegalArgumentException("Id of indexed enum entry " + name + " must be -1, not " + p);
                    }
                    add(code, new FieldInsnNode(GETSTATIC, owner, "$VALUES", arr), new InsnNode(ARRAYLENGTH));
                    continue;
                }
                add(code, switch (types[i].getSort()) {
                    case Type.BOOLEAN -> new LdcInsnNode(p.getAsBoolean() ? 1 : 0);
                    case Type.INT, Type.SHORT, Type.BYTE, Type.CHAR -> new LdcInsnNode(p.getAsInt());
                    case Type.LONG -> new LdcInsnNode(p.getAsLong());
                    case Type.FLOAT -> new LdcInsnNode(p.getAsFloat());
                    case Type.DOUBLE -> new LdcInsnNode(p.getAsDouble());
                    default -> p.isJsonNull() ? new InsnNode(ACONST_NULL) : new LdcInsnNode(p.getAsString());
                });
            }

            add(code, new MethodInsnNode(INVOKESPECIAL, owner, "<init>", "(Ljava/lang/String;I" + ctor.substring(1), false), new FieldInsnNode(PUTSTATIC, owner, name, desc),
                    new FieldInsnNode(GETSTATIC, owner, "$VALUES", arr), new InsnNode(DUP), new InsnNode(ARRAYLENGTH), new InsnNode(ICONST_1), new InsnNode(IADD),
                    new MethodInsnNode(INVOKESTATIC, "java/util/Arrays", "copyOf", "([Ljava/lang/Object;I)[Ljava/lang/Object;", false), new TypeInsnNode(CHECKCAST, arr),
                    new InsnNode(DUP), new InsnNode(DUP), new InsnNode(ARRAYLENGTH), new InsnNode(ICONST_1), new InsnNode(ISUB),
                    new FieldInsnNode(GETSTATIC, owner, name, desc), new InsnNode(AASTORE), new FieldInsnNode(PUTSTATIC, owner, "$VALUES", arr));
        }
        clinit.instructions.insert(at, code);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    private static void add(InsnList code, AbstractInsnNode... insns) {
        Arrays.stream(insns).forEach(code::add);
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        @Override public String getName() { return "StandIn"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
        @Override public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_22; }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
            super.offer(internal);
        }

        @Override
        public void wire(Phase phase, IConsumer<Phase> consumer) {
            super.wire(phase, consumer);
            phaseConsumer = consumer;
        }

        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

        @Override
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name.replace('/', '.'), init, ClassLoader.getSystemClassLoader());
        }

        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        @Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                ClassNode node = new ClassNode();
                new ClassReader(in.readAllBytes()).accept(node, flags);
                return node;
            }
        }
    }

    public static class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> values = Collections.synchronizedMap(new HashMap<>());

        record Key(String name) implements IPropertyKey {
        }

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
        @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(key, def); }
        @Override public String getPropertyString(IPropertyKey key, String def) { return values.containsKey(key) ? String.valueOf(values.get(key)) : def; }
    }
}

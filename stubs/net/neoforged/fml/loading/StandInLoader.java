// Stand-in loader: boots the mod once per JVM as NeoForge's loader would, and keeps what it registered.
package net.neoforged.fml.loading;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent.Operation;
import net.neoforged.neoforge.registries.*;
import org.spongepowered.asm.mixin.MixinEnvironment;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StandInLoader {
    // The dist is fixed to client, so only subscribers listing the client are registered and the
    // client-only events are always posted; NeoForge takes the dist from the launch.
    public static final Dist DIST = Dist.CLIENT;
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static String modId;
    public static ModContainer container;
    public static Object mod;
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static final Map<ResourceLocation, Map<ResourceLocation, List<ResourceLocation>>> TAGS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();
    public static final Map<ResourceLocation, StructureModifier> STRUCTURE_MODIFIERS = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<BuildCreativeModeTabContentsEvent.Entry>> TABS = new LinkedHashMap<>();
    public static final List<RegisterSpawnPlacementsEvent.Placement<?>> SPAWN_PLACEMENTS = new ArrayList<>();
    public static final Map<Item, IClientItemExtensions> CLIENT_ITEM_EXTENSIONS = new LinkedHashMap<>();

    private static final List<String> ORDER = List.of("sound_event", "fluid", "mob_effect", "block", "entity_type", "item", "particle_type", "block_entity_type");
    private static Path root;
    private static boolean booted;
    private static RuntimeException failure;

    public static synchronized void boot() {
        if (!booted) {
            booted = true;
            try {
                run();
            } catch (Exception e) {
                failure = e instanceof RuntimeException r ? r : new IllegalStateException("Stand-in boot failed", e);
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    private static void run() throws Exception {
        if (StandInAgent.transformer == null) {
            throw new IllegalStateException("The stand-in agent is not running: start the JVM with -javaagent:target/revotedwildfire-1.0.0-agent.jar");
        }
        root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
        modId = m.find() ? m.group(1) : null;
        construct();
        List<Registry<?>> registries = new ArrayList<>();
        BuiltInRegistries.REGISTRY.forEach(registries::add);
        registries.sort(Comparator.comparingInt(r -> Math.floorMod(ORDER.indexOf(r.key().location().getPath()), ORDER.size() + 1)));
        registries.forEach(r -> MOD_BUS.post(new RegisterEvent(r.key(), r)));

        for (Class<?> c : List.of(net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class)) Class.forName(c.getName(), true, c.getClassLoader());
        loadDataPack(root.resolve("data"));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        MOD_BUS.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        SPAWN_PLACEMENTS.addAll(MOD_BUS.post(new RegisterSpawnPlacementsEvent()).placements);
        SPAWN_PLACEMENTS.forEach(StandInLoader::placeSpawns);
        MOD_BUS.post(new FMLCommonSetupEvent(container));
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            TABS.put(tab.key, MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        if (DIST.isClient()) {
            MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
            MOD_BUS.post(new RegisterParticleProvidersEvent());
            BuiltInRegistries.ITEM.forEach(item -> item.initializeClient(ext -> CLIENT_ITEM_EXTENSIONS.put(item, ext)));
        }

        StandInAgent.transformer.audit(MixinEnvironment.getCurrentEnvironment());
        if (!StandInAgent.FAILURES.isEmpty()) {
            throw new IllegalStateException("Mixins or enum extensions failed to apply: " + StandInAgent.FAILURES);
        }
    }

    private static void construct() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
                // Mod and subscriber classes are found by searching each class file's raw bytes
                // for the annotation descriptors, not through NeoForge's annotation scan data, so
                // a class merely mentioning either descriptor is also loaded, without
                // initialisation.
                if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    String name = root.relativize(p).toString().replace('\\', '/').replace(".class", "").replace('/', '.');
                    classes.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
                }
            }
        }
        container = new ModContainer(modId, MOD_BUS);
        for (Class<?> cls : classes) {
            if (cls.getAnnotation(Mod.class) != null && cls.getAnnotation(Mod.class).value().equals(modId)) {
                // Only the first public constructor is used and parameters other than IEventBus,
                // ModContainer and Dist get null, whereas NeoForge's mod container fails on an
                // unsupported parameter type.
                Constructor<?> ctor = cls.getConstructors()[0];
                Object[] args = new Object[ctor.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = ctor.getParameterTypes()[i];
                    args[i] = type == IEventBus.class ? MOD_BUS : type == ModContainer.class ? container : type == Dist.class ? DIST : null;
                }
                mod = container.mod = ctor.newInstance(args);
            }
        }
        if (mod == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root);
        }
        for (Class<?> cls : classes) {
            EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && List.of(sub.value()).contains(DIST)) {
                (sub.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(cls);
                SUBSCRIBERS.add(cls);
            }
        }
    }

    // Only the mod's own data folder is read, with no vanilla or other packs and no reload, so a
    // tag reference outside it resolves only through tags already bound in the registry.
    private static void loadDataPack(Path data) throws Exception {
        Map<Registry, Map<ResourceLocation, List<JsonObject>>> tagFiles = new LinkedHashMap<>();
        Map<String, Map<ResourceLocation, JsonObject>> byKind = new HashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.isDirectory(data) ? Files.walk(data) : Stream.empty()) {
            files = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            String[] parts = data.relativize(file).toString().replace('\\', '/').replace(".json", "").split("/", 3);
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            String kind = parts[1];
            String path = parts[2];
            if (kind.equals("neoforge") || kind.equals("tags")) {
                kind = path.substring(0, path.indexOf('/'));
                path = path.substring(kind.length() + 1);
            }

            if (parts[1].equals("tags")) {
                Registry registry;
                while ((registry = BuiltInRegistries.REGISTRY.get(ResourceLocation.withDefaultNamespace(kind))) == null && path.contains("/")) {
                    kind += "/" + path.substring(0, path.indexOf('/'));
                    path = path.substring(path.indexOf('/') + 1);
                }
                if (registry == null) {
                    System.err.println("[StandInLoader] " + file + ": no such registry");
                } else {
                    tagFiles.computeIfAbsent(registry, r -> new LinkedHashMap<>()).computeIfAbsent(ResourceLocation.fromNamespaceAndPath(parts[0], path), k -> new ArrayList<>()).add(json);
                }
                continue;
            }
            byKind.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(ResourceLocation.fromNamespaceAndPath(parts[0], path), json);
        }
        // Banner patterns are data-pack registry entries in the game but are registered straight
        // into a built-in registry here, before tags resolve so that tags can name them.
        byKind.getOrDefault("banner_pattern", Map.of()).forEach((id, json) -> Registry.register(BuiltInRegistries.BANNER_PATTERN, id, BannerPattern.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()));
        tagFiles.forEach((registry, tags) -> tags.keySet().forEach(id -> resolveTag(registry, tags, id)));
        // NeoForge load conditions in recipe or structure modifier files are not evaluated, so a
        // conditional file is decoded regardless.
        byKind.getOrDefault("recipe", Map.of()).forEach((id, json) -> RECIPES.put(id, (Recipe<?>) decode(BuiltInRegistries.RECIPE_SERIALIZER, id, json)));
        byKind.getOrDefault("structure_modifier", Map.of()).forEach((id, json) -> STRUCTURE_MODIFIERS.put(id, (StructureModifier) decode(NeoForgeRegistries.STRUCTURE_MODIFIER_SERIALIZERS, id, json)));
        for (ResourceLocation id : BuiltInRegistries.STRUCTURE.keySet()) {
            Holder<Structure> holder = BuiltInRegistries.STRUCTURE.getHolder(id).orElseThrow();
            holder.value().modifiableStructureInfo().applyStructureModifications(holder, List.copyOf(STRUCTURE_MODIFIERS.values()));
        }
    }

    private static Object decode(Registry registry, ResourceLocation id, JsonObject json) {
        Object type = ((Optional<?>) registry.getOptional(ResourceLocation.parse(json.get("type").getAsString()))).orElseThrow(() -> new IllegalStateException(id + ": unknown type " + json.get("type")));
        return (type instanceof RecipeSerializer<?> serializer ? serializer.codec() : (MapCodec<?>) type).codec().parse(JsonOps.INSTANCE, json).getOrThrow();
    }

    private static List<ResourceLocation> resolveTag(Registry registry, Map<ResourceLocation, List<JsonObject>> files, ResourceLocation id) {
        Map<ResourceLocation, List<ResourceLocation>> bound = TAGS.computeIfAbsent(registry.key().location(), k -> new LinkedHashMap<>());
        if (bound.containsKey(id)) {
            return bound.get(id);
        }
        List<ResourceLocation> members = new ArrayList<>();
        bound.put(id, members);
        for (JsonObject file : files.getOrDefault(id, List.of())) {
            if (file.has("replace") && file.get("replace").getAsBoolean()) {
                members.clear();
            }
            for (JsonElement value : file.getAsJsonArray("values")) {
                JsonObject entry = value.isJsonObject() ? value.getAsJsonObject() : null;
                String ref = entry != null ? entry.get("id").getAsString() : value.getAsString();
                ResourceLocation refId = ResourceLocation.parse(ref.replace("#", ""));
                if (ref.startsWith("#") && files.containsKey(refId)) {
                    members.addAll(resolveTag(registry, files, refId));
                } else if (ref.startsWith("#")) {
                    registry.getTag(TagKey.create(registry.key(), refId)).ifPresent(set -> ((HolderSet<?>) set).stream().forEach(h -> members.add(h.getKey().location())));
                } else if (registry.containsKey(refId)) {
                    members.add(refId);
                } else if (entry == null || !entry.has("required") || entry.get("required").getAsBoolean()) {
                    // A missing required entry is only printed and skipped, so the rest of the tag
                    // still binds, whereas vanilla tag loading leaves out the whole tag.
                    System.err.println("[StandInLoader] tag #" + id + " of " + registry.key().location() + ": no entry " + ref);
                }
            }
        }
        registry.bindTag(TagKey.create(registry.key(), id), members.stream().map(member -> registry.getHolder(member).orElseThrow()).toList());
        return members;
    }

    private static <T extends Entity> void placeSpawns(RegisterSpawnPlacementsEvent.Placement<T> p) {
        SpawnPlacements.Data old = SpawnPlacements.DATA_BY_TYPE.get(p.entityType());
        SpawnPlacements.SpawnPredicate<T> before = old == null ? null : (SpawnPlacements.SpawnPredicate<T>) old.predicate();
        SpawnPlacements.register(p.entityType(), p.placementType(), p.heightmap(), before == null || p.operation() == Operation.REPLACE ? p.predicate()
                : (type, level, reason, pos, random) -> p.operation() == Operation.AND
                        ? before.test(type, level, reason, pos, random) && p.predicate().test(type, level, reason, pos, random)
                        : before.test(type, level, reason, pos, random) || p.predicate().test(type, level, reason, pos, random));
    }
}

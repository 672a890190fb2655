/*
 * Declares every sound event in the revotedwildfire namespace through one deferred register. They
 * are grouped for the wildfire mob, a mob effect, the crucible block and the frenzy spawner. Each
 * static field wraps a factory that builds a variable-range SoundEvent whose location repeats the
 * name it is registered under. Nothing is built when the class loads; the factories run only once
 * REGISTER is attached to the mod event bus and the sound event registry fires, and calling get()
 * on a field before then fails.
 */
package com.raldalix.revotedwildfire.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Has only static fields, and each is the handle from which its registered sound is fetched.
 */
public class SoundEventInit
{
    /**
     * Every entry below goes into the vanilla sound event registry under the revotedwildfire
     * namespace. Registering the same name twice on this register throws during class
     * initialisation, so each name must stay unique.
     */
    public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(Registries.SOUND_EVENT, "revotedwildfire");

    // Wildfire
    public static final Supplier<SoundEvent> WILDFIRE_AMBIENT = REGISTER.register("entity.wildfire.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.ambient")));
    /**
     * The registered name and the ResourceLocation path are written out separately and must match.
     * Here both are entity.wildfire.loop, giving the id revotedwildfire:entity.wildfire.loop,
     * which the client resolves through that namespace's sounds.json.
     */
    public static final Supplier<SoundEvent> WILDFIRE_LOOP = REGISTER.register("entity.wildfire.loop", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.loop")));
    /**
     * createVariableRangeEvent sets no fixed hearing distance: the range is 16 blocks up to volume
     * 1 and scales with volume above that, so a sound played at volume 2 carries 32 blocks.
     */
    public static final Supplier<SoundEvent> WILDFIRE_HURT = REGISTER.register("entity.wildfire.hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.hurt")));
    public static final Supplier<SoundEvent> WILDFIRE_DEATH = REGISTER.register("entity.wildfire.death", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.death")));
    public static final Supplier<SoundEvent> WILDFIRE_SLIDE = REGISTER.register("entity.wildfire.slide", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.slide")));
    public static final Supplier<SoundEvent> WILDFIRE_SHOOT = REGISTER.register("entity.wildfire.shoot", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.shoot")));
    /**
     * Each lambda is a factory rather than a value, so the SoundEvent is built once at registry
     * time, and the Supplier returns that registered instance afterwards.
     */
    public static final Supplier<SoundEvent> WILDFIRE_SHIELD_HURT = REGISTER.register("entity.wildfire.shield_hurt", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.shield_hurt")));
    public static final Supplier<SoundEvent> WILDFIRE_CHARGE = REGISTER.register("entity.wildfire.charge", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.charge")));
    public static final Supplier<SoundEvent> WILDFIRE_SLAM = REGISTER.register("entity.wildfire.slam", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.slam")));
    public static final Supplier<SoundEvent> WILDFIRE_SHIELD_BREAK = REGISTER.register("entity.wildfire.shield_break", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.shield_break")));
    public static final Supplier<SoundEvent> WILDFIRE_INHALE = REGISTER.register("entity.wildfire.inhale", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.inhale")));
    /**
     * Dots here are only a naming convention, because ResourceLocation paths allow them;
     * entity.wildfire.reinforcements is one flat path, not a folder.
     */
    public static final Supplier<SoundEvent> WILDFIRE_REINFORCEMENTS = REGISTER.register("entity.wildfire.reinforcements", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "entity.wildfire.reinforcements")));

    // General Effects
    public static final Supplier<SoundEvent> FRENZY_OMEN_APPLIED = REGISTER.register("event.mob_effect.frenzy_omen", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "event.mob_effect.frenzy_omen")));

    // Crucible
    public static final Supplier<SoundEvent> CRUCIBLE_ACTIVATE = REGISTER.register("block.crucible.activate", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.crucible.activate")));
    /**
     * Renaming one of these block.crucible ids changes the registered id, so the matching
     * sounds.json key has to be renamed with it.
     */
    public static final Supplier<SoundEvent> CRUCIBLE_DEACTIVATE = REGISTER.register("block.crucible.deactivate", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.crucible.deactivate")));
    public static final Supplier<SoundEvent> CRUCIBLE_AMBIENT = REGISTER.register("block.crucible.ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.crucible.ambient")));
    public static final Supplier<SoundEvent> CRUCIBLE_AMBIENT_SHORT = REGISTER.register("block.crucible.ambient_short", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.crucible.ambient_short")));
    public static final Supplier<SoundEvent> CRUCIBLE_ATTACK = REGISTER.register("block.crucible.attack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.crucible.attack")));

    // Frenzy Spawner
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_PREPARE = REGISTER.register("block.frenzy_spawner.prepare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.prepare")));
    /**
     * The wildfire variants of prepare and spawn each get their own id, such as
     * revotedwildfire:block.frenzy_spawner.prepare_wildfire, so either variant can be replaced
     * without touching the other.
     */
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_PREPARE_WILDFIRE = REGISTER.register("block.frenzy_spawner.prepare_wildfire", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.prepare_wildfire")));
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_SPAWN = REGISTER.register("block.frenzy_spawner.spawn", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.spawn")));
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_SPAWN_WILDFIRE = REGISTER.register("block.frenzy_spawner.spawn_wildfire", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.spawn_wildfire")));
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_OPEN = REGISTER.register("block.frenzy_spawner.open", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.open")));
    /**
     * To add a sound, copy one of these lines and change both string literals to the same new
     * name.
     */
    public static final Supplier<SoundEvent> FRENZY_SPAWNER_CLOSE = REGISTER.register("block.frenzy_spawner.close", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "block.frenzy_spawner.close")));
}

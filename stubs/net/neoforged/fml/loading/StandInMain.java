// Stand-in start: boots the mod through the stand-in loader and prints what it registered.
package net.neoforged.fml.loading;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class StandInMain {
    public static void main(String[] args) {
        StandInLoader.boot();
        System.out.println("== Mod " + StandInLoader.mod.getClass().getName() + ", subscribers " + StandInLoader.SUBSCRIBERS.stream().map(Class::getSimpleName).toList() + "\n== Registries");
        for (DeferredRegister<?> register : DeferredRegister.ATTACHED) {
            System.out.println(register.getRegistryKey().location() + ": " + register.getEntries().stream()
                    .map(h -> h.getId() + (h.isBound() ? "" : " (MISSING)")).toList());
        }
        System.out.println("== Tags");
        StandInLoader.TAGS.forEach((registry, tags) -> tags.forEach((id, members) -> System.out.println(registry + " #" + id + ": " + members)));
        System.out.println("== Recipes");
        StandInLoader.RECIPES.forEach((id, recipe) -> System.out.println(id + ": " + recipe.getClass().getSimpleName()));
        System.out.println("== Structure modifiers");
        StandInLoader.STRUCTURE_MODIFIERS.forEach((id, modifier) -> System.out.println(id + ": " + modifier));
        System.out.println("== Attributes and spawn placements");
        for (EntityType<?> type : ENTITY_TYPE) {
            ResourceLocation id = ENTITY_TYPE.getKey(type);
            if (id.getNamespace().equals(StandInLoader.modId)) {
                DefaultAttributes.getSupplier(type).values.forEach((attribute, value) -> System.out.println(id + " " + ATTRIBUTE.getKey(attribute.value()) + " = " + value));
                SpawnPlacements.Data data = SpawnPlacements.DATA_BY_TYPE.get(type);
                System.out.println(id + " spawn placement: " + (data == null ? "none" : data.placement() + ", " + data.heightmap()));
            }
        }
        System.out.println("== Creative tabs");
        StandInLoader.TABS.forEach((tab, entries) -> {
            for (int i = 0; i < entries.size(); i++) {
                if (id(entries, i).startsWith(StandInLoader.modId + ":")) {
                    System.out.println(tab.location() + ": " + id(entries, i) + " after " + id(entries, i - 1) + ", before " + id(entries, i + 1));
                }
            }
        });
        Minecraft mc = Minecraft.getInstance();
        System.out.println("== Client\nlayer definitions: " + mc.getEntityModels().roots.keySet()
                + "\nentity renderers: " + mc.getEntityRenderDispatcher().providers.keySet().stream().map(ENTITY_TYPE::getKey).toList()
                + "\nblock entity renderers: " + mc.getBlockEntityRenderDispatcher().providers.keySet().stream().map(BLOCK_ENTITY_TYPE::getKey).toList()
                + "\nparticle providers: " + mc.particleEngine.providers.entrySet().stream().map(e -> PARTICLE_TYPE.getKey(e.getKey()) + " -> " + e.getValue().getClass().getSimpleName()).toList());
        StandInLoader.CLIENT_ITEM_EXTENSIONS.forEach((item, ext) -> System.out.println("client item extension: " + ITEM.getKey(item) + " -> " + ext.getClass().getName()));
        System.out.println("== Mixins and enum extensions\nMobSpawnType." + MobSpawnType.valueOf("FRENZY_SPAWNER") + ", TerrainAdjustment." + TerrainAdjustment.valueOf("BEARDLESS_BOX")
                + ", FireworkExplosion.Shape." + FireworkExplosion.Shape.valueOf("REVOTEDWILDFIRE_WILDFIRE"));
    }

    private static String id(List<BuildCreativeModeTabContentsEvent.Entry> entries, int i) {
        return i < 0 || i >= entries.size() ? "-" : String.valueOf(ITEM.getKey(entries.get(i).stack().getItem()));
    }
}

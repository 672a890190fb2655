// Stand-in for the host's net.minecraft.world.level.storage.loot.BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.*;

public class BuiltInLootTables {
    public static final ResourceKey<LootTable> NETHER_BRIDGE = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("loot_table")), ResourceLocation.withDefaultNamespace("chests/nether_bridge"));
}

// Stand-in for the host's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}

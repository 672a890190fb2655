/*
 * Tests the mod's items: the fireproof smithing recipe and its codecs, the smithing template's
 * texts and icons, fireproof tooltips, the wildfire firework shape, the caged fire block, the
 * banner pattern and the spawn egg. boot() fills the shared static items, the recipe and the
 * firework shape once, and the helpers build smithing inputs, tooltips and firework sparks from
 * them.
 */
package com.raldalix.revotedwildfire.items;

import static net.minecraft.core.component.DataComponents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.JsonOps;
import com.raldalix.revotedwildfire.init.*;
import com.raldalix.revotedwildfire.recipes.SmithingFireproofRecipe;
import it.unimi.dsi.fastutil.ints.IntList;
import java.util.*;
import java.util.function.ToDoubleFunction;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.FireworkParticles.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.FireworkExplosion.Shape;
import net.minecraft.world.item.crafting.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

class ItemsTest {
    static Item fr, tm;
    static SmithingFireproofRecipe r;
    static Shape W;
    static final int RED = DyeColor.RED.getFireworkColor(), BLACK = DyeColor.BLACK.getFireworkColor();

    @BeforeAll
    static void boot() {
        StandInLoader.boot();
        fr = ItemInit.WILDFIRE_FRAGMENT.get();
        tm = ItemInit.FIREPROOF_UPGRADE_SMITHING_TEMPLATE.get();
        // Fetches the recipe under the mod's smithing_fireproof id; the cast fails if that id
        // holds another recipe type.
        r = (SmithingFireproofRecipe) StandInLoader.RECIPES.get(rl("smithing_fireproof"));
        W = Shape.valueOf("REVOTEDWILDFIRE_WILDFIRE");
    }

    static ResourceLocation rl(String p) { return ResourceLocation.fromNamespaceAndPath("revotedwildfire", p); }
    /**
     * Builds smithing input in template, base, addition order; only the base is passed as a ready
     * stack, so tests can give it components.
     */
    static SmithingRecipeInput in(Item t, ItemStack b, Item a) { return new SmithingRecipeInput(new ItemStack(t), b, new ItemStack(a)); }
    static boolean ok(Item t, ItemStack b, Item a) { return r.matches(in(t, b, a), null); }
    static List<Component> tip(Item i) { return new ItemStack(i).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.ADVANCED); }

    @Test
    void fireproofUpgrade() {
        ItemStack base = new ItemStack(Items.DIAMOND, 3);
        base.set(CUSTOM_NAME, Component.literal("Gem"));
        assertTrue(ok(tm, base, fr));
        // The result is one diamond that keeps the custom name and gains FIRE_RESISTANT, while the
        // three-diamond base stack stays unchanged.
        var out = r.assemble(in(tm, base, fr), null);
        assertEquals(List.of(Items.DIAMOND, 1, "Gem", true, false), List.of(out.getItem(), out.getCount(), out.getHoverName().getString(), out.has(FIRE_RESISTANT), base.has(FIRE_RESISTANT)));
        var ser = RecipeSerializerInit.SMITHING_FIREPROOF.get();
        var buf = new RegistryFriendlyByteBuf();
        ser.streamCodec().encode(buf, r);
        var c = ser.codec().codec();
        // Round-trips the recipe through the network codec and compares both JSON encodings, since
        // that checks every field.
        assertEquals(c.encodeStart(JsonOps.INSTANCE, r).getOrThrow(), c.encodeStart(JsonOps.INSTANCE, ser.streamCodec().decode(buf)).getOrThrow());
    }

    @Test
    void fireproofRules() {
        var base = new ItemStack(Items.DIAMOND); var fire = r.assemble(in(tm, base, fr), null);
        // The recipe rejects an already fire-resistant base, a fragment as base, a wrong template
        // and a wrong addition. It counts as incomplete once the addition is empty.
        assertFalse(ok(tm, fire, fr) || ok(tm, new ItemStack(fr), fr) || ok(Items.DIAMOND, base, fr) || ok(tm, base, Items.GOLD_NUGGET));
        assertFalse(r.isIncomplete());
        assertTrue(new SmithingFireproofRecipe(Ingredient.of(tm), Ingredient.EMPTY).isIncomplete());
    }

    @Test
    void templateTexts() {
        var t = (SmithingTemplateItem) tm;
        String k = "item.revotedwildfire.smithing_template.fireproof_upgrade.";
        assertEquals(List.of("upgrade.revotedwildfire.fireproof_upgrade", k + "applies_to", k + "ingredients", k + "base_slot_description", k + "additions_slot_description"),
                Stream.of(t.upgradeDescription, t.appliesTo, t.ingredients, t.baseSlotDescription, t.additionsSlotDescription).map(Component::getString).toList());
        assertEquals(List.of(rl("item/empty_slot"), rl("item/empty_slot_wildfire_fragment")), List.of(t.baseSlotEmptyIcons.get(0), t.additionalSlotEmptyIcons.get(0)));
    }

    @Test
    void fireproofTooltip() {
        var l = tip(fr);
        // The fragment's tooltip has three lines, with the gold fireproof text second; a plain
        // diamond has two.
        assertEquals(List.of(Component.translatable("item.revotedwildfire.fireproof").withStyle(ChatFormatting.GOLD), 3), List.of(l.get(1), l.size()));
        assertEquals(2, tip(Items.DIAMOND).size());
    }

    /**
     * Builds an explosion with no fade colors and no twinkle; it has a trail only when colors are
     * given.
     */
    static FireworkExplosion ex(Shape sh, int... c) { return new FireworkExplosion(sh, IntList.of(c), IntList.of(), c.length > 0, false); }
    static Set<Integer> colors(List<Spark> s) { return Set.copyOf(s.stream().map(p -> p.color).toList()); }
    static double max(List<Spark> s, ToDoubleFunction<Spark> f) { return s.stream().mapToDouble(f).max().getAsDouble(); }

    /**
     * Runs a firework starter for the given number of ticks and returns the particle engine's
     * particles as sparks; a particle of any other class would make the cast fail.
     */
    static List<Spark> sp(int ticks, FireworkExplosion... l) {
        var e = Minecraft.getInstance().particleEngine;
        var st = new Starter(new ClientLevel(), 0, 0, 0, 0, 0, 0, e, List.of(l));
        for (int i = 0; i < ticks; i++) st.tick();
        return e.particles.stream().map(p -> (Spark) p).toList();
    }

    @Test
    void wildfireFireworks() {
        var rec = new FireworkStarRecipe(CraftingBookCategory.MISC);
        // The fragment is the first item in the star recipe's shape ingredient.
        assertTrue(FireworkStarRecipe.SHAPE_INGREDIENT.getItems()[0].is(fr));
        var dye = new DyeItem(DyeColor.RED, new Item.Properties());
        for (Item shape : List.of(fr, Items.FIRE_CHARGE)) {
            var ci = CraftingInput.of(3, 1, List.of(new ItemStack(Items.GUNPOWDER), new ItemStack(dye), new ItemStack(shape)));
            assertTrue(rec.matches(ci, null));
            // A fragment as shape makes the new wildfire shape; a fire charge still makes the
            // large ball.
            assertEquals(shape == fr ? W : Shape.LARGE_BALL, rec.assemble(ci, null).get(FIREWORK_EXPLOSION).shape());
        }
        var s = sp(1, ex(W));
        // A wildfire burst with no colors gives black sparks, at most 0.4125 up or down and 0.3
        // sideways.
        assertEquals(Set.of(BLACK), colors(s));
        assertArrayEquals(new double[] {0.4125, 0.4125, 0.3}, new double[] {max(s, p -> p.yd), max(s, p -> -p.yd), max(s, p -> Math.hypot(p.xd, p.zd))}, 1e-9);
    }

    @Test
    void starterSchedule() {
        // In this schedule, the small red ball is out by tick 2 (top vertical speed 0.25). Tick 3
        // adds only black sparks from the colorless wildfire burst, and ticks 4 and 5 only red
        // ones with a trail. Running 9 ticks gives no more sparks than 5.
        FireworkExplosion[] l = {ex(Shape.SMALL_BALL, RED), ex(W), ex(W, RED)};
        var a = sp(2, l); var b = sp(3, l); var c = sp(5, l);
        assertEquals(0.25, max(a, p -> p.yd), 1e-9);
        assertEquals(Set.of(BLACK), colors(b.subList(a.size(), b.size())));
        assertEquals(Set.of(RED), colors(c.subList(b.size(), c.size())));
        assertTrue(c.get(c.size() - 1).trail);
        assertEquals(c.size(), sp(9, l).size());
    }

    @Test
    void cagedFire() {
        var st = BlockInit.CAGED_FIRE.get().defaultBlockState();
        var lv = new ClientLevel();
        BlockPos pos = new BlockPos(4, 10, -3);
        assertEquals(15, st.getLightEmission());
        assertFalse(st.isRedstoneConductor(lv, pos));
        var rnd = RandomSource.create(1);
        for (int i = 0; i < 30; i++) st.getBlock().animateTick(st, lv, pos, rnd);
        // 30 animation ticks give 90 particles, three per call.
        assertEquals(90, lv.particles.size());
        var y = lv.particles.stream().mapToDouble(p -> p.y() - 10).summaryStatistics();
        assertArrayEquals(new double[] {0.2, 0.6}, new double[] {y.getMin(), y.getMax()}, 1e-9);
        // All particles are smoke inside the block's own column, between 0.2 and 0.6 above its
        // base.
        assertTrue(lv.particles.stream().allMatch(p -> p.options() == ParticleTypes.SMOKE && Math.floor(p.x()) == 4 && Math.floor(p.z()) == -3));
    }

    @Test
    void bannerPatternAndSpawnEgg() {
        var b = (BannerPatternItem) ItemInit.INFERNO_BANNER_PATTERN.get();
        assertEquals(TagInit.BannerPatterns.PATTERN_ITEM_INFERNO, b.bannerPattern);
        // The pattern item's tag must resolve to exactly one pattern, the mod's inferno.
        assertEquals(List.of(rl("inferno")), BuiltInRegistries.BANNER_PATTERN.getTag(b.bannerPattern).orElseThrow().stream().map(h -> h.getKey().location()).toList());
        assertEquals(1, new ItemStack(b).get(MAX_STACK_SIZE));
        var egg = (SpawnEggItem) ItemInit.WILDFIRE_SPAWN_EGG.get();
        assertEquals(List.of(EntityTypeInit.WILDFIRE.get(), 0xF6B201, 0x472328), List.of(egg.getType(new ItemStack(egg)), egg.backgroundColor, egg.highlightColor));
    }
}

/*
 * Builds the fixed catalogue of generator definitions: each base entry names a resource, a
 * category, a base interval in ticks and the items it can produce, and createDefinitions expands
 * every base into tiers 1 through MAX_TIER. Tier drives hardness, resistance, the id string and
 * the speed multiplier, while the interval and outputs are shared by all tiers of a base. The
 * static fields must stay in this order, since ALL reads BASE_DEFINITIONS and
 * ANCIENT_DEBRIS_LEVEL_1 searches ALL during class initialization. Instances are created only
 * here, so all() is the complete set.
 */
package com.norrovel.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class GeneratorDefinition {
	public static final int MAX_TIER = 999;
	public static final double LEVEL_MULTIPLIER = 2.0D;

	/**
	 * The order here sets the order of all() and so of registration; entries listing several items
	 * pick one at random per output.
	 */
	private static final List<BaseDefinition> BASE_DEFINITIONS = List.of(
			base("oak_log", "wood", 140, Items.OAK_LOG),
			base("spruce_log", "wood", 140, Items.SPRUCE_LOG),
			base("birch_log", "wood", 140, Items.BIRCH_LOG),
			base("jungle_log", "wood", 140, Items.JUNGLE_LOG),
			base("acacia_log", "wood", 140, Items.ACACIA_LOG),
			base("dark_oak_log", "wood", 140, Items.DARK_OAK_LOG),
			base("mangrove_log", "wood", 140, Items.MANGROVE_LOG),
			base("cherry_log", "wood", 140, Items.CHERRY_LOG),
			base("pale_oak_log", "wood", 140, Items.PALE_OAK_LOG),
			base("crimson_stem", "wood", 140, Items.CRIMSON_STEM),
			base("warped_stem", "wood", 140, Items.WARPED_STEM),
			base("bamboo_block", "wood", 140, Items.BAMBOO_BLOCK),
			base("stone", "stone", 200, Items.STONE),
			base("cobblestone", "stone", 80, Items.COBBLESTONE),
			base("deepslate", "stone", 200, Items.DEEPSLATE),
			base("cobbled_deepslate", "stone", 100, Items.COBBLED_DEEPSLATE),
			base("granite", "stone", 200, Items.GRANITE),
			base("diorite", "stone", 200, Items.DIORITE),
			base("andesite", "stone", 200, Items.ANDESITE),
			base("tuff", "stone", 200, Items.TUFF),
			base("calcite", "stone", 200, Items.CALCITE),
			base("basalt", "stone", 200, Items.BASALT),
			base("smooth_basalt", "stone", 200, Items.SMOOTH_BASALT),
			base("blackstone", "stone", 200, Items.BLACKSTONE),
			base("obsidian", "stone", 500, Items.OBSIDIAN),
			base("crying_obsidian", "stone", 500, Items.CRYING_OBSIDIAN),
			base("netherrack", "stone", 200, Items.NETHERRACK),
			base("end_stone", "stone", 200, Items.END_STONE),
			base("dripstone_block", "stone", 200, Items.DRIPSTONE_BLOCK),
			base("coal", "ore", 200, Items.COAL),
			base("raw_iron", "ore", 200, Items.RAW_IRON),
			base("raw_copper", "ore", 200, Items.RAW_COPPER),
			base("lapis_lazuli", "ore", 200, Items.LAPIS_LAZULI),
			base("redstone", "ore", 100, Items.REDSTONE),
			base("amethyst_shard", "ore", 500, Items.AMETHYST_SHARD),
			base("raw_gold", "ore", 500, Items.RAW_GOLD),
			base("iron_ingot", "smelting_ore", 200, Items.IRON_INGOT),
			base("copper_ingot", "smelting_ore", 200, Items.COPPER_INGOT),
			base("gold_ingot", "smelting_ore", 500, Items.GOLD_INGOT),
			base("diamond", "ore", 1000, Items.DIAMOND),
			base("emerald", "ore", 1000, Items.EMERALD),
			base("quartz", "ore", 200, Items.QUARTZ),
			base("water_bucket", "bucket", 200, Items.WATER_BUCKET),
			base("milk_bucket", "bucket", 500, Items.MILK_BUCKET),
			base("lava_bucket", "bucket", 1000, Items.LAVA_BUCKET),
			base("sand", "sediment", 200, Items.SAND),
			base("red_sand", "sediment", 200, Items.RED_SAND),
			base("gravel", "sediment", 500, Items.GRAVEL),
			base("bone", "mob_drop", 300, Items.BONE),
			base("arrow", "mob_drop", 300, Items.ARROW),
			base("string", "mob_drop", 300, Items.STRING),
			base("gunpowder", "mob_drop", 300, Items.GUNPOWDER),
			base("blaze_rod", "mob_drop", 1000, Items.BLAZE_ROD),
			base("ender_pearl", "mob_drop", 1000, Items.ENDER_PEARL),
			base("totem_of_undying", "mob_drop", 10000, Items.TOTEM_OF_UNDYING),
			base("wheat", "farm", 300, Items.WHEAT),
			base("apple", "farm", 300, Items.APPLE),
			base(
					"ancient_debris",
					"ancient",
					4000,
					Items.ANCIENT_DEBRIS
			),
			base(
					"random_mining",
					"random_mining",
					1000,
					Items.COAL,
					Items.RAW_IRON,
					Items.RAW_COPPER,
					Items.LAPIS_LAZULI,
					Items.REDSTONE,
					Items.AMETHYST_SHARD,
					Items.RAW_GOLD,
					Items.DIAMOND,
					Items.EMERALD,
					Items.QUARTZ,
					Items.ANCIENT_DEBRIS
			),
			base(
					"random_wood",
					"random_wood",
					500,
					Items.OAK_LOG,
					Items.SPRUCE_LOG,
					Items.BIRCH_LOG,
					Items.JUNGLE_LOG,
					Items.ACACIA_LOG,
					Items.DARK_OAK_LOG,
					Items.MANGROVE_LOG,
					Items.CHERRY_LOG,
					Items.PALE_OAK_LOG,
					Items.CRIMSON_STEM,
					Items.WARPED_STEM,
					Items.BAMBOO_BLOCK
			),
			base(
					"random_mob_drop",
					"random_mob_drop",
					500,
					Items.BONE,
					Items.ARROW,
					Items.STRING,
					Items.GUNPOWDER,
					Items.BLAZE_ROD,
					Items.ENDER_PEARL
			)
	);

	/**
	 * Holds one definition per base and tier, grouped by base with tiers ascending.
	 */
	private static final List<GeneratorDefinition> ALL = createDefinitions();
	/**
	 * Placed after ALL because find scans ALL; declared earlier, it would read a null list during
	 * static initialization.
	 */
	public static final GeneratorDefinition ANCIENT_DEBRIS_LEVEL_1 = find("ancient_debris", 1).orElseThrow();

	private final String resourceId;
	private final String category;
	private final int tier;
	private final int baseIntervalTicks;
	private final float hardness;
	private final float resistance;
	private final Item[] outputs;

	private GeneratorDefinition(String resourceId, String category, int tier, int baseIntervalTicks, Item... outputs) {
		this.resourceId = resourceId;
		this.category = category;
		this.tier = tier;
		this.baseIntervalTicks = baseIntervalTicks;
		// Hardness rises by 0.2 per tier from 3.2 at tier 1 and reaches the 50 cap around tier
		// 235; resistance rises by 0.5 per tier and within MAX_TIER peaks at 505.5, below its 1200
		// cap.
		this.hardness = Math.min(50.0F, 3.0F + (tier * 0.2F));
		this.resistance = Math.min(1200.0F, 6.0F + (tier * 0.5F));
		this.outputs = outputs;
	}

	public String kind() {
		return resourceId;
	}

	public String category() {
		return category;
	}

	public int tier() {
		return tier;
	}

	/**
	 * For example oak_log at tier 3 gives oak_log_generator_lv3, which is also the registry path.
	 */
	public String id() {
		return resourceId + "_generator_lv" + tier;
	}

	public int baseIntervalTicks() {
		return baseIntervalTicks;
	}

	/**
	 * Doubles per tier: tier 1 gives 1.0 and tier 3 gives 4.0; at tier 999 it is 2 to the 998th,
	 * still finite as a double.
	 */
	public double speedMultiplier() {
		return Math.pow(LEVEL_MULTIPLIER, tier - 1.0D);
	}

	public float hardness() {
		return hardness;
	}

	public float resistance() {
		return resistance;
	}

	/**
	 * Uniform choice among the outputs; a base with one output always yields that item, and every
	 * base above lists at least one.
	 */
	public Item rollOutput(RandomSource random) {
		return outputs[random.nextInt(outputs.length)];
	}

	public static List<GeneratorDefinition> all() {
		return ALL;
	}

	/**
	 * Linear scan over ALL; returns empty for an unknown resource id or a tier outside 1 to
	 * MAX_TIER.
	 */
	public static Optional<GeneratorDefinition> find(String resourceId, int tier) {
		for (GeneratorDefinition definition : ALL) {
			if (definition.resourceId.equals(resourceId) && definition.tier == tier) {
				return Optional.of(definition);
			}
		}
		return Optional.empty();
	}

	private static List<GeneratorDefinition> createDefinitions() {
		// Presized to hold exactly one entry per base and tier.
		List<GeneratorDefinition> definitions = new ArrayList<>(BASE_DEFINITIONS.size() * MAX_TIER);
		for (BaseDefinition base : BASE_DEFINITIONS) {
			for (int tier = 1; tier <= MAX_TIER; tier++) {
				// All tiers of a base share the same outputs array instance.
				definitions.add(new GeneratorDefinition(base.resourceId, base.category, tier, base.baseIntervalTicks, base.outputs));
			}
		}
		// Returns an unmodifiable copy so callers of all() cannot alter the catalogue.
		return List.copyOf(definitions);
	}

	private static BaseDefinition base(String resourceId, String category, int baseIntervalTicks, Item... outputs) {
		return new BaseDefinition(resourceId, category, baseIntervalTicks, outputs);
	}

	/**
	 * Per-resource template before tiers are applied.
	 */
	private record BaseDefinition(String resourceId, String category, int baseIntervalTicks, Item[] outputs) {
	}
}

// Stand-in for Minecraft's items: the ones the mod names, registered under their field names.
package net.minecraft.world.item;

import java.lang.reflect.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item
			ACACIA_LOG = item(),
			AMETHYST_SHARD = item(),
			ANCIENT_DEBRIS = item(),
			ANDESITE = item(),
			APPLE = item(),
			ARROW = item(),
			BAMBOO_BLOCK = item(),
			BASALT = item(),
			BIRCH_LOG = item(),
			BLACKSTONE = item(),
			BLAZE_ROD = item(),
			BONE = item(),
			CALCITE = item(),
			CHERRY_LOG = item(),
			COAL = item(),
			COBBLED_DEEPSLATE = item(),
			COBBLESTONE = item(),
			COPPER_INGOT = item(),
			CRIMSON_STEM = item(),
			CRYING_OBSIDIAN = item(),
			DARK_OAK_LOG = item(),
			DEEPSLATE = item(),
			DIAMOND = item(),
			DIORITE = item(),
			DRIPSTONE_BLOCK = item(),
			EMERALD = item(),
			ENDER_PEARL = item(16),
			END_STONE = item(),
			GOLD_INGOT = item(),
			GRANITE = item(),
			GRAVEL = item(),
			GUNPOWDER = item(),
			IRON_INGOT = item(),
			JUNGLE_LOG = item(),
			LAPIS_LAZULI = item(),
			LAVA_BUCKET = item(1),
			MANGROVE_LOG = item(),
			MILK_BUCKET = item(1),
			NETHERRACK = item(),
			OAK_LOG = item(),
			OBSIDIAN = item(),
			PALE_OAK_LOG = item(),
			QUARTZ = item(),
			RAW_COPPER = item(),
			RAW_GOLD = item(),
			RAW_IRON = item(),
			REDSTONE = item(),
			RED_SAND = item(),
			SAND = item(),
			SMOOTH_BASALT = item(),
			SPRUCE_LOG = item(),
			STONE = item(),
			STRING = item(),
			TOTEM_OF_UNDYING = item(1),
			TUFF = item(),
			WARPED_STEM = item(),
			WATER_BUCKET = item(1),
			WHEAT = item();

	static {
		// Registers every public field under its lowercased name; Minecraft registers each item as
		// it is created, under its own id.
		for (Field field : Items.class.getFields()) {
			try {
				Registry.register(BuiltInRegistries.ITEM, Identifier.parse(field.getName().toLowerCase()), (Item) field.get(null));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Item item() {
		return item(64);
	}

	private static Item item(int maxStackSize) {
		return new Item(new Item.Properties().stacksTo(maxStackSize));
	}
}

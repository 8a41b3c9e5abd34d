// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class Registries {
	/**
	 * Game registry keys use minecraft:root, not null.
	 */
	public static final ResourceKey<Registry<Block>> BLOCK = new ResourceKey<>(null, Identifier.parse("block"));
	public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(null, Identifier.parse("item"));
}

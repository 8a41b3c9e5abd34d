// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_CLIENTS = 2;
	private final BlockState defaultState = new BlockState(this);

	/**
	 * Properties are ignored, unlike Minecraft, which takes strength, sound and more from them.
	 */
	public Block(Properties properties) {
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public Component getName() {
		Identifier id = BuiltInRegistries.BLOCK.getKey(this);
		return Component.translatable("block." + id.getNamespace() + "." + id.getPath());
	}

	@Override
	public Item asItem() {
		return Item.BY_BLOCK.get(this);
	}

	public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos) {
		return InteractionResult.PASS;
	}
}

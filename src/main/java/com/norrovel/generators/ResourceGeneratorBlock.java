/*
 * Gives each generator definition its own block, while all production lives in one block entity
 * type that the mod shares across every generator block. Each block keeps its definition for
 * callers, builds its block entity from that shared type and hands the game the entity's static
 * tick method as its ticker. Using a generator core on the block feeds the entity's multiplier
 * instead of the default item behaviour.
 */
package com.norrovel.generators;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One generator block per definition; its block entity does the producing.
 */
public class ResourceGeneratorBlock extends Block implements EntityBlock {
	private final GeneratorDefinition definition;

	public ResourceGeneratorBlock(GeneratorDefinition definition, Properties properties) {
		super(properties);
		this.definition = definition;
	}

	public GeneratorDefinition definition() {
		return definition;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return BanaGeneratorsMod.RESOURCE_GENERATOR_BLOCK_ENTITY.create(pos, state);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		BlockEntityTicker<ResourceGeneratorBlockEntity> ticker = ResourceGeneratorBlockEntity::tick;
		// The ticker is returned only when the requested type is the mod's generator type, so the
		// unchecked cast always matches the entity it will tick; any other type gets null and
		// nothing ticks.
		return type == BanaGeneratorsMod.RESOURCE_GENERATOR_BLOCK_ENTITY ? (BlockEntityTicker<T>) ticker : null;
	}

	/**
	 * A generator core used on a generator raises its multiplier by one and is used up.
	 */
	@Override
	public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos) {
		// Any other item, or a position whose block entity is not a generator, falls through to
		// the parent; the tests see this as PASS with the core still in hand.
		if (!stack.is(BanaGeneratorsMod.GENERATOR_CORE) || !(level.getBlockEntity(pos) instanceof ResourceGeneratorBlockEntity generator)) {
			return super.useItemOn(stack, state, level, pos);
		}
		generator.addMultiplier(1);
		stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}

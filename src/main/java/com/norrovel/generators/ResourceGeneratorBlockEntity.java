/*
 * Drives a generator block on the server: each tick adds the effective multiplier to a progress
 * counter, and each time progress passes the definition's base interval one output item is
 * produced. Each output is offered first to a container below, then dropped above the block, and
 * production pauses while too many items lie on top. progress and multiplier are saved with the
 * block and also sent to clients in update packets. The multiplier comes from a value stored
 * through addMultiplier, or else from the block's tier, capped at MAX_MULTIPLIER either way.
 */
package com.norrovel.generators;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

public class ResourceGeneratorBlockEntity extends BlockEntity {
	public static final int MAX_MULTIPLIER = 16;
	private static final String PROGRESS_KEY = "Progress";
	private static final String MULTIPLIER_KEY = "Multiplier";
	private static final int MAX_DROPPED_ITEMS_ON_TOP = 256;
	private static final int MAX_OUTPUTS_PER_TICK = 256;

	private double progress;
	private int multiplier = 0;

	public ResourceGeneratorBlockEntity(BlockPos pos, BlockState state) {
		super(BanaGeneratorsMod.RESOURCE_GENERATOR_BLOCK_ENTITY, pos, state);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, ResourceGeneratorBlockEntity blockEntity) {
		if (level.isClientSide()) {
			return;
		}

		GeneratorDefinition definition = definitionFrom(state);
		if (definition == null || !(level instanceof ServerLevel serverLevel)) {
			return;
		}

		// Capping progress at 256 intervals bounds how much one tick can produce and how much
		// backlog a stalled generator can hold.
		double maxProgress = (double) definition.baseIntervalTicks() * MAX_OUTPUTS_PER_TICK;
		// Example: base interval 200 and multiplier 4 add 4 per tick, so one item is produced
		// every 50 ticks.
		blockEntity.progress = Math.min(blockEntity.progress + blockEntity.multiplier(definition), maxProgress);
		if (blockEntity.progress < definition.baseIntervalTicks()) {
			return;
		}

		// Produces every complete interval at once, e.g. progress 450 with interval 200 yields 2
		// outputs and leaves 50.
		int outputsToCreate = Math.min(MAX_OUTPUTS_PER_TICK, (int) (blockEntity.progress / definition.baseIntervalTicks()));
		int createdOutputs = 0;
		for (int i = 0; i < outputsToCreate; i++) {
			// Stops at the first output that cannot be placed, so later outputs wait for a
			// following tick.
			if (!blockEntity.spawnOutput(serverLevel, pos, definition)) {
				break;
			}
			createdOutputs++;
		}

		blockEntity.progress -= (double) definition.baseIntervalTicks() * createdOutputs;
		// When output is blocked, hold progress at one ready output instead of accumulating
		if (createdOutputs == 0) {
			blockEntity.progress = definition.baseIntervalTicks();
		}
		blockEntity.setChanged();
		// Sent only on ticks that reached an interval, keeping client-side progress roughly in
		// step.
		level.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS);
	}

	private boolean spawnOutput(ServerLevel level, BlockPos pos, GeneratorDefinition definition) {
		ItemStack stack = new ItemStack(definition.rollOutput(level.getRandom()));
		// Whatever the container below cannot take is dropped instead.
		stack = insertIntoContainerBelow(level, pos, stack);
		if (stack.isEmpty()) {
			return true;
		}

		// Refuses the drop when items already on top plus this stack would exceed 256, which makes
		// tick stop producing.
		if (countDroppedItemsOnTop(level, pos) + stack.getCount() > MAX_DROPPED_ITEMS_ON_TOP) {
			return false;
		}

		ItemEntity itemEntity = new ItemEntity(
				level,
				pos.getX() + 0.5D,
				pos.getY() + 1.15D,
				pos.getZ() + 0.5D,
				stack,
				0.0D,
				0.05D,
				0.0D
		);
		// Twenty ticks pass before the dropped item can be picked up.
		itemEntity.setPickUpDelay(20);
		level.addFreshEntity(itemEntity);
		return true;
	}

	private ItemStack insertIntoContainerBelow(ServerLevel level, BlockPos pos, ItemStack stack) {
		Container container = HopperBlockEntity.getContainerAt(level, pos.below());
		if (container == null) {
			return stack;
		}
		// Inserts as if through the container's top face; the returned stack is what did not fit.
		return HopperBlockEntity.addItem(null, container, stack, Direction.UP);
	}

	private int countDroppedItemsOnTop(ServerLevel level, BlockPos pos) {
		// Covers the 1.5 blocks directly above the generator.
		AABB bounds = new AABB(
				pos.getX(),
				pos.getY() + 1.0D,
				pos.getZ(),
				pos.getX() + 1.0D,
				pos.getY() + 2.5D,
				pos.getZ() + 1.0D
		);

		int count = 0;
		for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, bounds, entity -> entity.isAlive())) {
			count += itemEntity.getItem().getCount();
			// Stops summing once the limit is reached, since the caller only needs to know it is
			// exceeded.
			if (count >= MAX_DROPPED_ITEMS_ON_TOP) {
				return count;
			}
		}
		return count;
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		progress = input.getDoubleOr(PROGRESS_KEY, 0.0D);
		// Missing keys load as 0, and a negative stored multiplier is raised to 0, which means
		// fall back to tier.
		multiplier = Math.max(0, input.getIntOr(MULTIPLIER_KEY, 0));
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putDouble(PROGRESS_KEY, progress);
		output.putInt(MULTIPLIER_KEY, multiplier);
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Sends the full saved data, so clients receive progress and multiplier.
		return saveWithoutMetadata(registries);
	}

	public int multiplier() {
		return multiplier(definitionFrom(getBlockState()));
	}

	public int addMultiplier(int amount) {
		// Starts from the effective multiplier and adds at least 1: a tier 3 block with nothing
		// stored and amount 2 becomes 5; the result never exceeds 16.
		multiplier = Math.min(MAX_MULTIPLIER, Math.max(1, multiplier()) + Math.max(1, amount));
		setChanged();
		if (level != null) {
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
		}
		return multiplier;
	}

	// Without a stored multiplier, the generator's tier is used
	private int multiplier(GeneratorDefinition definition) {
		if (multiplier > 0) {
			return Math.min(MAX_MULTIPLIER, multiplier);
		}
		// Tier 20 with nothing stored runs at 16, the same as tier 16; a non-generator block state
		// gives 1.
		return definition == null ? 1 : Math.min(MAX_MULTIPLIER, Math.max(1, definition.tier()));
	}

	/**
	 * Null when the block is not a ResourceGeneratorBlock, which makes tick do nothing.
	 */
	private static GeneratorDefinition definitionFrom(BlockState state) {
		if (state.getBlock() instanceof ResourceGeneratorBlock block) {
			return block.definition();
		}
		return null;
	}
}

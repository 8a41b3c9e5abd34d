// Stand-in for Minecraft's level: block states, block entities and dropped items.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<ItemEntity> entities = new ArrayList<>();
	private final RandomSource random = new RandomSource();

	public boolean isClientSide() {
		return !(this instanceof ServerLevel);
	}

	public RandomSource getRandom() {
		return random;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Flags are ignored and true is always returned, where Minecraft returns false when the state
	 * does not change.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block) {
			BlockEntity blockEntity = block.newBlockEntity(pos, state);
			blockEntity.setLevel(this);
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	/**
	 * Does nothing here; on a server Minecraft sends the block change to watching players.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public boolean addFreshEntity(ItemEntity entity) {
		return entities.add(entity);
	}

	public <T extends ItemEntity> List<T> getEntitiesOfClass(Class<T> type, AABB bounds, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> bounds.contains(entity.position())).filter(predicate).toList();
	}

	public void tick() {
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			tickBlockEntity(blockEntity);
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
		BlockState state = blockEntity.getBlockState();
		BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
		if (ticker != null) {
			ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
		}
	}
}

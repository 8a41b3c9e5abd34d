// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * No ticker here; Minecraft's hopper ticks server-side.
 */
public class HopperBlock extends Block implements EntityBlock {
	public HopperBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return BlockEntityType.HOPPER.create(pos, state);
	}
}

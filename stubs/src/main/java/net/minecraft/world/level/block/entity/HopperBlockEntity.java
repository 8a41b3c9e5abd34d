// Stand-in for Minecraft's hopper: five slots that take and merge stacks.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class HopperBlockEntity extends BlockEntity implements Container {
	private final ItemStack[] items = new ItemStack[5];

	public HopperBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.HOPPER, pos, state);
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public ItemStack[] getItems() {
		return items;
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		// Saves slots as one string; Minecraft writes an item list.
		output.putString("Items", Arrays.toString(items));
	}

	public static Container getContainerAt(Level level, BlockPos pos) {
		return level.getBlockEntity(pos) instanceof Container container ? container : null;
	}

	/**
	 * Source and direction are ignored; Minecraft uses them for sided slot rules.
	 */
	public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction direction) {
		for (int slot = 0; slot < destination.getContainerSize() && !stack.isEmpty(); slot++) {
			ItemStack present = destination.getItem(slot);
			if (present.isEmpty()) {
				destination.setItem(slot, stack);
				return ItemStack.EMPTY;
			}
			if (present.getItem() == stack.getItem()) {
				int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
				present.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack;
	}
}

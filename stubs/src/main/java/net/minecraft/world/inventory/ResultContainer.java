// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class ResultContainer implements Container {
	private final ItemStack[] items = {ItemStack.EMPTY};

	@Override
	public ItemStack[] getItems() {
		return items;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public abstract class ItemCombinerMenu {
	private final ItemStack[] inputs = {ItemStack.EMPTY, ItemStack.EMPTY};
	protected final Container inputSlots = () -> inputs;
	protected final ResultContainer resultSlots = new ResultContainer();

	public void setItem(int slot, ItemStack stack) {
		inputSlots.setItem(slot, stack);
		createResult();
	}

	public ItemStack getResult() {
		return resultSlots.getItem(0);
	}

	public abstract void createResult();

	/**
	 * Sends nothing here; Minecraft pushes changed slots to listeners.
	 */
	public void broadcastChanges() {
	}
}

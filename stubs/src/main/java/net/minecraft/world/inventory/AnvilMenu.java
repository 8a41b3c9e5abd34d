// Stand-in for Minecraft's anvil: with both inputs filled, a copy of the left item at cost 1.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public class AnvilMenu extends ItemCombinerMenu {
	private final DataSlot cost = new DataSlot();
	private int repairItemCountCost;
	private boolean onlyRenaming;

	@Override
	public void createResult() {
		ItemStack left = inputSlots.getItem(0);
		boolean filled = !left.isEmpty() && !inputSlots.getItem(1).isEmpty();
		onlyRenaming = false;
		repairItemCountCost = 0;
		cost.set(filled ? 1 : 0);
		resultSlots.setItem(0, filled ? left.copy() : ItemStack.EMPTY);
		broadcastChanges();
	}

	public int getCost() {
		return cost.get();
	}
}

// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
	ItemStack[] getItems();

	default int getContainerSize() {
		return getItems().length;
	}

	default ItemStack getItem(int slot) {
		return getItems()[slot];
	}

	default void setItem(int slot, ItemStack stack) {
		getItems()[slot] = stack;
	}
}

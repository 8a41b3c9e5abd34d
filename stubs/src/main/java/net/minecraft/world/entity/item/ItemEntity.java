// Stand-in for Minecraft's dropped item; it does not move.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemEntity {
	private final Vec3 position;
	private final ItemStack item;
	private int pickupDelay;

	/**
	 * Level and the three deltas are ignored here, unlike Minecraft, which sets the entity's
	 * motion from them.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item, double deltaX, double deltaY, double deltaZ) {
		this.position = new Vec3(x, y, z);
		this.item = item;
	}

	public Vec3 position() {
		return position;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setPickUpDelay(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public boolean isAlive() {
		return !item.isEmpty();
	}

	@Override
	public String toString() {
		return item + " at " + position + " pickup delay " + pickupDelay;
	}
}

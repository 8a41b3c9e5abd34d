// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

import net.minecraft.world.level.storage.*;

public class CompoundTag implements ValueInput, ValueOutput {
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override
	public void putInt(String key, int value) {
		values.put(key, value);
	}

	@Override
	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	@Override
	public void putString(String key, String value) {
		values.put(key, value);
	}

	@Override
	public int getIntOr(String key, int defaultValue) {
		return values.get(key) instanceof Integer value ? value : defaultValue;
	}

	@Override
	public double getDoubleOr(String key, double defaultValue) {
		return values.get(key) instanceof Double value ? value : defaultValue;
	}

	@Override
	public String toString() {
		// Prints Java map form, {Progress=12.5, Multiplier=7}, not the game's SNBT text.
		return values.toString();
	}
}

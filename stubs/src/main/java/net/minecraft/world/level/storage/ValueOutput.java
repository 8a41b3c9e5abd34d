// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public interface ValueOutput {
	void putInt(String key, int value);

	void putDouble(String key, double value);

	void putString(String key, String value);
}

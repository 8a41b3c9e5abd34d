// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
	public interface StatePredicate {
		boolean test(BlockState state, Level level, BlockPos pos);
	}

	/**
	 * Every setting is ignored here, unlike Minecraft, which keeps each one.
	 */
	public static class Properties {
		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			return this;
		}

		public Properties sound(SoundType soundType) {
			return this;
		}

		public Properties noOcclusion() {
			return this;
		}

		public Properties isRedstoneConductor(StatePredicate predicate) {
			return this;
		}

		public Properties setId(ResourceKey<Block> id) {
			return this;
		}
	}
}

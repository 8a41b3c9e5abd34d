// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
	public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("air"), new Block(BlockBehaviour.Properties.of()));
	public static final Block HOPPER = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("hopper"), new HopperBlock(BlockBehaviour.Properties.of()));
}

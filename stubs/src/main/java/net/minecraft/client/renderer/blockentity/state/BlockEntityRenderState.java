// Stand-in for Minecraft; the stand-in level has no light or crumbling to copy.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.*;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderState {
	public int lightCoords;

	public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
	}
}

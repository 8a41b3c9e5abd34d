// Stand-in for Fabric API's renderer registry; it also draws one block entity as the client would.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public final class BlockEntityRendererRegistry {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

	public static <E extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<E> type, BlockEntityRendererProvider<? super E, S> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <E extends BlockEntity, S extends BlockEntityRenderState> void submit(E blockEntity, Vec3 cameraPos, SubmitNodeCollector collector) {
		BlockEntityRendererProvider<E, S> provider = (BlockEntityRendererProvider<E, S>) PROVIDERS.get(blockEntity.getType());
		BlockEntityRenderer<E, S> renderer = provider.create(new BlockEntityRendererProvider.Context());
		BlockPos pos = blockEntity.getBlockPos();
		if (new Vec3(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D).distanceTo(cameraPos) < renderer.getViewDistance()) {
			S state = renderer.createRenderState();
			// Tick progress is always 0 and the crumbling overlay null here, whereas the game
			// passes the partial tick and any breaking overlay.
			renderer.extractRenderState(blockEntity, state, 0.0F, cameraPos, null);
			CameraRenderState camera = new CameraRenderState();
			camera.pos = cameraPos;
			renderer.submit(state, new PoseStack(), collector, camera);
		}
	}
}

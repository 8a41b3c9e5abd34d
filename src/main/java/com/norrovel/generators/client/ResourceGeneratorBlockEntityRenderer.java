/*
 * Draws a floating name tag above each resource generator, showing its block name and multiplier.
 * Extraction copies base data into a state object made by createRenderState and builds the text.
 * submit then reads only that state to queue the tag.
 */
package com.norrovel.generators.client;

import com.norrovel.generators.ResourceGeneratorBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class ResourceGeneratorBlockEntityRenderer implements BlockEntityRenderer<ResourceGeneratorBlockEntity, GeneratorLabelRenderState> {
    /**
     * In block-local units, 0.5 centres the tag on x and z, and 1.45 lifts it just under half a
     * block above the top face.
     */
    private static final Vec3 LABEL_OFFSET = new Vec3(0.5D, 1.45D, 0.5D);

    public ResourceGeneratorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public GeneratorLabelRenderState createRenderState() {
        return new GeneratorLabelRenderState();
    }

    @Override
    public void extractRenderState(ResourceGeneratorBlockEntity blockEntity, GeneratorLabelRenderState state, float tickProgress, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        // Also fills lightCoords, which submit hands on to the name tag.
        BlockEntityRenderState.extractBase(blockEntity, state, crumblingOverlay);
        // With a multiplier of 3, the label reads the block's name followed by " 3x".
        state.label = blockEntity.getBlockState().getBlock().getName().copy()
                .append(Component.literal(" " + blockEntity.multiplier() + "x"));
    }

    @Override
    public void submit(GeneratorLabelRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
        if (state.label == null || state.label.getString().isBlank()) {
            return;
        }
        poseStack.pushPose();
        collector.submitNameTag(poseStack, LABEL_OFFSET, 0, state.label, true, state.lightCoords, cameraState);
        poseStack.popPose();
    }

    @Override
    public int getViewDistance() {
        // Labels stop rendering beyond this many blocks from the camera.
        return 32;
    }

}

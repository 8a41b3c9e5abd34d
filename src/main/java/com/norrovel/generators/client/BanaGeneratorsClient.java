/*
 * Runs once at client start-up. It links the resource generator block entity type to its label
 * renderer, and the renderer's constructor serves as the factory.
 */
package com.norrovel.generators.client;

import com.norrovel.generators.BanaGeneratorsMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public class BanaGeneratorsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRendererRegistry.register(BanaGeneratorsMod.RESOURCE_GENERATOR_BLOCK_ENTITY, ResourceGeneratorBlockEntityRenderer::new);
    }
}

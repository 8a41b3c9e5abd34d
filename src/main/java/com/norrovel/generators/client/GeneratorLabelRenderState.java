/*
 * Carries the label text that the generator renderer snapshots from a block entity before drawing
 * it.
 */
package com.norrovel.generators.client;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.network.chat.Component;

public class GeneratorLabelRenderState extends BlockEntityRenderState {
    public Component label = Component.empty();
}

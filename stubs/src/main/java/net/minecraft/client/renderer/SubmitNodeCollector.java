// Stand-in for Minecraft's render collector: it keeps the name tags submitted.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.state.level.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.phys.*;

public class SubmitNodeCollector {
	private final List<String> nameTags = new ArrayList<>();

	public void submitNameTag(PoseStack poseStack, Vec3 offset, int offsetY, Component text, boolean seeThrough, int lightCoords, CameraRenderState camera) {
		// Records text only; pose, light and camera are ignored.
		nameTags.add(text.getString());
	}

	public List<String> getNameTags() {
		return nameTags;
	}
}

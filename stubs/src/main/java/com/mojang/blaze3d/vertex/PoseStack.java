// Stand-in for Minecraft's pose stack; nothing is drawn, so poses carry nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	public void pushPose() {
	}

	public void popPose() {
	}
}

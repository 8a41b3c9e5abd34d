// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
	private final ServerLevel level = new ServerLevel();
	private final RecipeManager recipeManager = new RecipeManager();

	public ServerLevel overworld() {
		return level;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public void placeNewPlayer(ServerPlayer player) {
		// Only fires the join event, with a null sender.
		ServerPlayConnectionEvents.JOIN.forEach(join -> join.onPlayReady(new ServerGamePacketListenerImpl(player), null, this));
	}
}

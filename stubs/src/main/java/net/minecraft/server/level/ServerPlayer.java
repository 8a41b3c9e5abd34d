// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.item.crafting.*;

public class ServerPlayer {
	private final Set<String> knownRecipes = new TreeSet<>();

	/**
	 * Returns no count, unlike the game's.
	 */
	public void awardRecipes(Collection<RecipeHolder<?>> recipes) {
		for (RecipeHolder<?> recipe : recipes) {
			knownRecipes.add(recipe.id().identifier().toString());
		}
	}

	public Set<String> getKnownRecipes() {
		return knownRecipes;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	public void add(RecipeHolder<?> recipe) {
		recipes.add(recipe);
	}

	public Collection<RecipeHolder<?>> getRecipes() {
		return recipes;
	}
}

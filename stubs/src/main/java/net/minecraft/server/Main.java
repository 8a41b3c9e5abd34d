// Stand-in for Minecraft's server main: a console of one level, reading commands from standard input.
package net.minecraft.server;

import java.io.*;
import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Main {
	private final MinecraftServer server = new MinecraftServer();
	private final ServerLevel level = server.overworld();
	private final Map<String, ServerPlayer> players = new HashMap<>();

	public static void main(String[] args) throws IOException {
		Main main = new Main();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			System.out.println(main.run(line));
		}
	}

	public String run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			BlockPos pos = words.length > 3 ? new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])) : null;
			// Commands are matched on their name and word count together, so a wrong number of
			// arguments gets the default reply.
			switch (words[0] + " " + words.length) {
				case "setblock 5":
					level.setBlock(pos, get(BuiltInRegistries.BLOCK, words[4]).defaultBlockState(), Block.UPDATE_CLIENTS);
					return "Placed " + words[4];
				case "tick 2":
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						level.tick();
					}
					return "Ticked " + words[1];
				case "use 5":
					ItemStack stack = new ItemStack(get(BuiltInRegistries.ITEM, words[4]));
					BlockState state = level.getBlockState(pos);
					return state.getBlock().useItemOn(stack, state, level, pos) + ", in hand " + stack;
				case "data 4":
					return level.getBlockEntity(pos).saveWithoutMetadata(null).toString();
				case "items 4":
					// Counts live item entities in the one-block column from one to three blocks
					// above the given block.
					List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 3, pos.getZ() + 1), ItemEntity::isAlive);
					return items.size() + " item entities " + items;
				case "recipe 2":
					server.getRecipeManager().add(new RecipeHolder<>(new ResourceKey<>(null, Identifier.parse(words[1]))));
					return "Loaded recipe " + words[1];
				case "join 2":
					ServerPlayer player = players.computeIfAbsent(words[1], name -> new ServerPlayer());
					server.placeNewPlayer(player);
					return words[1] + " knows " + player.getKnownRecipes();
				case "anvil 3":
					AnvilMenu menu = new AnvilMenu();
					menu.setItem(0, new ItemStack(get(BuiltInRegistries.ITEM, words[1])));
					menu.setItem(1, new ItemStack(get(BuiltInRegistries.ITEM, words[2])));
					return "Result " + menu.getResult() + ", cost " + menu.getCost();
				case "label 7":
					SubmitNodeCollector collector = new SubmitNodeCollector();
					BlockEntityRendererRegistry.submit(level.getBlockEntity(pos), new Vec3(Double.parseDouble(words[4]), Double.parseDouble(words[5]), Double.parseDouble(words[6])), collector);
					return "Label " + collector.getNameTags();
				case "tab 1":
					StringBuilder text = new StringBuilder();
					for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
						text.append(tab.getDisplayName().getString()).append(", icon ").append(tab.getIconItem());
						tab.getDisplayItems().forEach(item -> text.append("\n").append(item));
					}
					return text.toString();
				default:
					return "Unknown command or wrong number of arguments: " + line;
			}
		} catch (RuntimeException e) {
			// Runtime failures, such as a bad number or an unknown id, come back as a reply
			// instead of ending the input loop.
			return "Failed: " + line + " (" + e + ")";
		}
	}

	private static <T> T get(Registry<T> registry, String id) {
		return Objects.requireNonNull(registry.getValue(Identifier.parse(id)), "unknown id " + id);
	}
}

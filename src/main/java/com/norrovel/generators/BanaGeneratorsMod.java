/*
 * Registers every generator block and its block item, one shared block entity type, a crafting
 * component item and a creative tab, all while the class's static fields initialize in declaration
 * order. GENERATORS must come first because GENERATOR_BLOCKS copies its values and the block
 * entity type is built from that list. onInitialize only hooks a join event that grants the mod's
 * recipes. generator and definitionFor map between definitions and their blocks or items for the
 * other classes.
 */
package com.norrovel.generators;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BanaGeneratorsMod implements ModInitializer {
	public static final String MOD_ID = "bana_generators";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Keyed in GeneratorDefinition.all() order, so iteration, as in the creative tab, follows that
	 * order; the returned map is unmodifiable.
	 */
	public static final Map<GeneratorDefinition, ResourceGeneratorBlock> GENERATORS = registerGenerators();
	public static final List<ResourceGeneratorBlock> GENERATOR_BLOCKS = List.copyOf(GENERATORS.values());
	/**
	 * One block entity type serves every generator block; the set passed here lists the blocks it
	 * may be attached to.
	 */
	public static final BlockEntityType<ResourceGeneratorBlockEntity> RESOURCE_GENERATOR_BLOCK_ENTITY = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			id("resource_generator"),
			new BlockEntityType<>(ResourceGeneratorBlockEntity::new, Set.copyOf(GENERATOR_BLOCKS))
	);
	public static final Item GENERATOR_CORE = Registry.register(
			BuiltInRegistries.ITEM,
			ResourceKey.create(Registries.ITEM, id("generator_core")),
			new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id("generator_core"))))
	);
	public static final CreativeModeTab GENERATORS_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			id("generators"),
			FabricCreativeModeTab.builder()
					.title(Component.translatable("itemGroup.bana_generators.generators"))
					.icon(() -> new ItemStack(generator(GeneratorDefinition.ANCIENT_DEBRIS_LEVEL_1)))
					.displayItems((parameters, output) -> {
						output.accept(GENERATOR_CORE);
						// Only the first tier of each generator is listed in the tab
						for (Map.Entry<GeneratorDefinition, ResourceGeneratorBlock> entry : GENERATORS.entrySet()) {
							if (entry.getKey().tier() == 1) {
								output.accept(entry.getValue());
							}
						}
					})
					.build()
	);

	@Override
	public void onInitialize() {
		registerRecipeUnlock();
		LOGGER.info("Generator Mod By Tavrin loaded for Minecraft 26.2");
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	public static ResourceGeneratorBlock generator(GeneratorDefinition definition) {
		// GeneratorDefinition instances come only from all(), and every one of them is put into
		// GENERATORS, so this returns a block for any definition it is given.
		return GENERATORS.get(definition);
	}

	public static Optional<GeneratorDefinition> definitionFor(Item item) {
		// Linear scan comparing item identity against each generator's block item; an item that
		// belongs to no generator gives an empty result.
		for (Map.Entry<GeneratorDefinition, ResourceGeneratorBlock> entry : GENERATORS.entrySet()) {
			if (entry.getValue().asItem() == item) {
				return Optional.of(entry.getKey());
			}
		}
		return Optional.empty();
	}

	private static void registerRecipeUnlock() {
		// Runs on every join, not once per player, so each connection re-grants the current full
		// set.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> unlockGeneratorRecipes(handler.player, server));
	}

	private static void unlockGeneratorRecipes(ServerPlayer player, MinecraftServer server) {
		// Selects recipes by namespace alone, so any recipe whose id uses the mod's namespace is
		// granted, whatever its type.
		List<RecipeHolder<?>> recipes = server.getRecipeManager().getRecipes().stream()
				.filter(recipe -> MOD_ID.equals(recipe.id().identifier().getNamespace()))
				.toList();
		// Skips the award call when the server holds no such recipes.
		if (!recipes.isEmpty()) {
			player.awardRecipes(recipes);
		}
	}

	private static Map<GeneratorDefinition, ResourceGeneratorBlock> registerGenerators() {
		Map<GeneratorDefinition, ResourceGeneratorBlock> generators = new LinkedHashMap<>();
		for (GeneratorDefinition definition : GeneratorDefinition.all()) {
			generators.put(definition, registerGenerator(definition));
		}
		return Collections.unmodifiableMap(generators);
	}

	private static ResourceGeneratorBlock registerGenerator(GeneratorDefinition definition) {
		// The same path, such as oak_log_generator_lv1, keys both the block and its item.
		String name = definition.id();
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(name));
		// noOcclusion lets neighbouring faces render through the block, and the predicate stops it
		// conducting redstone; hardness and resistance grow with tier through the definition.
		ResourceGeneratorBlock block = new ResourceGeneratorBlock(definition, BlockBehaviour.Properties.of()
				.strength(definition.hardness(), definition.resistance())
				.sound(SoundType.METAL)
				.noOcclusion()
				.isRedstoneConductor((state, getter, pos) -> false)
				.setId(blockKey));
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id(name));
		Registry.register(
				BuiltInRegistries.ITEM,
				itemKey,
				new BlockItem(block, new Item.Properties().stacksTo(1).setId(itemKey).useBlockDescriptionPrefix())
		);
		return block;
	}
}

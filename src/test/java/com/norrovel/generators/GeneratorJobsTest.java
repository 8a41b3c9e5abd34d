/*
 * Drives the loaded mod end to end by sending command lines to the console in
 * net.minecraft.server.Main and comparing its text replies, with a few direct calls on generator
 * blocks, block entities and the label renderer. JUnit builds a new test instance per method, so
 * each test gets its own console, level, recipe manager and player map through the game field. The
 * registries are static, though, and hold every block, item and tab registered when the mod
 * loaded.
 */
package com.norrovel.generators;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norrovel.generators.client.GeneratorLabelRenderState;
import com.norrovel.generators.client.ResourceGeneratorBlockEntityRenderer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.world.item.BlockItem;

class GeneratorJobsTest {
	private static final String CORE = "bana_generators:generator_core";
	private final Main game = new Main();

	/**
	 * Sends the lines in order and keeps only the last reply, so the replies of setup commands are
	 * discarded; with no lines it returns the empty string.
	 */
	private String run(String... lines) {
		String output = "";
		for (String line : lines) {
			output = game.run(line);
		}
		return output;
	}

	@Test
	void loadRegistersEveryGeneratorAndItsItemUnderOneBlockEntityType() {
		assertEquals(61 * 999, BanaGeneratorsMod.GENERATOR_BLOCKS.size());
		// Each generator must be findable under its own id as both a block and a block item, and
		// its default state must be accepted by the one shared block entity type.
		for (ResourceGeneratorBlock block : BanaGeneratorsMod.GENERATOR_BLOCKS) {
			Identifier id = BanaGeneratorsMod.id(block.definition().id());
			assertSame(block, BuiltInRegistries.BLOCK.getValue(id));
			assertInstanceOf(BlockItem.class, block.asItem());
			assertSame(block.asItem(), BuiltInRegistries.ITEM.getValue(id));
			assertTrue(BanaGeneratorsMod.RESOURCE_GENERATOR_BLOCK_ENTITY.isValid(block.defaultBlockState()));
		}
		assertSame(BanaGeneratorsMod.GENERATOR_CORE, BuiltInRegistries.ITEM.getValue(BanaGeneratorsMod.id("generator_core")));
	}

	@Test
	void tabListsTheCoreThenEveryFirstTierInBaseOrder() {
		// Builds the expected list from the definitions in their stored order, keeping tier 1
		// only; a definition with id x adds the line "1 bana_generators:x" after the tab name, the
		// icon and the core.
		String generators = GeneratorDefinition.all().stream().filter(definition -> definition.tier() == 1)
				.map(definition -> "\n1 bana_generators:" + definition.id()).collect(Collectors.joining());
		assertEquals("itemGroup.bana_generators.generators, icon 1 bana_generators:ancient_debris_generator_lv1\n1 " + CORE + generators, run("tab"));
	}

	@Test
	void productionDropsOneOutputPerIntervalOverMultiplier() {
		// Nothing has dropped after 66 ticks, and the first stone appears on tick 67, at the
		// block's top centre raised by 0.15 (y 65.15), with a pickup delay of 20.
		assertEquals("0 item entities []", run("setblock 0 64 0 bana_generators:stone_generator_lv3", "tick 66", "items 0 64 0"));
		assertEquals("1 item entities [1 minecraft:stone at Vec3[x=0.5, y=65.15, z=0.5] pickup delay 20]", run("tick 1", "items 0 64 0"));
	}

	@Test
	void productionFillsTheContainerBelowAndDropsTheRest() {
		// After 1605 ticks the hopper below holds five full stacks (5 × 64 = 320 cobblestone), and
		// the overflow is dropped on top of the generator.
		run("setblock 0 63 0 minecraft:hopper", "setblock 0 64 0 bana_generators:cobblestone_generator_lv16", "tick 1605");
		assertEquals("{Items=[" + "64 minecraft:cobblestone, ".repeat(4) + "64 minecraft:cobblestone]}", run("data 0 63 0"));
		assertTrue(run("items 0 64 0").startsWith("1 item entities"));
	}

	@Test
	void randomGeneratorMakesAMixOfItsOutputs() {
		run("setblock 0 63 0 minecraft:hopper", "setblock 0 64 0 bana_generators:random_mining_generator_lv16", "tick 1250");
		// Passes when the hopper's saved data names at least two distinct item ids.
		assertTrue(Pattern.compile("minecraft:\\w+").matcher(run("data 0 63 0")).results().map(MatchResult::group).distinct().count() > 1);
	}

	@Test
	void dropsStopAt256ItemsOnTopWithProgressHeldAtOneOutput() {
		// With no container below, drops stop once 256 item entities lie above the block; progress
		// then stays at 80.0, and the saved multiplier is 0 because no core was used.
		assertTrue(run("setblock 0 64 0 bana_generators:cobblestone_generator_lv16", "tick 1300", "items 0 64 0").startsWith("256 item entities"));
		assertEquals("{Progress=80.0, Multiplier=0}", run("data 0 64 0"));
	}

	@Test
	void coreRaisesTheEffectiveMultiplierByOneUpTo16AndIsUsedUp() {
		// One core on a level-5 generator saves Multiplier=6 and empties the hand; eleven more
		// would reach 17, but the saved value stops at 16.
		assertEquals("SUCCESS, in hand empty", run("setblock 0 64 0 bana_generators:stone_generator_lv5", "use 0 64 0 " + CORE));
		assertEquals("{Progress=0.0, Multiplier=6}", run("data 0 64 0"));
		for (int i = 0; i < 11; i++) {
			run("use 0 64 0 " + CORE);
		}
		assertEquals("{Progress=0.0, Multiplier=16}", run("data 0 64 0"));
		// A core used on a hopper, which is not a generator, is refused with PASS and stays in
		// hand.
		assertEquals("PASS, in hand 1 " + CORE, run("setblock 0 63 0 minecraft:hopper", "use 0 63 0 " + CORE));
	}

	@Test
	void savedDataLoadsBackAndIsSentToClients() {
		ResourceGeneratorBlock block = BanaGeneratorsMod.generator(GeneratorDefinition.find("stone", 20).orElseThrow());
		ResourceGeneratorBlockEntity generator = new ResourceGeneratorBlockEntity(new BlockPos(0, 0, 0), block.defaultBlockState());
		CompoundTag saved = new CompoundTag();
		saved.putDouble("Progress", 12.5D);
		saved.putInt("Multiplier", 7);
		generator.loadWithComponents(saved);
		// Loading and then saving round-trips both keys in their order, and the client update
		// packet carries the same tag.
		assertEquals(saved.toString(), generator.saveWithoutMetadata(null).toString());
		assertEquals(saved.toString(), ((ClientboundBlockEntityDataPacket) generator.getUpdatePacket()).getTag().toString());
		// A negative multiplier loads back as a saved 0, while multiplier() on this level-20
		// generator reports 16.
		saved.putInt("Multiplier", -3);
		generator.loadWithComponents(saved);
		assertEquals("{Progress=12.5, Multiplier=0}", generator.getUpdateTag(null).toString());
		assertEquals(16, generator.multiplier());
	}

	@Test
	void joiningAwardsEveryRecipeOfTheModAndNoOther() {
		// A recipe outside the mod's namespace is not awarded on join; the same player is reused
		// by name, and its ids come back sorted.
		assertEquals("alex knows []", run("recipe minecraft:bread", "join alex"));
		assertEquals("alex knows [bana_generators:a, bana_generators:b]", run("recipe bana_generators:b", "recipe bana_generators:a", "join alex"));
	}

	@Test
	void anvilRefusesTwoGeneratorsOfOneKindOnly() {
		String oak = "bana_generators:oak_log_generator_lv1";
		// Two generators of one kind at different levels leave the result empty at cost 0, while a
		// different log kind or a non-generator keeps the first item as the result at cost 1.
		assertEquals("Result empty, cost 0", run("anvil " + oak + " bana_generators:oak_log_generator_lv7"));
		assertEquals("Result 1 " + oak + ", cost 1", run("anvil " + oak + " bana_generators:birch_log_generator_lv1"));
		assertEquals("Result 1 " + oak + ", cost 1", run("anvil " + oak + " minecraft:diamond"));
	}

	@Test
	void labelShowsNameAndMultiplierWithin32BlocksAndBlankDrawsNothing() {
		run("setblock 0 64 0 bana_generators:stone_generator_lv20");
		// From the block centre (0.5, 64.5, 0.5), the two cameras are about 30.5 and 32.5 blocks
		// away, so only the first sees the name key and "16x".
		assertEquals("Label [block.bana_generators.stone_generator_lv20 16x]", run("label 0 64 0 0 64 31"));
		assertEquals("Label []", run("label 0 64 0 0 64 33"));
		SubmitNodeCollector collector = new SubmitNodeCollector();
		// A blank render state with nothing extracted submits no name tag.
		new ResourceGeneratorBlockEntityRenderer(null).submit(new GeneratorLabelRenderState(), new PoseStack(), collector, null);
		assertTrue(collector.getNameTags().isEmpty());
	}
}

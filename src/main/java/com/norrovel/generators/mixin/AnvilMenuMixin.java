/*
 * Hooks the anvil's result calculation so that two generators of the same kind cannot be combined.
 * When both inputs map to generator definitions with equal kinds, it clears the result, zeroes the
 * level and material costs, broadcasts the changes and stops the vanilla calculation. Any other
 * pair falls through to normal anvil behaviour.
 */
package com.norrovel.generators.mixin;

import com.norrovel.generators.BanaGeneratorsMod;
import com.norrovel.generators.GeneratorDefinition;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
    @Shadow
    @Final
    private DataSlot cost;

    @Shadow
    private int repairItemCountCost;

    @Shadow
    private boolean onlyRenaming;

    // Two generators of the same kind in the anvil yield no result and no cost.
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void bana$createGeneratorResult(CallbackInfo ci) {
        // The cast works because the accessor mixin is applied to ItemCombinerMenu, the superclass
        // of AnvilMenu.
        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) this;
        Container inputSlots = accessor.bana$getInputSlots();
        ResultContainer resultSlots = accessor.bana$getResultSlots();
        ItemStack left = inputSlots.getItem(0);
        ItemStack right = inputSlots.getItem(1);
        Optional<GeneratorDefinition> leftDefinition = BanaGeneratorsMod.definitionFor(left.getItem());
        Optional<GeneratorDefinition> rightDefinition = BanaGeneratorsMod.definitionFor(right.getItem());
        // Returning without cancelling lets vanilla run, for example for a generator paired with a
        // non-generator or an empty slot.
        if (leftDefinition.isEmpty() || rightDefinition.isEmpty()) {
            return;
        }

        if (!leftDefinition.get().kind().equals(rightDefinition.get().kind())) {
            return;
        }

        this.onlyRenaming = false;
        this.repairItemCountCost = 0;
        this.cost.set(0);
        resultSlots.setItem(0, ItemStack.EMPTY);
        ((ItemCombinerMenu) (Object) this).broadcastChanges();
        // Cancelling at HEAD skips the whole vanilla createResult, so nothing refills the result
        // slot.
        ci.cancel();
    }
}

/*
 * Exposes ItemCombinerMenu's input and result containers to mixin code. Casting any such menu to
 * this interface, as the anvil hook does, reaches them.
 */
package com.norrovel.generators.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemCombinerMenu.class)
public interface ItemCombinerMenuAccessor {
    @Accessor("inputSlots")
    Container bana$getInputSlots();

    @Accessor("resultSlots")
    ResultContainer bana$getResultSlots();
}

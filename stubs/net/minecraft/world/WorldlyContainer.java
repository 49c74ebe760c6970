// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

/**
 * Declares only part of Minecraft's Container methods.
 */
public interface WorldlyContainer {
	int getContainerSize();

	boolean isEmpty();

	boolean canPlaceItem(int slot, ItemStack stack);

	int[] getSlotsForFace(Direction side);

	boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side);

	boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side);
}

// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected boolean tryLoadLootTable(CompoundTag tag) {
		// Always false here and reads nothing, unlike Minecraft, which gives true and keeps the
		// loot table when the tag names one.
		return false;
	}

	protected boolean trySaveLootTable(CompoundTag tag) {
		return false;
	}

	protected abstract NonNullList<ItemStack> getItems();

	protected abstract void setItems(NonNullList<ItemStack> items);

	protected abstract Component getDefaultName();

	protected abstract AbstractContainerMenu createMenu(int id, Inventory inventory);

	public Component getDisplayName() {
		return getDefaultName();
	}

	public ItemStack getItem(int slot) {
		return getItems().get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		getItems().set(slot, stack);
	}
}

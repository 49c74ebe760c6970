/*
 * Block entity for the pocket core: a nine-slot container that also carries a pocket's link data.
 * That data is whether the core is active or a return core, the pocket id and size, the pocket's
 * center, and, for return cores, the origin position and dimension. The public fields are written
 * directly by PocketCreateExecProcedure, which then calls setChanged. loadAdditional and
 * saveAdditional carry the fields through NBT under pocket_ keys, and the update tag and packet
 * send the same full data to clients. The inventory opens in a dispenser menu and is reachable
 * from every face with no item limits.
 */
package net.mcreator.pocketplaces.block.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.pocketplaces.init.PocketPlacesModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PocketCoreBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

	/**
	 * Nine slots, matching the 3×3 grid of the DispenserMenu from createMenu; getContainerSize
	 * reports the list's size, so loadAdditional recreates the list at nine.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
	public boolean is_active = false;
	public boolean is_return = false;
	public int size = 0;
	/**
	 * A zero id means an unlinked core; the creation procedure never hands out 0, because it turns
	 * a random 0 into 1.
	 */
	public long pocket_id = 0;
	public int center_x = 0;
	public int center_y = 0;
	public int center_z = 0;
	public int return_x = 0;
	public int return_y = 0;
	public int return_z = 0;
	public String return_dim = "";

	public PocketCoreBlockEntity(BlockPos position, BlockState state) {
		super(PocketPlacesModBlockEntities.POCKET_CORE.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// tryLoadLootTable returns true when the tag names a loot table; only otherwise are the
		// slots reset to empty before the items are read.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Each key is read only when present, so a tag lacking one keeps the field's current value
		// instead of resetting it.
		if (compound.contains("pocket_active")) this.is_active = compound.getBoolean("pocket_active");
		if (compound.contains("pocket_return")) this.is_return = compound.getBoolean("pocket_return");
		if (compound.contains("pocket_size")) this.size = compound.getInt("pocket_size");
		if (compound.contains("pocket_id")) this.pocket_id = compound.getLong("pocket_id");
		if (compound.contains("pocket_cx")) this.center_x = compound.getInt("pocket_cx");
		if (compound.contains("pocket_cy")) this.center_y = compound.getInt("pocket_cy");
		if (compound.contains("pocket_cz")) this.center_z = compound.getInt("pocket_cz");
		if (compound.contains("pocket_rx")) this.return_x = compound.getInt("pocket_rx");
		if (compound.contains("pocket_ry")) this.return_y = compound.getInt("pocket_ry");
		if (compound.contains("pocket_rz")) this.return_z = compound.getInt("pocket_rz");
		if (compound.contains("pocket_rdim")) this.return_dim = compound.getString("pocket_rdim");
		// A second key, is_active, is also accepted; read last, it overrides pocket_active when
		// both exist, and saveAdditional never writes it.
		if (compound.contains("is_active")) this.is_active = compound.getBoolean("is_active");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// With a loot table recorded, the item list is not written; otherwise all nine slots are
		// saved.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putBoolean("pocket_active", this.is_active);
		compound.putBoolean("pocket_return", this.is_return);
		compound.putInt("pocket_size", this.size);
		compound.putLong("pocket_id", this.pocket_id);
		compound.putInt("pocket_cx", this.center_x);
		compound.putInt("pocket_cy", this.center_y);
		compound.putInt("pocket_cz", this.center_z);
		compound.putInt("pocket_rx", this.return_x);
		compound.putInt("pocket_ry", this.return_y);
		compound.putInt("pocket_rz", this.return_z);
		compound.putString("pocket_rdim", this.return_dim);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// The full save includes the block id and position, so clients get every pocket field as
		// well as the inventory.
		return this.saveWithFullMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("pocket_core");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new DispenserMenu(id, inventory, this);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Pocket Core");
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		return true;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every slot is open on every side; with canPlaceItem and canTakeItemThroughFace both
		// returning true, automation can insert or extract any item anywhere.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack itemstack, @Nullable Direction direction) {
		return this.canPlaceItem(index, itemstack);
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}
}

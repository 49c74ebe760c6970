// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		ListTag list = new ListTag();
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (stack.isEmpty())
				continue;
			CompoundTag item = new CompoundTag();
			// Slot is an int here; Minecraft writes a byte.
			item.putInt("Slot", slot);
			item.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
			item.putInt("count", stack.getCount());
			list.add(item);
		}
		tag.put("Items", list);
		return tag;
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		for (Tag entry : tag.getList("Items", 10)) {
			CompoundTag item = (CompoundTag) entry;
			// A slot outside the list throws here; Minecraft's skips it.
			items.set(item.getInt("Slot"), new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item.getString("id"))), item.getInt("count")));
		}
	}
}

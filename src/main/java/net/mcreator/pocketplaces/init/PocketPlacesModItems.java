/*
 * Registers pocket_core as a block item for the pocket core block, with default properties. Its
 * supplier reads the block holder, so it must run after blocks are registered.
 */
package net.mcreator.pocketplaces.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PocketPlacesModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "pocket_places");
	public static final DeferredHolder<Item, Item> POCKET_CORE = REGISTRY.register("pocket_core", () -> new BlockItem(PocketPlacesModBlocks.POCKET_CORE.get(), new Item.Properties()));
}

/*
 * Deferred block register for the pocket_places namespace, holding the single pocket_core entry
 * built with PocketCoreBlock's constructor.
 */
package net.mcreator.pocketplaces.init;

import net.mcreator.pocketplaces.block.PocketCoreBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PocketPlacesModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("pocket_places");
	public static final DeferredBlock<Block> POCKET_CORE = REGISTRY.register("pocket_core", PocketCoreBlock::new);
}

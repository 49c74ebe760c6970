/*
 * Registers the block entity type pocket_core for the pocket core block in the pocket_places
 * namespace. The builder lambda reads the block holder, so it may run only after blocks are
 * registered. The null passed to build means no data fixer type.
 */
package net.mcreator.pocketplaces.init;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PocketPlacesModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "pocket_places");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PocketCoreBlockEntity>> POCKET_CORE = REGISTRY.register("pocket_core",
			() -> BlockEntityType.Builder.of(PocketCoreBlockEntity::new, PocketPlacesModBlocks.POCKET_CORE.get()).build(null));
}

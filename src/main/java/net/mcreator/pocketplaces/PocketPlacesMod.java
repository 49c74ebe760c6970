/*
 * Entry point the loader builds with the mod event bus. It attaches the deferred registers for
 * blocks, block entities, items and creative tabs, whose entries are created only when
 * registration events fire.
 */
package net.mcreator.pocketplaces;

import net.mcreator.pocketplaces.init.PocketPlacesModBlockEntities;
import net.mcreator.pocketplaces.init.PocketPlacesModBlocks;
import net.mcreator.pocketplaces.init.PocketPlacesModItems;
import net.mcreator.pocketplaces.init.PocketPlacesModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("pocket_places")
public class PocketPlacesMod {
	public PocketPlacesMod(IEventBus modEventBus) {
		PocketPlacesModBlocks.REGISTRY.register(modEventBus);
		PocketPlacesModBlockEntities.REGISTRY.register(modEventBus);
		PocketPlacesModItems.REGISTRY.register(modEventBus);
		PocketPlacesModTabs.REGISTRY.register(modEventBus);
	}
}

/*
 * Adds the pocket core's block item to the vanilla operator blocks creative tab when tab contents
 * are built on the mod event bus.
 */
package net.mcreator.pocketplaces.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class PocketPlacesModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pocket_places");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.OP_BLOCKS) {
			// hasPermissions gates the entry, so players without operator permissions do not get
			// the item in this tab.
			if (tabData.hasPermissions()) {
				tabData.accept(PocketPlacesModBlocks.POCKET_CORE.get().asItem());
			}
		}
	}
}

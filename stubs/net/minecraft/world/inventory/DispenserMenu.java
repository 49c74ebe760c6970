// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;

public class DispenserMenu extends AbstractContainerMenu {
	/**
	 * Ignores its arguments and builds no slots.
	 */
	public DispenserMenu(int id, Inventory inventory, WorldlyContainer container) {
	}
}

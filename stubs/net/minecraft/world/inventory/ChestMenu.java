// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
	public static ChestMenu threeRows(int id, Inventory inventory) {
		return new ChestMenu();
	}
}

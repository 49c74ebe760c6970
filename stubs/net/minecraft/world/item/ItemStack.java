// Stand-in for Minecraft.
package net.minecraft.world.item;

public record ItemStack(Item getItem, int getCount) {
	/**
	 * The item of EMPTY is null here, unlike Minecraft, which gives air.
	 */
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	public boolean isEmpty() {
		return getItem == null || getCount <= 0;
	}
}

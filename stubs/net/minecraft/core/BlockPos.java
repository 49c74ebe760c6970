// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(getX + dx, getY + dy, getZ + dz);
	}

	public BlockPos immutable() {
		return this;
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * Gives fresh positions; Minecraft's reuses one mutable position.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
		List<BlockPos> all = new ArrayList<>();
		for (int x = Math.min(from.getX, to.getX); x <= Math.max(from.getX, to.getX); x++)
			for (int y = Math.min(from.getY, to.getY); y <= Math.max(from.getY, to.getY); y++)
				for (int z = Math.min(from.getZ, to.getZ); z <= Math.max(from.getZ, to.getZ); z++)
					all.add(new BlockPos(x, y, z));
		return all;
	}
}

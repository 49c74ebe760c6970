// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
	/**
	 * All three share default properties, unlike the game's air and barrier.
	 */
	public static final Block AIR = new Block(Block.Properties.of());
	public static final Block DEEPSLATE_BRICKS = new Block(Block.Properties.of());
	public static final Block BARRIER = new Block(Block.Properties.of());
}

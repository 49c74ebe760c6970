// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
	public static final int UPDATE_ALL = 3;
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) {
	}

	public static class Properties {
		public static Properties of() {
			return new Properties();
		}
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public Item asItem() {
		for (Item item : BuiltInRegistries.ITEM.values())
			if (item instanceof BlockItem blockItem && blockItem.getBlock() == this)
				return item;
		// With no matching block item this gives null, unlike Minecraft, which gives air.
		return null;
	}

	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}
}

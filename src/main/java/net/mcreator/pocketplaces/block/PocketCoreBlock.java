/*
 * Block that gets a PocketCoreBlockEntity wherever it is set, and passes its two player events to
 * procedures along with the block's coordinates and the player. Placement by an entity runs the
 * init procedure, and using the block runs the enter procedure.
 */
package net.mcreator.pocketplaces.block;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.mcreator.pocketplaces.procedures.PocketEnterProcedure;
import net.mcreator.pocketplaces.procedures.PocketInitProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PocketCoreBlock extends Block implements EntityBlock {
	public PocketCoreBlock() {
		super(Block.Properties.of());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PocketCoreBlockEntity(pos, state);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		PocketInitProcedure.execute(pos.getX(), pos.getY(), pos.getZ(), entity);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		PocketEnterProcedure.execute(pos.getX(), pos.getY(), pos.getZ(), entity);
		// SUCCESS is returned whatever the procedure did, so the click counts as handled even when
		// it only shows a message.
		return InteractionResult.SUCCESS;
	}
}

package net.mcreator.pocketplaces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PocketInitProcedure
{
	
	/**
	 * Resets the block entity at (x, y, z) to an unconfigured state: neither pocket entrance nor
	 * return point.
	 */
	public static void execute() {
		double x=0, y=0, z=0;
		Entity entity=null;
		if (entity == null) return;
		if (entity.level() instanceof ServerLevel level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity be = level.getBlockEntity(pos);
			if (be != null) {
				be.getPersistentData().putBoolean("is_active", false);
				be.getPersistentData().putBoolean("is_return", false);
				be.getPersistentData().putInt("size", 0);
				be.getPersistentData().putLong("pocket_id", 0L);
			}
		}
	}
}

/*
 * Creates a pocket room for a Pocket Core found at or just below a position. execute locates the
 * core, clamps the size, and draws a fresh random id and a free grid spot from PocketAllocData,
 * which is kept in the overworld's data storage. It then builds a deepslate-floored barrier box at
 * height 80 in the pocket_places:pocket_dimension level, places a linked return core at its center
 * and marks the source core active. The spot search walks a square spiral of 5000-block cells from
 * the saved index and takes the first unused cell whose box volume is all air. Each changed block
 * is recorded before it is set, so an exception restores them and leaves the source core inactive.
 */
package net.mcreator.pocketplaces.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;

public class PocketCreateExecProcedure {
	/**
	 * Server-wide allocation record, stored under pocket_places_alloc: ids already issued, packed
	 * cell coordinates already occupied, and the spiral index where the next search starts.
	 */
	public static class PocketAllocData extends SavedData {
		public java.util.Set<Long> usedIds = new java.util.HashSet<>();
		public java.util.Set<Long> usedSpots = new java.util.HashSet<>();
		public long nextGridIndex = 0;

		/**
		 * getList with TAG_LONG yields only long lists, which makes the LongTag casts hold;
		 * nextGridIndex is accepted as a long or an int tag, and if neither is present it stays 0.
		 */
		public static PocketAllocData load(CompoundTag nbt, HolderLookup.Provider provider) {
			PocketAllocData data = new PocketAllocData();
			ListTag ids = nbt.getList("usedIds", Tag.TAG_LONG);
			for (Tag t : ids)
				data.usedIds.add(((net.minecraft.nbt.LongTag) t).getAsLong());
			ListTag spots = nbt.getList("usedSpots", Tag.TAG_LONG);
			for (Tag t : spots)
				data.usedSpots.add(((net.minecraft.nbt.LongTag) t).getAsLong());
			if (nbt.contains("nextGridIndex", Tag.TAG_LONG))
				data.nextGridIndex = nbt.getLong("nextGridIndex");
			else if (nbt.contains("nextGridIndex", Tag.TAG_INT))
				data.nextGridIndex = nbt.getInt("nextGridIndex");
			return data;
		}

		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider provider) {
			ListTag ids = new ListTag();
			for (Long id : usedIds)
				ids.add(net.minecraft.nbt.LongTag.valueOf(id));
			nbt.put("usedIds", ids);
			ListTag spots = new ListTag();
			for (Long s : usedSpots)
				spots.add(net.minecraft.nbt.LongTag.valueOf(s));
			nbt.put("usedSpots", spots);
			nbt.putLong("nextGridIndex", nextGridIndex);
			return nbt;
		}

		public static final SavedData.Factory<PocketAllocData> FACTORY = new SavedData.Factory<>(PocketAllocData::new, PocketAllocData::load, null);

		public static PocketAllocData get(ServerLevel overworld) {
			return overworld.getDataStorage().computeIfAbsent(FACTORY, "pocket_places_alloc");
		}

		/**
		 * Math.max keeps nextGridIndex from moving backwards, even if an older allocation is
		 * recorded after a newer one.
		 */
		public void markUsed(long id, long spotKey, long newNextIndex) {
			this.usedIds.add(id);
			this.usedSpots.add(spotKey);
			this.nextGridIndex = Math.max(this.nextGridIndex, newNextIndex);
			this.setDirty();
		}

		/**
		 * nextGridIndex is left unchanged, so allocateNearestEmpty keeps scanning from past the
		 * released cell.
		 */
		public void release(long id, long spotKey) {
			this.usedIds.remove(id);
			this.usedSpots.remove(spotKey);
			this.setDirty();
		}

		/**
		 * cx fills the high 32 bits and cz the low 32; the mask stops a negative cz from
		 * sign-extending, so pack(5000, -5000) gives 0x00001388FFFFEC78.
		 */
		public static long pack(int cx, int cz) {
			return ((long) cx << 32) | (cz & 0xFFFFFFFFL);
		}
	}

	/**
	 * Maps an index onto a square spiral of cells around the origin, scaled by grid, with Y always
	 * 0. Ring k holds indices (2k−1)² through (2k+1)²−1, and m is the ring's last index. For
	 * example, index 1 gives k=1, m=8 and lands in the last branch at (1,0), so with grid 5000 it
	 * returns (5000,0,0); index 2 gives (1,1) and index 8 gives (1,−1).
	 */
	private static BlockPos spiralIndexToPos(long index, int grid) {
		if (index == 0)
			return new BlockPos(0, 0, 0);
		double sqrt = Math.sqrt(index + 1);
		long k = (long) Math.ceil((sqrt - 1) / 2.0);
		long t = 2 * k;
		long m = (2 * k + 1) * (2 * k + 1) - 1;
		long x, z;
		if (index >= m - t) {
			x = k - (m - index);
			z = -k;
		} else if (index >= m - 2 * t) {
			x = -k;
			z = -k + (m - t - index);
		} else if (index >= m - 3 * t) {
			x = -k + (m - 2 * t - index);
			z = k;
		} else {
			x = k;
			z = k - (m - 3 * t - index);
		}
		return new BlockPos((int) (x * grid), 0, (int) (z * grid));
	}

	/**
	 * Chosen cell position (Y 0), its packed key, and the index the next search should start from.
	 */
	private static class Allocation {
		final BlockPos pos;
		final long spotKey;
		final long nextIndex;

		Allocation(BlockPos pos, long spotKey, long nextIndex) {
			this.pos = pos;
			this.spotKey = spotKey;
			this.nextIndex = nextIndex;
		}
	}

	/**
	 * Requires the whole box volume to be air: the floor layer one below center, the roof layer at
	 * center+size, and every layer in between across X and Z from −half to half. Size 10 gives
	 * half 5, an 11×11 footprint and 12 layers, so 1452 blocks are checked.
	 */
	private static boolean isFootprintEmpty(ServerLevel dim, BlockPos center, int size) {
		int half = size / 2;
		// floor top at Y-1
		for (int bx = -half; bx <= half; bx++)
			for (int bz = -half; bz <= half; bz++)
				if (!dim.getBlockState(center.offset(bx, -1, bz)).isAir())
					return false;
		// roof bottom at Y+size
		for (int bx = -half; bx <= half; bx++)
			for (int bz = -half; bz <= half; bz++)
				if (!dim.getBlockState(center.offset(bx, size, bz)).isAir())
					return false;
		// walls and interior: Y in [0, size-1], X,Z in [-half, half]
		for (int by = 0; by < size; by++)
			for (int bx = -half; bx <= half; bx++)
				for (int bz = -half; bz <= half; bz++) {
					BlockPos p = center.offset(bx, by, bz);
					if (!dim.getBlockState(p).isAir())
						return false;
				}
		return true;
	}

	/**
	 * Tries cells from nextGridIndex onward, skipping those in usedSpots. The do-while stops after
	 * 1,000,001 indices and then throws, and execute reports the exception message to the player.
	 */
	private static Allocation allocateNearestEmpty(PocketAllocData alloc, ServerLevel pocketDim, int size) {
		final int GRID = 5000;
		long index = alloc.nextGridIndex;
		long attempts = 0;
		do {
			BlockPos pos = spiralIndexToPos(index, GRID);
			long spotKey = PocketAllocData.pack(pos.getX(), pos.getZ());
			if (!alloc.usedSpots.contains(spotKey)) {
				// Height 80 matches the cy that execute builds at.
				BlockPos center = new BlockPos(pos.getX(), 80, pos.getZ());
				if (isFootprintEmpty(pocketDim, center, size))
					return new Allocation(pos, spotKey, index + 1);
			}
			index++;
		} while (++attempts <= 1_000_000);
		throw new IllegalStateException("Allocator exhausted after 1M attempts from " + alloc.nextGridIndex);
	}

	/**
	 * Works on the entity's level rather than the world argument and does nothing on the client
	 * side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double size) {
		if (entity == null)
			return;
		if (entity.level() instanceof ServerLevel level) {
			BlockPos playerPos = BlockPos.containing(x, y, z);
			BlockPos foundPos = null;
			PocketCoreBlockEntity be = null;
			// 从玩家脚下向下扫描 3 格
			for (int dy = 0; dy >= -3 && be == null; dy--) {
				BlockPos p = playerPos.offset(0, dy, 0);
				BlockEntity test = level.getBlockEntity(p);
				if (test instanceof PocketCoreBlockEntity core) {
					foundPos = p;
					be = core;
				}
				// 没找到就搜 3×3 范围
				if (be == null) {
					for (BlockPos q : BlockPos.betweenClosed(p.offset(-1, 0, -1), p.offset(1, 0, 1))) {
						BlockEntity otherBE = level.getBlockEntity(q);
						if (otherBE instanceof PocketCoreBlockEntity otherCore) {
							// betweenClosed reuses one mutable position, so the found one is
							// copied before the loop moves on.
							foundPos = q.immutable();
							be = otherCore;
							break;
						}
					}
				}
			}
			// 未找到核心
			if (be == null || foundPos == null) {
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal("No Pocket Core found below you!"), false);
				return;
			}
			// 已经激活
			if (be.is_active) {
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal("Already active!"), false);
				return;
			}
			// 参数钳制
			int s = (int) size;
			if (s < 10)
				s = 10;
			if (s > 128)
				s = 128;
			ResourceKey<net.minecraft.world.level.Level> dimKey = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("pocket_places", "pocket_dimension"));
			ServerLevel pocketDim = level.getServer().getLevel(dimKey);
			if (pocketDim == null) {
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal("Pocket dimension not loaded"), false);
				return;
			}
			// 全局 ID 库
			ServerLevel overworld = level.getServer().overworld();
			PocketAllocData alloc = PocketAllocData.get(overworld);
			// 生成随机 ID
			long id;
			// Masking clears the sign bit, giving a non-negative id; a draw of 0 becomes 1, and
			// draws repeat until the id is not in usedIds.
			do {
				id = level.getRandom().nextLong() & Long.MAX_VALUE;
				if (id == 0)
					id = 1;
			} while (alloc.usedIds.contains(id));
			// 分配生成坐标
			Allocation al;
			try {
				al = allocateNearestEmpty(alloc, pocketDim, s);
			} catch (IllegalStateException ex) {
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal(ex.getMessage()), false);
				// Nothing has been placed yet, so no rollback is needed.
				return;
			}
			int cx = al.pos.getX(), cz = al.pos.getZ();
			int cy = 80;
			BlockPos center = new BlockPos(cx, cy, cz);
			// 为回滚准备状态备份
			Map<BlockPos, BlockState> originalStates = new HashMap<>();
			Map<BlockPos, CompoundTag> originalBEs = new HashMap<>();
			// —— 事务开始 ——
			try {
				int half = s / 2;
				// 保存原始状态的辅助方法
				Consumer<BlockPos> save = pos -> {
					BlockPos imm = pos.immutable();
					if (!originalStates.containsKey(imm)) {
						originalStates.put(imm, pocketDim.getBlockState(imm));
						BlockEntity existing = pocketDim.getBlockEntity(imm);
						if (existing != null) {
							CompoundTag savedTag = existing.saveWithoutMetadata(pocketDim.registryAccess());
							originalBEs.put(imm, savedTag);
						}
					}
				};
				// 地板 Y=-1
				for (int bx = -half; bx <= half; bx++)
					for (int bz = -half; bz <= half; bz++) {
						BlockPos p = center.offset(bx, -1, bz);
						save.accept(p);
						pocketDim.setBlock(p, Blocks.DEEPSLATE_BRICKS.defaultBlockState(), Block.UPDATE_ALL);
					}
				// 墙 Y=0..s-1
				for (int by = 0; by < s; by++)
					for (int i = -half; i <= half; i++) {
						// For each i, this covers the north, south, west and east faces; the
						// corners come up in two of the four entries.
						BlockPos[] walls = {center.offset(i, by, -half), center.offset(i, by, half), center.offset(-half, by, i), center.offset(half, by, i)};
						for (BlockPos p : walls) {
							save.accept(p);
							pocketDim.setBlock(p, Blocks.BARRIER.defaultBlockState(), Block.UPDATE_ALL);
						}
					}
				// 天花板 Y=s
				for (int bx = -half; bx <= half; bx++)
					for (int bz = -half; bz <= half; bz++) {
						BlockPos p = center.offset(bx, s, bz);
						save.accept(p);
						pocketDim.setBlock(p, Blocks.BARRIER.defaultBlockState(), Block.UPDATE_ALL);
					}
				// 放置返回核心
				BlockPos retPos = center;
				save.accept(retPos);
				// The return core copies the source core's block state; if that state yields no
				// PocketCoreBlockEntity, the throw below triggers the rollback.
				pocketDim.setBlock(retPos, level.getBlockState(foundPos), Block.UPDATE_ALL);
				// 获取返回核心的方块实体
				BlockEntity retBE = pocketDim.getBlockEntity(retPos);
				if (!(retBE instanceof PocketCoreBlockEntity retCore))
					throw new IllegalStateException("Return core failed at " + retPos);
				// 设置返回核心数据
				retCore.is_return = true;
				retCore.return_x = foundPos.getX();
				retCore.return_y = foundPos.getY();
				retCore.return_z = foundPos.getZ();
				retCore.return_dim = level.dimension().location().toString();
				retCore.is_active = true;
				retCore.pocket_id = id;
				retCore.center_x = cx;
				retCore.center_y = cy;
				retCore.center_z = cz;
				retCore.size = s;
				retCore.setChanged();
				// 标记 ID 和位置为已使用
				alloc.markUsed(id, al.spotKey, al.nextIndex);
				// 更新原始核心
				be.pocket_id = id;
				be.size = s;
				be.is_active = true;
				be.center_x = cx;
				be.center_y = cy;
				be.center_z = cz;
				be.setChanged();
				// 向客户端同步原始核心
				level.sendBlockUpdated(foundPos, level.getBlockState(foundPos), level.getBlockState(foundPos), Block.UPDATE_ALL);
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal("Pocket created at " + cx + " " + cy + " " + cz + " size " + s + " id " + id), false);
			} catch (Exception ex) {
				// 回滚所有修改过的方块
				for (var e : originalStates.entrySet()) {
					try {
						BlockPos p = e.getKey();
						pocketDim.setBlock(p, e.getValue(), Block.UPDATE_ALL);
						// 如果有方块实体，恢复 NBT 数据
						if (originalBEs.containsKey(p)) {
							CompoundTag tag = originalBEs.get(p);
							BlockEntity restoredBE = pocketDim.getBlockEntity(p);
							if (restoredBE != null) {
								restoredBE.loadWithComponents(tag, pocketDim.registryAccess());
							}
						}
					} catch (Exception ignored) {
					}
				}
				// The source core is left usable for another attempt.
				be.is_active = false;
				be.setChanged();
				if (entity instanceof Player _p)
					_p.displayClientMessage(Component.literal("Generation failed, restored " + originalStates.size() + " blocks"), false);
				ex.printStackTrace();
			}
		}
	}
}

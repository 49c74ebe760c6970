// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final RandomSource random = RandomSource.create();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		this.server = server;
		this.dimension = dimension;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Flags are ignored and true is always returned; Minecraft's returns false when the state does
	 * not change.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block)
			blockEntities.put(pos, block.newBlockEntity(pos, state));
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Does nothing here; Minecraft's notifies clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public MinecraftServer getServer() {
		return server;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public RandomSource getRandom() {
		return random;
	}

	/**
	 * Null here; Minecraft's returns the level's registries.
	 */
	public HolderLookup.Provider registryAccess() {
		return null;
	}

	// As a restart does: every block entity and the saved data go to NBT and are loaded anew from it.
	public void saveAndReload() {
		blockEntities.replaceAll((pos, old) -> {
			BlockEntity loaded = ((EntityBlock) getBlockState(pos).getBlock()).newBlockEntity(pos, getBlockState(pos));
			loaded.loadWithComponents(old.saveWithFullMetadata(null), null);
			return loaded;
		});
		dataStorage.saveAndUnload();
	}
}

// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	long nextLong();

	static RandomSource create() {
		return new Random()::nextLong;
	}
}

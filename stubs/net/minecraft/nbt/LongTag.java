// Stand-in for Minecraft.
package net.minecraft.nbt;

public record LongTag(long getAsLong) implements Tag {
	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}

	public byte getId() {
		return TAG_LONG;
	}
}

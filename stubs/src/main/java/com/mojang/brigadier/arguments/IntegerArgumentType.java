// Stand-in for Brigadier's IntegerArgumentType, so the mod runs here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int min, max;
	private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
	/**
	 * This stub has only the bounded factory; Brigadier also offers integer() and integer(min).
	 */
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
	public Integer parse(String word) throws CommandSyntaxException {
		int v;
		try { v = Integer.parseInt(word); } catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + word + "'"); }
		if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
		if (v > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + v);
		return v;
	}
}

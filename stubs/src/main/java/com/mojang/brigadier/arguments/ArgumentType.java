// Stand-in for Brigadier's ArgumentType, so the mod runs here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	// parses one space-separated word
	T parse(String word) throws CommandSyntaxException;
}

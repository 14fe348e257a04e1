// Stand-in for Brigadier's CommandSyntaxException, so the mod runs here.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) { super(message, null, false, false); }
}

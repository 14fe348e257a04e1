// Stand-in for Brigadier's CommandDispatcher, so the mod runs here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);
	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
		return root.getChild(command.getLiteral());
	}

	// input: words separated by single spaces, no leading slash
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.isEmpty() ? new String[0] : input.split(" ", -1);
		CommandNode<S> node = root;
		Map<String, Object> args = new HashMap<>();
		for (int i = 0; i < words.length; i++) {
			CommandNode<S> next = null;
			CommandSyntaxException parseError = null;
			// Children are tried in insertion order and the first match wins, so an argument added
			// first can take a literal's word; Brigadier instead prefers the matching literal.
			for (CommandNode<S> child : node.getChildren()) {
				if (!child.canUse(source)) continue;
				if (child.isLiteral()) { if (child.getName().equals(words[i])) { next = child; break; } continue; }
				try { args.put(child.getName(), child.getType().parse(words[i])); next = child; break; }
				catch (CommandSyntaxException e) { if (parseError == null) parseError = e; }
			}
			if (next == null) {
				if (parseError != null) throw parseError;
				throw new CommandSyntaxException(i == 0 ? "Unknown or incomplete command" : "Incorrect argument for command");
			}
			node = next;
		}
		if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.getCommand().run(new CommandContext<>(source, args));
	}
}

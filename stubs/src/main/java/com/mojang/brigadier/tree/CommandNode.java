// Stand-in for Brigadier's CommandNode, so the mod runs here.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

// one node for both kinds: a literal (type == null) or an argument (type != null)
public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private Command<S> command;
	private Predicate<S> requirement;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
		this.name = name; this.type = type; this.command = command; this.requirement = requirement;
	}
	public String getName() { return name; }
	public ArgumentType<?> getType() { return type; }
	public boolean isLiteral() { return type == null; }
	public Command<S> getCommand() { return command; }
	public boolean canUse(S source) { return requirement.test(source); }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public CommandNode<S> getChild(String name) { return children.get(name); }
	// a node registered again under the same name is merged (its command replaced, children merged)
	public void addChild(CommandNode<S> node) {
		CommandNode<S> old = children.get(node.name);
		if (old == null) { children.put(node.name, node); return; }
		if (node.command != null) old.command = node.command;
		old.requirement = node.requirement;
		for (CommandNode<S> c : node.children.values()) old.addChild(c);
	}
}

// Stand-in for Brigadier's RootCommandNode; not Mojang's code.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", null, source -> true);
    }
}

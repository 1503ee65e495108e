// Stand-in for Fabric Loader's launcher main class; not Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

/**
 * Boots Mixin before any Minecraft class loads, then starts the game with the mods, joins one player
 * (the first argument, Alex by default) and runs standard input, one action a line.
 * It names no Minecraft type itself, so that none loads before Mixin is ready.
 */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        // Mixin works through an agent on the system class loader here, not through Fabric
        // Loader's own class loader.
        MixinBoot.boot();
        Console.run(args.length > 0 ? args[0] : "Alex");
    }
}

// Stand-in for Fabric Loader's launch/Mixin hosting (boot before tests); not Fabric Loader's code.
package net.fabricmc.loader.impl.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots Mixin when a JUnit launcher session opens, before any test class loads. */
public class MixinBootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        MixinBoot.boot();
    }
}

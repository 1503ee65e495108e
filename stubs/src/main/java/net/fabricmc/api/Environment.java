// Stand-in for Fabric Loader's Environment annotation; not Fabric's code.
package net.fabricmc.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks code that exists only on one side. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface Environment {
    // Unlike Fabric Loader, nothing here strips marked code.
    EnvType value();
}

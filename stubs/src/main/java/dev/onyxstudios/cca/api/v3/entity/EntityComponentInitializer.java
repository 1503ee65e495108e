// Stand-in for Cardinal Components API's EntityComponentInitializer; not CCA's code.
package dev.onyxstudios.cca.api.v3.entity;

/** Entrypoint "cardinal-components": registers entity component factories. */
public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}

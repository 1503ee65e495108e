// Stand-in for Cardinal Components API's EntityComponentFactory; not CCA's code.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface EntityComponentFactory<C extends Component, E> {
    C createForEntity(E entity);
}

// Stand-in for Cardinal Components API's AutoSyncedComponent; not CCA's code.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

/** A component that ComponentKey.sync copies from the server to the client. */
public interface AutoSyncedComponent extends Component {
}

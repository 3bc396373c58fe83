// Stand-in for ClientTickingComponent (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component.tick;

import org.ladysnake.cca.api.v3.component.Component;

public interface ClientTickingComponent extends Component {
    void clientTick();
}

// Stand-in for ServerTickingComponent (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component.tick;

import org.ladysnake.cca.api.v3.component.Component;

public interface ServerTickingComponent extends Component {
    void serverTick();
}

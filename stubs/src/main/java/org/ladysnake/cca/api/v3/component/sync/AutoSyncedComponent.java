// Stand-in for AutoSyncedComponent (Cardinal Components API), which no registry here serves.
package org.ladysnake.cca.api.v3.component.sync;

import org.ladysnake.cca.api.v3.component.Component;

/**
 * No shouldSyncWith or writeSyncPacket here, unlike Cardinal Components.
 */
public interface AutoSyncedComponent extends Component {
}

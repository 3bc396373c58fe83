// Stand-in for PlayerManager (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public int method_14574() {
        return players.size();
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public class_3222 hostByName(String name) {
        for (class_3222 p : players) if (p.hostProfile().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Chat goes to each player's own chat-message send, not through method_7353. */
    public void hostBroadcastChat(class_7471 message, class_3222 sender) {
        for (class_3222 p : players) p.hostSendChatMessage(message, sender);
    }
}

// Stand-in for AbstractClientPlayerEntity (Minecraft), which no registry here serves.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    class_1934 gameMode = class_1934.field_9216;

    public class_742(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    public class_8685 method_52814() {
        class_634 handler = class_310.method_1551().method_1562();
        class_640 entry = handler == null ? null : handler.method_2871(method_5667());
        // Without an entry, this falls back to a skin named after the player, whereas the real
        // class uses the default skin for the uuid.
        return entry == null ? new class_640(profile).method_52810() : entry.method_52810();
    }

    @Override
    public boolean method_7337() {
        return gameMode == class_1934.field_9220;
    }

    @Override
    public class_1934 hostGameMode() {
        return gameMode;
    }

    /** The server's word on this player: place, look, health, mode and inventory. */
    public void hostCopyFrom(class_3222 server) {
        super.hostCopyFrom(server);
        method_6033(server.hostHealth());
        gameMode = server.hostGameMode();
        if (!(this instanceof class_746)) method_5728(server.hostSprinting());
        class_1661 inventory = method_31548();
        inventory.hostSelectedSlot = server.method_31548().hostSelectedSlot;
        for (int i = 0; i < inventory.method_5439(); i++) inventory.method_5447(i, server.method_31548().method_5438(i).hostCopy());
    }
}

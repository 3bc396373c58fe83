// Stand-in for ServerPlayerEntity (Minecraft), which no registry here serves.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();
    public final class_3244 field_13987 = new class_3244(this);
    private final MinecraftServer server;
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        super.method_7353(message, overlay);
    }

    /** A player's chat message, as it reaches this player. */
    public void hostSendChatMessage(class_7471 message, class_3222 sender) {
        System.out.println("[to " + profile.getName() + "] <" + sender.method_5477().getString() + "> " + message.content);
    }

    @Override
    public boolean method_5687(int level) {
        // The level comes from a field that starts at 0, not from the server's operator list as in
        // Minecraft.
        return permissionLevel >= level;
    }

    public void hostSetPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    @Override
    public boolean method_7337() {
        return field_13974.method_14257() == class_1934.field_9220;
    }

    @Override
    public class_1934 hostGameMode() {
        return field_13974.method_14257();
    }
}

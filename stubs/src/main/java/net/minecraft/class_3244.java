// Stand-in for ServerPlayNetworkHandler (Minecraft), which no registry here serves.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public class_3222 method_32311() {
        return field_14140;
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        // Moves the player at once; Minecraft sends a teleport and awaits the client's
        // confirmation.
        field_14140.hostSetPos(x, y, z);
        field_14140.hostSetRotation(yaw, pitch);
    }

    /** A chat message: every player gets it through the player list's chat broadcast. */
    public void method_44155(class_7471 message) {
        field_14140.method_5682().method_3760().hostBroadcastChat(message, field_14140);
    }

    /** The client's right-click on an entity, as the interact packet brings it. */
    public class_1269 hostOnInteractEntity(class_1297 target, class_1268 hand) {
        return UseEntityCallback.EVENT.invoker().interact(field_14140, field_14140.method_37908(), hand, target, new class_3966(target));
    }

    /** The client's use of the item in a hand: the item acts and the hand keeps what it hands back. */
    public class_1269 hostOnUseItem(class_1268 hand) {
        class_1799 stack = field_14140.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(field_14140.method_37908(), field_14140, hand);
        return result.hostResult();
    }
}

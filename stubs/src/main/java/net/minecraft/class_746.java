// Stand-in for ClientPlayerEntity (Minecraft), which no registry here serves.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public final class_634 field_3944;

    public class_746(class_638 world, GameProfile profile, class_634 networkHandler) {
        super(world, profile);
        this.field_3944 = networkHandler;
    }

    /** The movement tick: a held sprint key starts sprinting. */
    @Override
    public void method_6007() {
        if (class_310.method_1551().field_1690.hostSprintKey.method_1434()) method_5728(true);
    }
}

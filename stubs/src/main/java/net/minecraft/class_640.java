// Stand-in for PlayerListEntry (Minecraft), which no registry here serves.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Locale;

public class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() {
        return profile;
    }

    /** Each player's own downloaded skin. */
    public class_8685 method_52810() {
        class_2960 skin = class_2960.method_60655("minecraft", "skins/" + profile.getName().toLowerCase(Locale.ROOT));
        return new class_8685(skin, null, null, null, class_8685.class_7920.hostWide, true);
    }
}

// Stand-in for RoleAnnouncementTexts (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client.gui;

import dev.doctor4t.wathe.game.GameFunctions;
import net.minecraft.class_2561;

public class RoleAnnouncementTexts {
    public static final RoleAnnouncementText CIVILIAN = new RoleAnnouncementText("Passengers", 0x36E51B);
    public static final RoleAnnouncementText KILLER = new RoleAnnouncementText("Killers", 0xC13838);

    public static class RoleAnnouncementText {
        private final String name;
        private final int color;

        public RoleAnnouncementText(String name, int color) {
            this.name = name;
            this.color = color;
        }

        /** The big card at the end of a round. */
        public class_2561 getEndText(GameFunctions.WinStatus status, class_2561 winner) {
            return class_2561.method_43470(name + " Win!").method_54663(color);
        }
    }
}

// Stand-in for RoundTextRenderer (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client.gui;

import dev.doctor4t.wathe.cca.GameRoundEndComponent;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/** After a round, until the next one runs: the winners' card and a line under it. */
public class RoundTextRenderer {
    public static void renderHud(class_327 renderer, class_746 player, class_332 context, class_9779 tickCounter) {
        GameFunctions.WinStatus status = GameRoundEndComponent.KEY.get(player.method_37908()).getWinStatus();
        if (status == GameFunctions.WinStatus.NONE || GameWorldComponent.KEY.get(player.method_37908()).isRunning()) return;
        RoleAnnouncementTexts.RoleAnnouncementText card = status == GameFunctions.WinStatus.KILLERS ? RoleAnnouncementTexts.KILLER : RoleAnnouncementTexts.CIVILIAN;
        class_2561 endText = card.getEndText(status, player.method_5477());
        class_5250 winMessage = class_2561.method_43470(status == GameFunctions.WinStatus.KILLERS ? "The killers took the train" : "The passengers survived");
        int middle = context.method_51421() / 2;
        context.method_27535(renderer, endText, middle - renderer.method_27525(endText) / 2, context.method_51443() / 3, 0xFFFFFF);
        context.method_27535(renderer, winMessage, middle - renderer.method_27525(winMessage) / 2, context.method_51443() / 3 + 12, 0xFFFFFF);
    }
}

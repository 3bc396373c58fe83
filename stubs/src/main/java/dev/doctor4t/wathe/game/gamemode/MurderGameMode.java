// Stand-in for MurderGameMode (Wathe), which no registry here serves.
package dev.doctor4t.wathe.game.gamemode;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MurderGameMode {
    /** The round's loop: living players with killer features earn the passive money. */
    public void tickServerGameLoop(class_3218 world, GameWorldComponent game) {
        int money = GameConstants.PASSIVE_MONEY_TICKER.apply(world.method_8510());
        for (class_3222 player : world.method_18456()) {
            if (money > 0 && game.canUseKillerFeatures(player) && GameFunctions.isPlayerAliveAndSurvival(player)) {
                PlayerShopComponent.KEY.get(player).addToBalance(money);
            }
        }
    }
}

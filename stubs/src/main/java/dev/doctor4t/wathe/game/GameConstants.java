// Stand-in for GameConstants (Wathe), which no registry here serves.
package dev.doctor4t.wathe.game;

import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.ShopEntry;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class GameConstants {
    public static final List<ShopEntry> SHOP_ENTRIES = List.of(
            entry(WatheItems.KNIFE, 100, ShopEntry.Type.WEAPON),
            entry(WatheItems.REVOLVER, 300, ShopEntry.Type.WEAPON),
            entry(WatheItems.GRENADE, 350, ShopEntry.Type.WEAPON),
            entry(WatheItems.POISON_VIAL, 100, ShopEntry.Type.POISON),
            entry(WatheItems.SCORPION, 50, ShopEntry.Type.POISON),
            entry(WatheItems.CROWBAR, 25, ShopEntry.Type.TOOL),
            entry(WatheItems.FIRECRACKER, 10, ShopEntry.Type.TOOL),
            entry(WatheItems.BODY_BAG, 200, ShopEntry.Type.TOOL),
            entry(WatheItems.LOCKPICK, 50, ShopEntry.Type.TOOL),
            entry(WatheItems.PSYCHO_MODE, 300, ShopEntry.Type.WEAPON),
            entry(WatheItems.BLACKOUT, 200, ShopEntry.Type.TOOL),
            entry(WatheItems.NOTE, 10, ShopEntry.Type.TOOL));

    /** Coins each killer gets on a tick of the world clock: 5 every 10 seconds. */
    public static final Function<Long, Integer> PASSIVE_MONEY_TICKER = time -> time % 200 == 0 ? 5 : 0;

    /** Ticks a revolver waits after Wathe's own shot. */
    public static final int REVOLVER_COOLDOWN = 20;

    public static int getInTicks(int minutes, int seconds) {
        return (minutes * 60 + seconds) * 20;
    }

    private static ShopEntry entry(class_1792 item, int price, ShopEntry.Type type) {
        return new ShopEntry(new class_1799(item), price, type);
    }

    public static class DeathReasons {
        public static final class_2960 GENERIC = class_2960.method_60655("wathe", "generic");
        public static final class_2960 GUN = class_2960.method_60655("wathe", "gun_shot");
    }
}

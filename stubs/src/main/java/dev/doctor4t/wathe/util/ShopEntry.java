// Stand-in for ShopEntry (Wathe), which no registry here serves.
package dev.doctor4t.wathe.util;

import java.util.Locale;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class ShopEntry {
    private final class_1799 stack;
    private final int price;
    private final Type type;

    public ShopEntry(class_1799 stack, int price, Type type) {
        this.stack = stack;
        this.price = price;
        this.type = type;
    }

    public class_1799 stack() {
        return stack;
    }

    public int price() {
        return price;
    }

    public Type type() {
        return type;
    }

    public boolean onBuy(class_1657 player) {
        return insertStackInFreeSlot(player, stack.hostCopy());
    }

    /** Into the first empty slot of the main inventory; false when there is none. */
    public static boolean insertStackInFreeSlot(class_1657 player, class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            if (player.method_31548().method_5438(i).method_7960()) {
                player.method_31548().method_5447(i, stack);
                return true;
            }
        }
        return false;
    }

    public enum Type {
        TOOL, WEAPON, POISON;

        public class_2960 getTexture() {
            return class_2960.method_60655("wathe", "hud/store/" + name().toLowerCase(Locale.ROOT) + "_slot");
        }
    }
}

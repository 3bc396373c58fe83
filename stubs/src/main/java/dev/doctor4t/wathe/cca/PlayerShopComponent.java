// Stand-in for PlayerShopComponent (Wathe), which no registry here serves.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.util.ShopEntry;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class PlayerShopComponent implements AutoSyncedComponent {
    public static final ComponentKey<PlayerShopComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "shop"), PlayerShopComponent.class);
    private final class_1657 player;
    public int balance;

    public PlayerShopComponent(class_1657 player) {
        this.player = player;
    }

    public void sync() {
        KEY.sync(player);
    }

    public void addToBalance(int amount) {
        balance += amount;
        sync();
    }

    /** Buys shop entry index when the balance covers its price and the item finds room. */
    public void tryBuy(int index) {
        if (index < 0 || index >= GameConstants.SHOP_ENTRIES.size()) return;
        ShopEntry entry = GameConstants.SHOP_ENTRIES.get(index);
        if (balance >= entry.price() && entry.onBuy(player)) balance -= entry.price();
        sync();
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        balance = tag.method_10550("balance");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10569("balance", balance);
    }
}

// Stand-in for LimitedInventoryScreen (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client.gui.screen.ingame;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.util.ShopEntry;
import dev.doctor4t.wathe.util.StoreBuyPayload;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_746;

/** The inventory; players with killer features also get the shop row above it. */
public class LimitedInventoryScreen extends LimitedHandledScreen<class_1723> {
    public final class_746 player;

    public LimitedInventoryScreen(class_746 player) {
        super((class_1723) player.field_7512, player.method_31548(), class_2561.method_43470("Inventory"));
        this.player = player;
    }

    @Override
    protected void method_25426() {
        if (!GameWorldComponent.KEY.get(player.method_37908()).canUseKillerFeatures(player)) return;
        List<ShopEntry> entries = GameConstants.SHOP_ENTRIES;
        int apart = 36;
        int x = field_22789 / 2 - entries.size() * apart / 2 + 9;
        int y = (field_22790 - 32) / 2 - 46;
        for (int i = 0; i < entries.size(); i++) method_37063(new StoreItemWidget(this, x + apart * i, y, entries.get(i), i));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /** One shop slot; a click asks the server to buy its entry. */
    public static class StoreItemWidget extends class_4185 {
        private final LimitedInventoryScreen screen;
        private final ShopEntry entry;

        public StoreItemWidget(LimitedInventoryScreen screen, int x, int y, ShopEntry entry, int index) {
            super(x, y, 16, 16, entry.stack().method_7964(), button -> ClientPlayNetworking.send(new StoreBuyPayload(index)), field_40754);
            this.screen = screen;
            this.entry = entry;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            class_327 textRenderer = class_310.method_1551().field_1772;
            context.method_52706(entry.type().getTexture(), method_46426() - 7, method_46427() - 7, 30, 30);
            context.method_51427(entry.stack(), method_46426(), method_46427());
            if (method_49606()) context.method_51438(textRenderer, entry.stack().method_7964(), mouseX, mouseY);
            class_5250 price = class_2561.method_43470(entry.price() + "\uE781");
            context.method_51438(textRenderer, price, method_46426() - 4 - textRenderer.method_27525(price) / 2, method_46427() - 9);
        }
    }
}

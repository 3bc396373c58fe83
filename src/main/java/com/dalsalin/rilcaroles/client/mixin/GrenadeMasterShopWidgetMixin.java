/*
 * For a Grenade Master, draws a Flashbang, its hover highlight and a price in place of the Note
 * entry in the inventory shop. The widget's own rendering is then cancelled, so only the drawing
 * changes and the shop entry itself is left untouched.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.item.DalsalinItems;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.ShopEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LimitedInventoryScreen.StoreItemWidget.class)
public abstract class GrenadeMasterShopWidgetMixin {

    @Shadow @Final private ShopEntry entry;
    @Shadow @Final private LimitedInventoryScreen screen;

    @Inject(method = "method_48579", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$flashbangSlot(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Only intercept the Note shop entry.
        if (this.entry.stack().method_7909() != WatheItems.NOTE) return;

        // Grenade Master sees a Flashbang in this slot instead.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        GameWorldComponent game = GameWorldComponent.KEY.get(client.field_1724.method_37908());
        // Every other role falls through to the normal Note rendering.
        if (!game.isRole(client.field_1724, DalsalinRolesList.GRENADE_MASTER)) return;

        // The background drawn next is a 30-pixel square starting 7 pixels up and left, which
        // centres the 16-pixel item: 7 + 16 + 7 = 30.
        class_1799 flash = new class_1799(DalsalinItems.FLASHBANG);

        // Draw the weapon shop background
        context.method_52706(
                ShopEntry.Type.WEAPON.getTexture(),
                ((LimitedInventoryScreen.StoreItemWidget) (Object) this).method_46426() - 7,
                ((LimitedInventoryScreen.StoreItemWidget) (Object) this).method_46427() - 7,
                30, 30
        );

        int x = ((LimitedInventoryScreen.StoreItemWidget) (Object) this).method_46426(), y = ((LimitedInventoryScreen.StoreItemWidget) (Object) this).method_46427();
        context.method_51427(flash, x, y);
        if (((LimitedInventoryScreen.StoreItemWidget) (Object) this).method_49606()) {
            // The tooltip shows the Flashbang's name at the mouse position.
            context.method_51438(client.field_1772, flash.method_7964(), mouseX, mouseY);
            int color = 0x90FFBF49;
            // The three strips cover the 16 by 16 slot except its bottom-right corner: full width
            // for 14 rows, 15 pixels for the next row and 14 for the last.
            context.method_51740(class_1921.method_51785(), x, y, x + 16, y + 14, color, color, 0);
            context.method_51740(class_1921.method_51785(), x, y + 14, x + 15, y + 15, color, color, 0);
            context.method_51740(class_1921.method_51785(), x, y + 15, x + 14, y + 16, color, color, 0);
        }
        // Draw Flashbang price (125)
        class_5250 price = class_2561.method_43470("125\uE781");
        // Centred on x - 4 rather than on the item's middle, and drawn 9 pixels above the item.
        context.method_51438(client.field_1772, price, x - 4 - client.field_1772.method_27525(price) / 2, y - 9);

        // Without the cancel, the widget would also draw the Note over the Flashbang.
        ci.cancel();
    }
}

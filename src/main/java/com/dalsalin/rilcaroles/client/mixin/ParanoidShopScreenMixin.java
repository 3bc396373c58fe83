/*
 * Adds a one-item shop row to LimitedInventoryScreen for players whose role is PARANOID, offering
 * WatheItems.REVOLVER at 300 as a WEAPON entry. The role matches through isRole or, failing that,
 * when getRole's result has the same identifier as PARANOID. Each entry becomes a
 * LimitedInventoryScreen.StoreItemWidget added during init, and what a click does is up to that
 * widget.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;
import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.ShopEntry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LimitedInventoryScreen.class)
public abstract class ParanoidShopScreenMixin extends LimitedHandledScreen<class_1723> {

    @Shadow @Final
    public class_746 player;

    public ParanoidShopScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void rilcaroles$paranoidShop(CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        if (!game.isRole(player, DalsalinRolesList.PARANOID)) {
            Role role = game.getRole(player);
            // A null role also returns early, leaving the screen without this row.
            if (role == null || !role.identifier().equals(DalsalinRolesList.PARANOID.identifier())) return;
        }

        List<ShopEntry> entries = new ArrayList<>();
        // More entries added here would widen the row automatically through the centring below.
        entries.add(new ShopEntry(WatheItems.REVOLVER.method_7854(), 300, ShopEntry.Type.WEAPON));

        int apart = 36;
        // With one entry and a width of 400, x = 200 - 18 + 9 = 191.
        int x = this.field_22789 / 2 - entries.size() * apart / 2 + 9;
        int shouldBeY = (this.field_22790 - 32) / 2;
        // Sits 46 above the centred reference, above the Interference row at 80 and the Incel row
        // at 105 added on this screen.
        int y = shouldBeY - 46;
        for (int i = 0; i < entries.size(); ++i) {
            // The loop index i is passed to each widget as its position in the entry list.
            this.method_37063(new LimitedInventoryScreen.StoreItemWidget((LimitedInventoryScreen) (Object) this, x + apart * i, y, entries.get(i), i));
        }
    }
}

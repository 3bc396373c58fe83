/*
 * Takes over PlayerShopComponent.tryBuy for two roles before the original runs. The paranoid role
 * may only buy the revolver, and the grenade master gets its own price list plus a flashbang slot.
 * Every handled branch cancels the original call and debits the balance only after the item was
 * granted. Players with any other role fall through to the original tryBuy.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.item.DalsalinItems;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.ShopEntry;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerShopComponent.class)
public abstract class CustomShopMixin {

 @Shadow public int balance;
 @Shadow @Final private class_1657 player;

 @Shadow public abstract void sync();

 @Inject(method = "tryBuy", at = @At("HEAD"), cancellable = true)
 private void rilcaroles$customShops(int index, CallbackInfo ci) {
  GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
   
   // paranoid can only buy the revolver
   if (game.isRole(this.player, DalsalinRolesList.PARANOID) || (game.getRole(this.player) != null && game.getRole(this.player).identifier().equals(DalsalinRolesList.PARANOID.identifier()))) {
    // Paranoid is matched by role or by identifier. Every index is cancelled, and only index 0 or
    // 1 buys anything.
    ci.cancel();
    if (index == 1 || index == 0) {
     // Insertion is attempted only with at least 300, and 300 is taken only if it succeeds; with
     // 250 nothing is bought, but sync still runs.
     if (this.balance >= 300 && ShopEntry.insertStackInFreeSlot(this.player, WatheItems.REVOLVER.method_7854())) {
      this.balance -= 300;
     }
    }
    sync();
    return;
   }

   // grenade master has its own prices and sells flashbangs
   if (game.isRole(this.player, DalsalinRolesList.GRENADE_MASTER)) {
    

   // Index 11 is the grenade master's flashbang slot at 125, granted straight into a free slot.
   if (index == 11) {
    final int price = 125;
    if (this.balance >= price) {
      if (ShopEntry.insertStackInFreeSlot(this.player, new class_1799(DalsalinItems.FLASHBANG))) {
        this.balance -= price;
      }
    }
    this.sync();
    ci.cancel();
    return;
   }
   

   
   // Own prices for indexes 0, 1, 2, 6 and 8. Example: index 2 with balance 300 calls
   // SHOP_ENTRIES.get(2).onBuy and, on success, leaves 30.
   final int price = switch (index) {
    case 0 -> 120;
    case 1 -> 300;
    case 2 -> 270;
    case 6 -> 15;
    case 8 -> 50;
    default -> -1;
   };

   // Any other index is refused outright and returns without calling sync.
   if (price < 0) {
    ci.cancel();
    return;
   }

   ShopEntry entry = GameConstants.SHOP_ENTRIES.get(index);
   if (this.balance >= price) {
    // onBuy decides whether the purchase happened; a false return keeps the balance unchanged.
    if (entry.onBuy(this.player)) this.balance -= price;
   }
   this.sync();
   ci.cancel();
   return;
  }
 }
 
  }

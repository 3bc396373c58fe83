/*
 * Adds a row of player-head widgets to LimitedInventoryScreen for a Showman player and turns two
 * successive head picks into one ShowmanC2SPacket. Initialization builds the row, and each head's
 * callback calls onHeadClicked. onHeadClicked keeps the first pick in the static
 * showmanFirstSelected, which all screen instances share and every init clears. A second,
 * different pick then sends both UUIDs in click order and closes the screen.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.client.widget.PlayerHeadWidget;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.network.ShowmanC2SPacket;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LimitedInventoryScreen.class)
public abstract class ShowmanScreenMixin extends LimitedHandledScreen<class_1723> {

    // Хранит выбранного первого игрока между кликами
    private static UUID showmanFirstSelected = null;

    /**
     * Shadows the screen's own player field, which the role check reads during init.
     */
    @Shadow @Final public class_746 player;

    public ShowmanScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void rilcaroles$showmanHeads(CallbackInfo ci) {
        // Сбрасываем выбор первого игрока при каждом открытии экрана
        showmanFirstSelected = null;
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        if (!game.isRole(this.player, DalsalinRolesList.SHOWMAN)) return;

        // The collection is copied into a new list, so removing the local player's UUID leaves the
        // handler's own collection untouched.
        List<UUID> players = new ArrayList<>(class_310.method_1551().field_1724.field_3944.method_31363());
        players.removeIf(u -> u.equals(this.player.method_5667()));

        int headSpacing = 36;
        int totalWidth = players.size() * headSpacing;
        // Centres the row: with field_22789 = 400 and three heads, totalWidth = 108 and startX =
        // 200 - 54 + 9 = 155, giving heads at 155, 191 and 227.
        int startX = this.field_22789 / 2 - totalWidth / 2 + 9;
        int y = (this.field_22790 - 32) / 2 + 80;

        for (int i = 0; i < players.size(); i++) {
            UUID target = players.get(i);
            class_640 entry = class_310.method_1551().field_1724.field_3944.method_2871(target);
            // A skipped entry still uses up its index, leaving an empty slot in the row rather
            // than shifting later heads left.
            if (entry == null) continue;

            // Передаём callback, который обработает двойной клик
            PlayerHeadWidget head = new PlayerHeadWidget((LimitedInventoryScreen) (Object) this, startX + headSpacing * i, y, target, entry, AbilityHandler.SHOWMAN_COST, "showman", () -> {
                onHeadClicked(target);
            });
            this.method_37063(head);
        }
    }

    private void onHeadClicked(UUID clickedUuid) {
        var mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(mc.field_1724);
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(mc.field_1724);
        // Cooldown and balance are checked before the selection changes, so a refused click keeps
        // any pending first pick.
        if (ability.hasCooldown("showman")) return;
        if (shop.balance < AbilityHandler.SHOWMAN_COST) return;

        if (showmanFirstSelected == null) {
            // Первый клик – выбираем первого игрока
            showmanFirstSelected = clickedUuid;
            mc.field_1724.method_7353(
                class_2561.method_43471("tip.rilcaroles.showman.select_second"),
                true
            );
        } else {
            // Второй клик – выбираем второго и отправляем
            UUID first = showmanFirstSelected;
            UUID second = clickedUuid;
            // The selection is cleared before the equality check, so picking the same head twice
            // restarts selection from the beginning.
            showmanFirstSelected = null;  // сброс

            if (first.equals(second)) {
                // Нельзя выбрать одного и того же
                mc.field_1724.method_7353(
                    class_2561.method_43471("tip.rilcaroles.showman.select_first"),
                    true
                );
                return;
            }

            // The packet carries the first pick, then the second; for example, clicking A then B
            // sends (A, B).
            ClientPlayNetworking.send(new ShowmanC2SPacket(first, second));
            this.method_25419();
        }
    }
}

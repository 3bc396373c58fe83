/*
 * For a player whose role is INTERFERENCE, adds a hidden InterferencePlayerWidget for each other
 * listed player plus one InterferenceRoleWidget to LimitedInventoryScreen. On each render it shows
 * either the player row or the role widget. The static InterferencePlayerWidget.selectedPlayer
 * decides which: null shows the heads, and any other value hides them and shows the role widget.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.client.widget.InterferencePlayerWidget;
import com.dalsalin.rilcaroles.client.widget.InterferenceRoleWidget;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedHandledScreen;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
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
public abstract class InterferenceScreenMixin extends LimitedHandledScreen<class_1723> {

    @Shadow @Final
    public class_746 player;

    public InterferenceScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void rilcaroles$interferenceInit(CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        // Cleared before the role check, so a selection from an earlier opening never carries into
        // a new one, whatever the role.
        InterferencePlayerWidget.selectedPlayer = null;
        if(!game.isRole(player, DalsalinRolesList.INTERFERENCE)) return;
        // Copied into a new list so the player's own UUID can be removed without affecting the
        // source collection.
        List<UUID> entries = new ArrayList<>(class_310.method_1551().field_1724.field_3944.method_31363());
        entries.removeIf((it) -> it.equals(this.player.method_5667()));

        int apart = 36;
        // Same centring as the other rows: with 3 entries and a width of 300, x = 150 - 54 + 9 =
        // 105. Unlike the Incel row, there is no empty check, so the role widget is still added
        // when nobody else is listed.
        int x = this.field_22789 / 2 - entries.size() * apart / 2 + 9;
        int shouldBeY = (this.field_22790 - 32) / 2;
        // The heads sit 80 below the centred reference, and the role widget below shares this y.
        int y = shouldBeY + 80;
        for (int i = 0; i < entries.size(); ++i) {
            class_640 listEntry = this.player.field_3944.method_2871(entries.get(i));
            if (listEntry != null) {
                InterferencePlayerWidget child = new InterferencePlayerWidget((LimitedInventoryScreen) (Object) this, x + apart * i, y, entries.get(i), listEntry);
                this.method_37063(child);
                child.field_22764 = false;
            }
        }

        // Placed 100 left of centre; field_22793 is passed straight to the widget.
        var ir = new InterferenceRoleWidget((LimitedInventoryScreen) (Object) this, this.field_22793, this.field_22789 / 2 - 100, y);
        this.method_37063(ir);
        // Hidden at first; the render hook shows it only once selectedPlayer is set.
        ir.method_1862(false);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void rilcaroles$interferenceSwap(CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        if(!game.isRole(player, DalsalinRolesList.INTERFERENCE)) return;
        for (class_364 child : this.method_25396()) {
            if (child instanceof InterferencePlayerWidget playerWidget) {
                // Heads and role widget are mutually exclusive on every frame: setting
                // selectedPlayer hides the row and reveals the role widget.
                playerWidget.field_22764 = InterferencePlayerWidget.selectedPlayer == null;
            }
            if (child instanceof InterferenceRoleWidget roleWidget) {
                roleWidget.method_1862(InterferencePlayerWidget.selectedPlayer != null);
            }
        }
    }
}

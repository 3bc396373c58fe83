/*
 * Adds a row of IncelPlayerWidget heads to LimitedInventoryScreen, one per other listed player,
 * and toggles their visibility on each render. Widgets are created hidden in the method_25426
 * hook, and the TAIL hook on method_25394 sets their visibility, so the two hooks must agree on
 * when selection is on. Selection is on when the IncelComponent is active, selecting, unpaired and
 * not timed out, or when DalsalinRolesClient.incelSelecting is set. It is also on when the world's
 * modifiers list INCEL for the player and the player is neither paired nor timed out.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.client.DalsalinRolesClient;
import com.dalsalin.rilcaroles.client.widget.IncelPlayerWidget;
import com.dalsalin.rilcaroles.component.IncelComponent;
import com.dalsalin.rilcaroles.modifiers.DalsalinModifiers;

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

import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(LimitedInventoryScreen.class)
public abstract class IncelScreenMixin extends LimitedHandledScreen<class_1723> {

    /**
     * Shadowed from LimitedInventoryScreen; both hooks read the component and the modifiers from
     * this player.
     */
    @Shadow @Final public class_746 player;
  

    public IncelScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void rilcaroles$incelHeads(CallbackInfo ci) {
        IncelComponent incel = DalsalinRolesComponents.INCEL.get(player);
        // The incelSelecting flag alone is enough, even when the component reports paired or timed
        // out.
        boolean selecting = (incel.isActive() && incel.isSelecting() && !incel.isPaired() && !incel.isTimedOut())
                || DalsalinRolesClient.incelSelecting;
        if (!selecting) {
            WorldModifierComponent mods = WorldModifierComponent.KEY.get(player.method_37908());
            selecting = mods.getModifiers(player.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.INCEL.identifier()));
            // The modifier path is cancelled once the player is paired or timed out, matching the
            // render hook's condition.
            if (selecting && (incel.isPaired() || incel.isTimedOut())) selecting = false;
        }
        if (!selecting) return;
        // The UUIDs are copied into a new list so the player's own UUID can be removed without
        // altering the source collection.
        List<UUID> entries = new ArrayList<>(class_310.method_1551().field_1724.field_3944.method_31363());
        entries.removeIf(u -> u.equals(player.method_5667()));
        // With nobody else listed, no widgets are added.
        if (entries.isEmpty()) return;
        LimitedInventoryScreen self = (LimitedInventoryScreen) (Object) this;
        int apart = 36;
        // Centres the row: with 4 entries and a width of 400, x = 200 - 72 + 9 = 137, and the
        // heads sit at 137, 173, 209 and 245.
        int x = self.field_22789 / 2 - entries.size() * apart / 2 + 9;
        int shouldBeY = (this.field_22790 - 32) / 2;
        // The row sits 105 below the centred reference, while InterferenceScreenMixin uses 80 and
        // ParanoidShopScreenMixin uses -46 on the same screen.
        int y = shouldBeY + 105;
        for (int i = 0; i < entries.size(); ++i) {
            UUID uuid = entries.get(i);
            class_640 listEntry = this.player.field_3944.method_2871(uuid);
            // A UUID without a list entry is skipped but its index still advances, leaving a gap
            // in the row.
            if (listEntry != null) {
                IncelPlayerWidget child = new IncelPlayerWidget(self, x + apart * i, y, uuid, listEntry);
                this.method_37063(child);
                // Starts hidden; the render hook sets visibility at the end of each render, so it
                // takes effect from the following frame.
                child.field_22764 = false;
            }
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void rilcaroles$incelShowHeads(CallbackInfo ci) {
        IncelComponent incel = DalsalinRolesComponents.INCEL.get(player);
        boolean show = DalsalinRolesClient.incelSelecting
                || (incel.isActive() && incel.isSelecting() && !incel.isPaired() && !incel.isTimedOut());
        if (!show) {
            WorldModifierComponent mods = WorldModifierComponent.KEY.get(player.method_37908());
            show = mods.getModifiers(player.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.INCEL.identifier()))
                    && !incel.isPaired() && !incel.isTimedOut();
        }
        // Only IncelPlayerWidget children are touched, and other widgets keep their own
        // visibility.
        for (class_364 child : this.method_25396()) {
            if (child instanceof IncelPlayerWidget w) {
                w.field_22764 = show;
            }
        }
    }
}

/*
 * For Crimson players, adds a clickable head for each other listed player below the middle of the
 * inventory screen, every time its method_25426 runs. Each head carries the Crimson price and the
 * "crimson" key. Clicking a head sends a CrimsonC2SPacket naming that player and closes the
 * screen.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.client.widget.PlayerHeadWidget;
import com.dalsalin.rilcaroles.network.CrimsonC2SPacket;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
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
public abstract class CrimsonScreenMixin extends LimitedHandledScreen<class_1723> {

    @Shadow @Final public class_746 player;

    public CrimsonScreenMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "method_25426", at = @At("HEAD"))
    private void rilcaroles$crimsonHeads(CallbackInfo ci) {
        GameWorldComponent game = GameWorldComponent.KEY.get(this.player.method_37908());
        if (!isCrimson(game)) return;

        // Copied into a new list so that removing the local player leaves the handler's own
        // collection unchanged.
        List<UUID> entries = new ArrayList<>(class_310.method_1551().field_1724.field_3944.method_31363());
        entries.removeIf(e -> e.equals(this.player.method_5667()));

        int apart = 36;
        // The row is centred on 36-pixel steps, plus 9. Example: width 400 and 4 heads give 200 -
        // 72 + 9 = 137, so the heads sit at 137, 173, 209 and 245.
        int x = this.field_22789 / 2 - entries.size() * apart / 2 + 9;
        int shouldBeY = (this.field_22790 - 32) / 2;
        int y = shouldBeY + 80;

        for (int i = 0; i < entries.size(); i++) {
            UUID uuid = entries.get(i);
            class_640 listEntry = class_310.method_1551().field_1724.field_3944.method_2871(uuid);
            // A skipped UUID still takes its index, which leaves a gap in the row.
            if (listEntry == null) continue;

            this.method_37063(new PlayerHeadWidget(
                    (LimitedInventoryScreen) (Object) this,
                    x + apart * i, y,
                    uuid, listEntry,
                    AbilityHandler.CRIMSON_COST, "crimson",
                    () -> {
                        ClientPlayNetworking.send(new CrimsonC2SPacket(uuid));
                        this.method_25419();
                    }
            ));
        }
    }

    private boolean isCrimson(GameWorldComponent game) {
        if (game.isRole(this.player, DalsalinRolesList.CRIMSON)) return true;
        Role role = game.getRole(this.player);
        // Also matches a role object that is not the registered Crimson instance but has the same
        // identifier.
        return role != null && role.identifier().equals(DalsalinRolesList.CRIMSON.identifier());
    }
}

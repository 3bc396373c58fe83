/*
 * Replaces the text returned by RoleAnnouncementText.getEndText with a translatable win line
 * whenever the world's DalsalinCustomWinnerComponent reports a custom winner. Otherwise it returns
 * without touching the callback, so WATHE's own result stands. Priority 600 is below the Mixin
 * default of 1000.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.component.DalsalinCustomWinnerComponent;

import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.game.GameFunctions;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the round-end result popup (the big "X Wins" card) use
 * our hamster win text instead of WATHE's default.
 */
@Mixin(value = RoleAnnouncementTexts.RoleAnnouncementText.class, priority = 600)
@Environment(EnvType.CLIENT)
public class HamsterWinAnnouncementMixin {

    /**
     * Injecting at HEAD with cancellable set means that setting the return value skips the
     * original body entirely. Both status and winner are ignored on that path.
     */
    @Inject(method = "getEndText",
            at = @At("HEAD"),
            cancellable = true)
    private void rilcaroles$customWin(GameFunctions.WinStatus status, class_2561 winner,
                                      CallbackInfoReturnable<class_2561> cir) {
        // field_1687 can be null, and without it there is no component to read, so the default end
        // text is kept.
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        DalsalinCustomWinnerComponent customWinner = DalsalinCustomWinnerComponent.KEY.get(world);
        if (!customWinner.hasCustomWinner()) return;
        // The key is announcement.win.rilcaroles plus the winning text id; for example, an id of
        // hamster gives announcement.win.rilcaroles.hamster. method_54663 then applies the
        // component's colour.
        cir.setReturnValue(class_2561.method_43471("announcement.win.rilcaroles." + customWinner.getWinningTextId())
                .method_54663(customWinner.getColor()));
    }
}

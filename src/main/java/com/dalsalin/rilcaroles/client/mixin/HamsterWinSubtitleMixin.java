/*
 * Swaps the round-end subtitle for a custom one by intercepting renderHud at the moment it stores
 * its winMessage local, so the rest of renderHud sees the returned value. With no world or no
 * custom winner, the original message passes through unchanged.
 */
package com.dalsalin.rilcaroles.client.mixin;

import com.dalsalin.rilcaroles.component.DalsalinCustomWinnerComponent;

import dev.doctor4t.wathe.client.gui.RoundTextRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Changes the subtitle under the round-end popup from "X Wins"
 * to our hamster win text when a custom winner is set.
 */
@Mixin(RoundTextRenderer.class)
@Environment(EnvType.CLIENT)
public class HamsterWinSubtitleMixin {

    /**
     * The local is matched by name, so this relies on local variable names being available for
     * renderHud.
     */
    @ModifyVariable(method = "renderHud", at = @At("STORE"), name = "winMessage")
    private static class_5250 rilcaroles$customSubtitle(class_5250 winMessage) {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return winMessage;
        DalsalinCustomWinnerComponent customWinner = DalsalinCustomWinnerComponent.KEY.get(world);
        if (!customWinner.hasCustomWinner()) return winMessage;
        // Uses the game.win.rilcaroles key prefix, distinct from the announcement.win.rilcaroles
        // key used for the popup card, and applies no colour.
        return class_2561.method_43471("game.win.rilcaroles." + customWinner.getWinningTextId());
    }
}

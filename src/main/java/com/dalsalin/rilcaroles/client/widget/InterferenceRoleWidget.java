/*
 * Text box where the player types a role name for the target chosen with InterferencePlayerWidget.
 * Pressing Enter sends that target and the trimmed text in an InterferenceGuessC2SPacket and
 * closes the screen. While rendering, it suggests the rest of the first role path that starts with
 * the typed text. It draws nothing until a target is selected, and the static stopClosing flag is
 * true only while one is pending.
 */
package com.dalsalin.rilcaroles.client.widget;

import com.dalsalin.rilcaroles.network.InterferenceGuessC2SPacket;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.client.gui.screen.ingame.LimitedInventoryScreen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_342;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class InterferenceRoleWidget extends class_342 {
    public final LimitedInventoryScreen screen;
    public static boolean stopClosing = false;

    public InterferenceRoleWidget(LimitedInventoryScreen screen, class_327 textRenderer, int x, int y) {
        super(textRenderer, x, y, 200, 16, class_2561.method_43470(""));
        this.screen = screen;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ENTER && keyCode != GLFW.GLFW_KEY_KP_ENTER) {
            // Keys other than the two Enter keys get normal text-field handling.
            return super.method_25404(keyCode, scanCode, modifiers);
        }
        if (InterferencePlayerWidget.selectedPlayer != null) {
            ClientPlayNetworking.send(new InterferenceGuessC2SPacket(
                    InterferencePlayerWidget.selectedPlayer, method_1882().trim()));
            InterferencePlayerWidget.selectedPlayer = null;
            stopClosing = false;
            screen.method_25419();
        }
        // Enter is reported as handled even with no target selected, so in that case it does
        // nothing else.
        return true;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (InterferencePlayerWidget.selectedPlayer == null) {
            stopClosing = false;
            // Returning before the superclass render keeps the box invisible until a target is
            // picked.
            return;
        }
        stopClosing = method_25367() || InterferencePlayerWidget.selectedPlayer != null;

        List<String> suggestions = new ArrayList<>();
        // Paths are matched against the lowercased input, so typing "AB" matches a path beginning
        // "ab".
        String typed = method_1882().toLowerCase();

        // Wathe's roles are added first, so on a shared path its role supplies the suggestion and
        // this mod's duplicate is skipped.
        for (Role role : WatheRoles.ROLES) {
            String path = role.identifier().method_12832();
            if (typed.isEmpty() || path.startsWith(typed)) suggestions.add(path);
        }
        for (Role role : DalsalinRolesList.ROLES.values()) {
            String path = role.identifier().method_12832();
            if ((typed.isEmpty() || path.startsWith(typed)) && !suggestions.contains(path))
                suggestions.add(path);
        }

        // With "ab" typed and a first match of "abcd", the hint is "cd". An empty box hints the
        // whole first path, and an exact match or no match clears the hint.
        if (!suggestions.isEmpty() && typed.length() < suggestions.getFirst().length()) {
            method_1887(suggestions.getFirst().substring(typed.length()));
        } else {
            method_1887("");
        }

        super.method_48579(context, mouseX, mouseY, delta);
    }
}

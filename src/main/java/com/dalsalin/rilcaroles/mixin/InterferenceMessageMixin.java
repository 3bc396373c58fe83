package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.roles.InterferenceJam;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * While the interference jam is active, messages sent to players with
 * "investigator-like" roles are replaced with scrambled text.
 */
@Mixin(class_3222.class)
public class InterferenceMessageMixin {

    /**
     * Intercepts the message displayed to the player.
     * If the player has an investigator-like role, returns a scrambled
     * message instead.
     */
    @ModifyVariable(method = "method_7353", at = @At("HEAD"), argsOnly = true)
    private class_2561 rilcaroles$jamInfo(class_2561 message) {
        class_3222 self = (class_3222) (Object) this;
        // Without a server the jam state can't be read, so the message goes through unchanged.
        if (self.method_5682() == null) return message;
        if (!InterferenceJam.isActive(self.method_5682())) return message;
        // Only players whose role path matches a fragment below get scrambled text; players with
        // no role get the original message.
        GameWorldComponent game = GameWorldComponent.KEY.get(self.method_37908());
        var role = game.getRole(self);
        if (role == null) return message;
        String path = role.identifier().method_12832();
        // roles matched by fragments of their identifier path
        if (path.contains("detect") || path.contains("seek") || path.contains("trap")
                || path.contains("investig") || path.contains("hunter")) {
            // The "trap" fragment also catches any path containing "trapper". Matching here is
            // case-sensitive, unlike TrapperMineBlockMixin, which lowercases the path first.
            return InterferenceJam.scrambled(self.method_59922());
        }
        return message;
    }
}

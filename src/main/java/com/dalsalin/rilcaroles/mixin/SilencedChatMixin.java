/*
 * Stops a silenced player's chat packet at the start of the network handler's method_44155, before
 * any of it is processed.
 */
package com.dalsalin.rilcaroles.mixin;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.SilencedComponent;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7471;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Запрет отправки чат-сообщений для молчащего игрока.
 */
@Mixin(class_3244.class)
public class SilencedChatMixin {

    @Shadow public class_3222 field_14140;

    @Inject(method = "method_44155", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$blockChat(class_7471 packet, CallbackInfo ci) {
        // field_14140 is the shadowed player this network handler belongs to.
        class_3222 p = this.field_14140;
        SilencedComponent sc = DalsalinRolesComponents.SILENCED.get(p);
        if (sc.isSilenced()) {
            // The true flag shows the warning above the hotbar instead of in chat, and the cancel
            // below drops the message entirely.
            p.method_7353(class_2561.method_43470("§cТы замотан скотчем и не можешь говорить!"), true);
            ci.cancel();
        }
    }
}

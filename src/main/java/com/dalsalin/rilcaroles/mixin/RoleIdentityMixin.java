/*
 * Replaces both role lookups on the game world component at their start, so neither original body
 * runs. Roles are matched by equal identifier() values rather than by instance, and a null role
 * never matches anything.
 */
package com.dalsalin.rilcaroles.mixin;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes {@link GameWorldComponent#isRole(UUID, Role)} and
 * {@link GameWorldComponent#getAllWithRole(Role)} compare roles by {@code identifier()},
 * so distinct role instances with the same identifier match each other.
 */
@Mixin(GameWorldComponent.class)
public abstract class RoleIdentityMixin {

    @Inject(method = "isRole(Ljava/util/UUID;Ldev/doctor4t/wathe/api/Role;)Z", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$isRoleById(UUID uuid, Role role, CallbackInfoReturnable<Boolean> cir) {
        GameWorldComponent self = (GameWorldComponent) (Object) this;
        if (role == null) {
            cir.setReturnValue(false);
            return;
        }
        Role current = self.getRole(uuid);
        // A player with no role, for whom getRole gives null, is reported as not holding the asked
        // role.
        cir.setReturnValue(current != null && current.identifier().equals(role.identifier()));
    }

    @Inject(method = "getAllWithRole", at = @At("HEAD"), cancellable = true)
    private void rilcaroles$getAllById(Role role, CallbackInfoReturnable<List<UUID>> cir) {
        GameWorldComponent self = (GameWorldComponent) (Object) this;
        // A fresh list is built and returned on every call; it stays empty for a null role.
        List<UUID> ret = new ArrayList<>();
        if (role == null) {
            cir.setReturnValue(ret);
            return;
        }
        // Entries with a null role are skipped, and UUIDs come out in the roles map's iteration
        // order.
        for (Map.Entry<UUID, Role> e : self.getRoles().entrySet()) {
            Role pr = e.getValue();
            if (pr != null && pr.identifier().equals(role.identifier())) {
                ret.add(e.getKey());
            }
        }
        cir.setReturnValue(ret);
    }
}

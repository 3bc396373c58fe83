package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.AdaptorComponent;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheItems;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.agmas.harpymodloader.events.ModdedRoleAssigned;
import org.agmas.harpymodloader.events.ModdedRoleRemoved;

/**
 * Client -> Server: the Adaptor tries to steal the role of a target player.
 *
 * Rules:
 * - The sender must be an active Adaptor (activated on first use if they have the Adaptor role).
 * - The steal flag must be set.
 * - Sender and target must be alive and in survival; the target can't be the sender.
 * - Target must be within 4.5 blocks.
 * - The "adaptor" cooldown must not be running.
 * - An Adaptor role can't be stolen.
 *
 * On success:
 * - The steal flag is consumed and a 100-tick cooldown starts.
 * - The KinsWathe ability cooldown is reset, if that mod is present.
 * - Roles are swapped (canonical instances resolved by identifier); the target becomes a civilian.
 * - The Adaptor is given a fresh knife.
 */
public record AdaptorC2SPacket(UUID target) implements class_8710 {

    public static final class_9154<AdaptorC2SPacket> ID = new class_9154<>(DalsalinRoles.id("adaptor"));
    public static final class_9139<class_9129, AdaptorC2SPacket> CODEC =
            class_9139.method_56438(
                    (packet, buf) -> buf.method_10797(packet.target()),
                    buf -> new AdaptorC2SPacket(buf.method_10790())
            );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 thief = context.player();
            context.server().execute(() -> handle(thief, payload.target()));
        });
    }

    /**
     * Runs on the server thread. Checks are ordered so the cheap per-player flags fail first with
     * a message, and later checks return silently.
     */
    private static void handle(class_3222 adaptor, UUID targetId) {
        var game = GameWorldComponent.KEY.get(adaptor.method_37908());
        AdaptorComponent ac = DalsalinRolesComponents.ADAPTOR.get(adaptor);
        // Holding the Adaptor role is enough to activate the component on first use; after that
        // the component stays active even if the role changes.
        if (game.isRole(adaptor, DalsalinRolesList.ADAPTOR) && !ac.isActive()) ac.activate();
        if (!ac.isActive()) {
            adaptor.method_7353(class_2561.method_43470("§cТы не Адаптатор"), true);
            return;
        }
        if (!ac.canSteal()) {
            adaptor.method_7353(class_2561.method_43470("§cСначала убей кого-нибудь"), true);
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(adaptor)) return;

        // The target is resolved by UUID from the server's player list; an offline or unknown UUID
        // gives null and the request is dropped.
        class_3222 target = adaptor.method_5682().method_3760().method_14602(targetId);
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) return;
        // Compared by UUID so the sender can't target themselves.
        if (target.method_5667().equals(adaptor.method_5667())) return;
        // Distance is in blocks between the two players; anything beyond 4.5 is ignored without a
        // message.
        if (adaptor.method_5739(target) > 4.5) return;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(adaptor);
        if (ability.hasCooldown("adaptor")) {
            adaptor.method_7353(class_2561.method_43470("§cКД"), true);
            return;
        }

        var stolenRaw = game.getRole(target);
        // A target with no assigned role has nothing to steal, so nothing changes.
        if (stolenRaw == null) return;
        // an Adaptor's role can't be stolen
        if (stolenRaw.identifier().equals(DalsalinRolesList.ADAPTOR.identifier())) return;

        // The role is swapped in as the registered instance with the same identifier, so later
        // identity checks against the registered roles still match.
        Role stolen = canonical(stolenRaw);
        Role civilian = canonical(WatheRoles.CIVILIAN);
        Role adaptorOld = game.getRole(adaptor);

        // fire removal events before swapping the roles
        if (adaptorOld != null) ModdedRoleRemoved.EVENT.invoker().removeModdedRole(adaptor, adaptorOld);
        ModdedRoleRemoved.EVENT.invoker().removeModdedRole(target, stolenRaw);

        game.addRole(target, civilian);
        game.addRole(adaptor, stolen);
        // One sync after both changes, so clients never see a state where only one side was
        // swapped.
        game.sync();

        ModdedRoleAssigned.EVENT.invoker().assignModdedRole(target, civilian);
        ModdedRoleAssigned.EVENT.invoker().assignModdedRole(adaptor, stolen);

        // reset the KinsWathe ability cooldown, if that mod is present
        resetKinsAbilityCd(adaptor);

        // give fresh knife and consume the steal
        adaptor.method_7270(WatheItems.KNIFE.method_7854());
        // Clearing the flag means another steal needs the flag set again, and the cooldown blocks
        // it for 100 ticks on top of that.
        ac.setCanSteal(false);
        ability.setCooldown("adaptor", AbilityHandler.ADAPTOR_COOLDOWN); // 5s cooldown

        // sound effect for the thief
        adaptor.method_37908().method_43128(null, adaptor.method_23317(), adaptor.method_23318(), adaptor.method_23321(),
                class_3417.field_15197, class_3419.field_15248, 1f, 0.8f);

        // The message shows only the path of the role identifier, without its namespace.
        adaptor.method_7353(class_2561.method_43470("§aРоль украдена: " + stolen.identifier().method_12832()), true);
        target.method_7353(class_2561.method_43470("§eУ тебя украли роль..."), true);
    }

    /**
     * Returns the entry in WatheRoles.ROLES with the same identifier, or the given role when none
     * matches; null stays null.
     */
    private static Role canonical(Role role) {
        if (role == null) return null;
        for (Role r : WatheRoles.ROLES) if (r.identifier().equals(role.identifier())) return r;
        return role;
    }

    /**
     * Reached only by reflection, so this mod runs without KinsWathe. Any failure, including the
     * class being absent, is swallowed and the cooldown is left as it was.
     */
    private static void resetKinsAbilityCd(class_3222 player) {
        try {
            Class<?> c = Class.forName("org.BsXinQin.kinswathe.component.AbilityPlayerComponent");
            Object key = c.getField("KEY").get(null);
            Object comp = key.getClass().getMethod("get", Object.class).invoke(key, player);
            // try reset(), otherwise setCooldown(0); ignore if neither exists
            try { c.getMethod("reset").invoke(comp); return; } catch (NoSuchMethodException ignored) {}
            try { c.getMethod("setCooldown", int.class).invoke(comp, 0); } catch (NoSuchMethodException ignored) {}
        } catch (Throwable ignored) {}
    }
}

/*
 * Holds the tuning constants and cooldown keys that the role abilities share, and routes a
 * player's generic ability use to the logic for their role. tryUseAbility resolves the player's
 * role, ignores roles outside the "rilcaroles" namespace, and picks one branch in a fixed order.
 * The illusionist and magician branches are handled here: each checks the cooldown, charges coins,
 * starts the cooldown and then applies a timed effect to every non-killer player. The other
 * branches delegate to their own handler classes.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.IllusionistEffectComponent;
import com.dalsalin.rilcaroles.component.MagicianEffectComponent;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.index.WatheItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class AbilityHandler {

    public static final int ILLUSIONIST_COOLDOWN = 2400;

    public static final int MAGICIAN_COOLDOWN    = 1800;

    public static final int ILLUSIONIST_COST = 150;

    public static final int MAGICIAN_COST    = 100;

    public static final int MAGICIAN_DURATION = 400;

    public static final int ILLUSIONIST_DURATION = 400;

    public static final int VEILER_COST = 140;

    public static final int VEILER_COOLDOWN = 3000;

    public static final int VEILER_DURATION = 400;

    public static final int SHOWMAN_COST = 240;

    public static final int SHOWMAN_COOLDOWN = 4800;

    public static final boolean SHOWMAN_SWAP_MODIFIERS = true;

    public static final int USURPER_COST = 425;

    public static final int USURPER_COOLDOWN = 600;

    public static final int USURPER_DELAY = 260;

    public static final double USURPER_EXPLOSION_RADIUS = 6.0;

    /**
     * String constants such as this one serve as keys in AbilityComponent for cooldowns;
     * PickpocketC2SPacket uses PICKPOCKET the same way.
     */
    public static final String CRIMSON = "crimson";

    public static final int CRIMSON_COST = 225;

    public static final int CRIMSON_COOLDOWN = 3000;

    public static final String METALLICA = "metallica";

    public static final int METALLICA_COOLDOWN = 600;

    public static final double METALLICA_RADIUS = 6.0;

    public static final float METALLICA_MOOD_FACTOR = 0.4f;

    public static final int GAMBLER_REVOLVER_CD = 200;

    public static final float GAMBLER_SELF_DEATH_CHANCE = 0.37f;

    public static final int GAMBLER_GLOW_TICKS = 160;

    public static final int HERMIT_COST = 275;

    public static final int HERMIT_COOLDOWN = 2000;

    public static final double HERMIT_RADIUS = 4.0;

    public static final int HERMIT_PUSH_TICKS = 160;

    public static final String HERMIT = "hermit";

    public static final int INTERFERENCE_CD_HIT  = 800;

    public static final int INTERFERENCE_CD_MISS = 2400;

    /**
     * The pickpocket values are read by PickpocketC2SPacket: steal at most 100, and once the thief
     * reaches 450 they become a killer with a balance of 150.
     */
    public static final int PICKPOCKET_COOLDOWN = 600;

    public static final int PICKPOCKET_MAX_STEAL = 100;

    public static final int PICKPOCKET_KILLER_THRESHOLD = 450;

    public static final int PICKPOCKET_KILLER_BALANCE = 150;

    public static final String PICKPOCKET = "pickpocket";

    public static final String INTERFERENCE = "interference";

    public static final String ADAPTOR = "adaptor";

    public static final int ADAPTOR_COOLDOWN = 100;

    public static final int HAMSTER_PRESS_CD = 4;

    /**
     * The magician draws from these nine items with equal chance for each target player.
     */
    private static final class_1792[] FAKE_ITEMS = {
            WatheItems.KNIFE, WatheItems.REVOLVER, WatheItems.GRENADE,
            WatheItems.CROWBAR, WatheItems.LOCKPICK, WatheItems.POISON_VIAL,
            WatheItems.SCORPION, WatheItems.BODY_BAG, WatheItems.FIRECRACKER
    };

    /**
     * Branch order matters, because the first matching branch returns. Hamster is checked first,
     * then illusionist and magician by identifier path, then Metallica and Hermit by role.
     */
    public static void tryUseAbility(class_3222 player) {
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(player);

        Role role = game.getRole(player);
        if (role == null) return;

        String path = role.identifier().method_12832();
        String ns = role.identifier().method_12836();
        // Roles from any other namespace return here, so every later branch sees only this mod's
        // roles.
        if (!ns.equals("rilcaroles")) return;

        // Hamster matches either by identifier path or by role object.
        if (path.equals("hamster") || game.isRole(player, DalsalinRolesList.HAMSTER)) {
            HamsterAbility.tryPress(player);
            return;
        }

        if (path.equals("illusionist")) {
            // The cooldown is checked before the balance, so a player on cooldown gets no message
            // and is not charged.
            if (ability.hasCooldown("illusionist")) return;

            PlayerShopComponent shop = PlayerShopComponent.KEY.get(player);
            // Too few coins shows the required cost and returns without a cooldown or charge.
            if (shop.balance < ILLUSIONIST_COST) {
                player.method_7353(class_2561.method_43470("§cНужно " + ILLUSIONIST_COST + " монет"), true);
                return;
            }

            // The charge comes before activation: a balance of 200 drops to 50 and the effect
            // fires.
            shop.balance -= ILLUSIONIST_COST;
            shop.sync();

            ability.setCooldown("illusionist", ILLUSIONIST_COOLDOWN);
            activateIllusionist(player);
            return;
        }

        if (path.equals("magician")) {
            if (ability.hasCooldown("magician")) return;

            PlayerShopComponent shop = PlayerShopComponent.KEY.get(player);
            if (shop.balance < MAGICIAN_COST) {
                player.method_7353(class_2561.method_43470("§cНужно " + MAGICIAN_COST + " монет"), true);
                return;
            }

            shop.balance -= MAGICIAN_COST;
            shop.sync();

            ability.setCooldown("magician", MAGICIAN_COOLDOWN);
            activateMagician(player);
            return;
        }

        if (game.isRole(player, DalsalinRolesList.METALLICA)) {
            MetallicaHandler.tryAbility(player);
            return;
        }

        if (game.isRole(player, DalsalinRolesList.HERMIT)) {
            HermitAbility.tryUse(player);
            return;
        }

        if (game.isRole(player, DalsalinRolesList.HAMSTER)) {
            HamsterAbility.tryPress(player);
        }
    }

    /**
     * Every online player who cannot use killer features gets the effect for ILLUSIONIST_DURATION,
     * including the user when they are not a killer.
     */
    private static void activateIllusionist(class_3222 user) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());

        for (class_3222 viewer : user.method_5682().method_3760().method_14571()) {
            if (game.canUseKillerFeatures(viewer)) continue;

            IllusionistEffectComponent effect = DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(viewer);
            effect.activate(ILLUSIONIST_DURATION);
        }
    }

    /**
     * Works in two passes so that all viewers share one map. The first pass assigns one random
     * fake item to each non-killer player other than the user. The second pass gives that same map
     * to every non-killer viewer, so each of them sees the same fake item on a given player.
     */
    private static void activateMagician(class_3222 user) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());

        Map<UUID, class_1799> fakeMap = new HashMap<>();

        // each non-killer player other than the user gets a random fake item
        for (class_3222 target : user.method_5682().method_3760().method_14571()) {
            if (game.canUseKillerFeatures(target)) continue;
            if (target.method_5667().equals(user.method_5667())) continue;

            // The index is drawn from the user's random source, bounded by FAKE_ITEMS.length.
            class_1792 fake = FAKE_ITEMS[user.method_59922().method_43048(FAKE_ITEMS.length)];
            fakeMap.put(target.method_5667(), fake.method_7854());
        }

        for (class_3222 viewer : user.method_5682().method_3760().method_14571()) {
            if (game.canUseKillerFeatures(viewer)) continue;

            MagicianEffectComponent effect = DalsalinRolesComponents.MAGICIAN_EFFECT.get(viewer);
            effect.activate(MAGICIAN_DURATION, fakeMap);
        }
    }
}

package com.dalsalin.rilcaroles.roles;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

public final class InterferenceJam {
    private InterferenceJam() {
    }

    /**
     * A null server yields false. The loop returns at the first matching player, accepting either
     * isRole or a matching getRole identifier.
     */
    public static boolean isActive(MinecraftServer server) {
        if (server == null) {
            return false;
        }
        for (class_3222 p : server.method_3760().method_14571()) {
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;
            GameWorldComponent game = GameWorldComponent.KEY.get(p.method_37908());
            if (game.isRole(p, DalsalinRolesList.INTERFERENCE)) {
                return true;
            }
            Role role = game.getRole(p);
            if (role == null || !role.identifier().equals(DalsalinRolesList.INTERFERENCE.identifier())) continue;
            return true;
        }
        return false;
    }

    public static class_2561 scrambled(class_5819 random) {
        String chars = "\u2588\u2593\u2592\u2591#@$%&*?!\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044f";
        StringBuilder sb = new StringBuilder("\u00a7k");
        // len is 8 plus method_43048(10), and each character is picked by index from chars.
        int len = 8 + random.method_43048(10);
        for (int i = 0; i < len; ++i) {
            sb.append(chars.charAt(random.method_43048(chars.length())));
        }
        return class_2561.method_43470(sb.toString());
    }
}

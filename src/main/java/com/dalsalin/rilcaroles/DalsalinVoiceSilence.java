/*
 * Called last from onInitialize; if the voicechat mod is absent it logs and returns early,
 * otherwise it only logs a message and registers nothing itself.
 */
package com.dalsalin.rilcaroles;

import net.fabricmc.loader.api.FabricLoader;

public class DalsalinVoiceSilence {
    public static void tryRegister() {
        if (!FabricLoader.getInstance().isModLoaded("voicechat")) {
            DalsalinRoles.LOGGER.info("[DalsalinRoles] voicechat not present, skip mic mute");
            return;
        }
        try {
            DalsalinRoles.LOGGER.info("[DalsalinRoles] voicechat present — chat silence active; mic via SilencedComponent tick");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

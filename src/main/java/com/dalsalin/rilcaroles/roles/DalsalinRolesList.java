/*
 * Declares the mod's roles as static constants, each built with its own identifier and colour and
 * passed through register, which adds it to the WatheRoles registry and to a local map keyed by
 * identifier path. Registration happens during static initialisation of the class, so touching any
 * constant or calling init registers all seventeen in declaration order. The constants follow
 * three argument patterns that differ only in the two booleans, the mood type, the tick value and
 * the last flag.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRoles;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.game.GameConstants;

import java.util.HashMap;

public class DalsalinRolesList {

    /**
     * Must stay declared above every role constant: static initialisers run top to bottom and
     * register writes into this map, so moving it lower would leave it null when the first
     * register call runs. A later role with the same path would replace the earlier one in this
     * map.
     */
    public static final HashMap<String, Role> ROLES = new HashMap<>();

    // Иллюзионист
    public static final Role ILLUSIONIST = register(new Role(
            DalsalinRoles.id("illusionist"),
            0x9B59B6,   // фиолетовый
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Фокусник
    public static final Role MAGICIAN = register(new Role(
            DalsalinRoles.id("magician"),
            0xE74C3C,   // красный
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Затеняющий
    public static final Role VEILER = register(new Role(
            DalsalinRoles.id("veiler"),
            0x2C3E50,     // тёмно-серый
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Шоумен
    public static final Role SHOWMAN = register(new Role(
            DalsalinRoles.id("showman"),
            0xE67E22,     // оранжевый
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Гренадометчик
    public static final Role GRENADE_MASTER = register(new Role(
            DalsalinRoles.id("grenade_master"),
            0x27AE60,     // тёмно-зелёный
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Узурпатор
    public static final Role USURPER = register(new Role(
            DalsalinRoles.id("usurper"),
            0x8E44AD,     // насыщенный пурпурный
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Двойник
    public static final Role BODYDOUBLE = register(new Role(
            DalsalinRoles.id("bodydouble"),
            0x1ABC9C,   // бирюзовый
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    // Параноик
    public static final Role PARANOID = register(new Role(
            DalsalinRoles.id("paranoid"),
            0xF39C12,
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    /**
     * Shares its argument set with BODYDOUBLE, PARANOID, FAT_PIG, GAMBLER and HERMIT: true then
     * false, REAL mood, a tick value from GameConstants.getInTicks(0, 10) and a false last flag.
     */
    public static final Role CRIMSON = register(new Role(
            DalsalinRoles.id("crimson"),
            0xDC143C,   // глубокий красный
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    // Жирный Свинёнок
    public static final Role FAT_PIG = register(new Role(
            DalsalinRoles.id("fat_pig"),
            0xF5A9B8,
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    // Металлика
    public static final Role METALLICA = register(new Role(
            DalsalinRoles.id("metallica"),
            0x7F8C8D,
            false,
            true,
            Role.MoodType.FAKE,
            -1,
            true
    ));

    // Гэмблер
    public static final Role GAMBLER = register(new Role(
            DalsalinRoles.id("gambler"),
            0xF1C40F,
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    // Отшельник
    public static final Role HERMIT = register(new Role(
            DalsalinRoles.id("hermit"),
            0x5D6D7E,
            true,
            false,
            Role.MoodType.REAL,
            GameConstants.getInTicks(0, 10),
            false
    ));

    /**
     * First of four roles, with INTERFERENCE, ADAPTOR and HAMSTER, whose two booleans and last
     * flag are all false, paired with FAKE mood and -1, unlike ILLUSIONIST, METALLICA and the
     * other FAKE roles that pass false, true and true.
     */
    public static final Role PICKPOCKET = register(new Role(
            DalsalinRoles.id("pickpocket"),
            0x9B59B6,
            false,
            false,
            Role.MoodType.FAKE,
            -1,
            false
    ));

    public static final Role INTERFERENCE = register(new Role(
            DalsalinRoles.id("interference"),
            0x555555,
            false,
            false,
            Role.MoodType.FAKE,
            -1,
            false
    ));

    public static final Role ADAPTOR = register(new Role(
            DalsalinRoles.id("adaptor"),
            0x2ECC71,
            false,
            false,
            Role.MoodType.FAKE,
            -1,
            false
    ));

    // Хомяк
    public static final Role HAMSTER = register(new Role(
            DalsalinRoles.id("hamster"),
            0xD2691E,
            false,
            false,
            Role.MoodType.FAKE,
            -1,
            false
    ));

    /**
     * Returns its argument, so each field holds the same instance that was registered.
     */
    private static Role register(Role role) {
        // The global registry is updated before the local map; if registerRole throws, class
        // initialisation fails and the role never reaches ROLES.
        WatheRoles.registerRole(role);
        // Only the path is used as key, so the namespace added by DalsalinRoles.id is not part of it.
        ROLES.put(role.identifier().method_12832(), role);
        return role;
    }

    /**
     * Does no work beyond the log line; calling it forces class initialisation, so the printed
     * size already counts every registered role, seventeen with the current distinct paths.
     */
    public static void init() {
        System.out.println("[DalsalinRoles] Registered " + ROLES.size() + " roles");
    }

}

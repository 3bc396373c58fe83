/*
 * Builds the flashbang entity type and registers it in a static initializer, so registration
 * happens the first time this class is loaded.
 */
package com.dalsalin.rilcaroles.entity;

import com.dalsalin.rilcaroles.DalsalinRoles;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class DalsalinEntities {

    public static final class_1299<FlashbangEntity> FLASHBANG = class_2378.method_10230(
            class_7923.field_41177,
            DalsalinRoles.id("flashbang"),
            class_1299.class_1300.<FlashbangEntity>method_5903(FlashbangEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f)
                    .method_5905("flashbang"));

    /**
     * The body is empty; calling it only forces the class to load, which runs the FLASHBANG
     * registration.
     */
    public static void init() {
        // загружается классом по требованию
    }
}

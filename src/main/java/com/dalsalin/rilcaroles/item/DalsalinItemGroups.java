/*
 * Registers one item group into class_7923.field_44687 under DalsalinRoles.id("main"). It has the
 * flashbang as icon, a translatable title, and two entries, FLASHBANG then TELEPORT_ALL_READY.
 */
package com.dalsalin.rilcaroles.item;

import com.dalsalin.rilcaroles.DalsalinRoles;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public class DalsalinItemGroups {

  public static final class_1761 DALSALIN_GROUP = class_2378.method_10230(
    class_7923.field_44687,
    DalsalinRoles.id("main"),
    FabricItemGroup.builder()
      .method_47320(() -> new class_1799(DalsalinItems.FLASHBANG))
      .method_47321(class_2561.method_43471("itemGroup.rilcaroles.main"))
      .method_47317((displayContext, entries) -> {
        entries.method_45421(DalsalinItems.FLASHBANG);
        entries.method_45421(DalsalinItems.TELEPORT_ALL_READY);
      })
      .method_47324()
  );

  /**
   * Registration lives in DALSALIN_GROUP's static initializer, so calling this forces it once;
   * later calls run nothing again.
   */
  public static void init() {
    // загружается классом по требованию
  }
}

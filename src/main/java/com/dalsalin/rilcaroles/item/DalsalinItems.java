/*
 * Holds the mod's items and two class_1741 material holders as static fields, all registered into
 * class_7923 registries while the class initializes, which init() triggers. Items go through
 * register(), keyed by DalsalinRoles.id(path) in class_7923.field_41178. The materials use
 * class_2378.method_47985 in class_7923.field_48976. Field order matters because static
 * initializers run top to bottom.
 */
package com.dalsalin.rilcaroles.item;

import com.dalsalin.rilcaroles.DalsalinRoles;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class DalsalinItems {

  /**
   * All five class_1738.class_8051 keys map to 0. The layer list holds one entry with the same id
   * as the material, and both trailing floats are 0.0f.
   */
  public static final class_6880<class_1741> BLACK_GLASSES_MATERIAL = class_2378.method_47985(
    class_7923.field_48976,
    DalsalinRoles.id("black_glasses"),
    new class_1741(
      class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 0);
        map.put(class_1738.class_8051.field_41936, 0);
        map.put(class_1738.class_8051.field_41935, 0);
        map.put(class_1738.class_8051.field_41934, 0);
        map.put(class_1738.class_8051.field_48838, 0);
      }), 
      1, 
      class_3417.field_14581, 
      () -> class_1856.field_9017, 
      List.of(new class_1741.class_9196(DalsalinRoles.id("black_glasses"))), 
      0.0f, 
      0.0f
    )
  );


  /**
   * Stacks to 16; DalsalinItemGroups uses this field for its icon and first entry.
   */
  public static final class_1792 FLASHBANG = register(
    "flashbang",
    new FlashbangItem(new class_1792.class_1793().method_7889(16))
  );

  public static final class_1792 TELEPORT_ALL_READY = register(
    "teleport_all_ready",
    new TeleportAllToReadyItem(new class_1792.class_1793().method_7889(1))
  );

  /**
   * Declared after BLACK_GLASSES_MATERIAL because this initializer reads that field and uses slot
   * field_41934.
   */
  public static final class_1792 BLACK_GLASSES = register(
    "black_glasses",
      new class_1738(BLACK_GLASSES_MATERIAL, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7889(1))
  );

  public static final class_6880<class_1741> CAT_EARS_MATERIAL = class_2378.method_47985(
    class_7923.field_48976,
    DalsalinRoles.id("cat_ears"),
    new class_1741(
      class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
        map.put(class_1738.class_8051.field_41937, 0);
        map.put(class_1738.class_8051.field_41936, 0);
        map.put(class_1738.class_8051.field_41935, 0);
        map.put(class_1738.class_8051.field_41934, 0);
        map.put(class_1738.class_8051.field_48838, 0);
      }), 
      1, 
      class_3417.field_14581, 
      () -> class_1856.field_9017, 
      List.of(new class_1741.class_9196(DalsalinRoles.id("cat_ears"))), 
      0.0f, 
      0.0f
    )
  );

  public static final class_1792 CAT_EARS = register(
    "cat_ears",
      new class_1792(new class_1792.class_1793().method_7889(1))
  );

  /**
   * Call once during startup so every static field above registers; repeated calls trigger no
   * second registration.
   */
  public static void init() {
    // намеренно пусто, нужно только загрузить класс
  }

  /**
   * Returns the value from method_10230, so each field holds exactly the registered item.
   */
  private static class_1792 register(String path, class_1792 item) {
    return class_2378.method_10230(class_7923.field_41178, DalsalinRoles.id(path), item);
  }
}

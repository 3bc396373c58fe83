/*
 * An operator tool that, used outside a running game, moves every player on the server to a
 * ready-area spawn. Use is refused on the client side, while a game is running, for a user that
 * isn't a class_3222, and without permission level 2. The destination comes from a component
 * looked up by reflection, with a fixed fallback point. The user then gets a message with the
 * number of players moved.
 */
package com.dalsalin.rilcaroles.item;

import dev.doctor4t.wathe.cca.GameWorldComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_5251;
import net.minecraft.class_5454;

public class TeleportAllToReadyItem extends class_1792 {

  public TeleportAllToReadyItem(class_1792.class_1793 settings) {
    super(settings);
  }

  /**
   * The name from super is restyled with an RGB colour built from 2145056.
   */
  @Override
  public class_2561 method_7864(class_1799 stack) {
    return super.method_7864(stack)
      .method_27661()
      .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(2145056)));
  }

  @Override
  public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
    class_1799 stack = user.method_5998(hand);

    // When world.method_8608() is true, the method returns method_22430 with no side effects;
    // every step below runs only otherwise.
    if (world.method_8608()) return class_1271.method_22430(stack);

    // A running game refuses use with method_22431 before any permission check, so the user sees
    // no message.
    if (isGameRunning(world)) {
      return class_1271.method_22431(stack);
    }



    if (!(user instanceof class_3222 serverPlayer)) {
     return class_1271.method_22430(stack);
    }


    // Permission level 2 is required; a failed check sends the red message and refuses.
    if (!serverPlayer.method_5687(2)) {
      serverPlayer.method_7353(class_2561.method_43470("§cНужны права оператора"), true);
      return class_1271.method_22431(stack);
    }


    // null means the reflected lookup failed at some step; the hard-coded point with yaw and pitch
    // 0 is used instead.
    PosYawPitch dest = getReadyAreaSpawn(world);
    if (dest == null) {

      dest = new PosYawPitch(new class_243(-999.5, 1.0, -360.5), 0.0f, 0.0f);
    }


    int count = 0;
    // Every player from method_14571 is moved, the user included, into the user's method_51469
    // world whatever world they were in, so count ends equal to the list size.
    for (class_3222 p : serverPlayer.method_5682().method_3760().method_14571()) {

      class_5454 target = new class_5454(
        serverPlayer.method_51469(),
        dest.pos,
        class_243.field_1353,
        dest.yaw,
        dest.pitch,
        class_5454.field_52245
      );

      p.method_5731(target);
      count++;
    }

    serverPlayer.method_7353(class_2561.method_43470("§aТелепортировано: " + count), true);

    return class_1271.method_22427(stack);
  }

  /**
   * STARTING, ACTIVE and STOPPING count as running. Any other status, or any Throwable from the
   * component lookup, counts as not running, which leaves the item usable.
   */
  private static boolean isGameRunning(class_1937 world) {
    try {
      GameWorldComponent game = GameWorldComponent.KEY.get(world);
      GameWorldComponent.GameStatus status = game.getGameStatus();
      return status == GameWorldComponent.GameStatus.ACTIVE
        || status == GameWorldComponent.GameStatus.STOPPING
        || status == GameWorldComponent.GameStatus.STARTING;
    } catch (Throwable t) {

      return false;
    }
  }

  /**
   * The component class is named only by string, so this code compiles without it. It needs a
   * public static KEY with a public get(Object), a public getReadyAreaSpawnPos(), and public
   * fields pos (class_243), yaw and pitch (float). A missing class, method or field, a null along
   * the chain, or a wrong field type throws and yields null.
   */
  private static PosYawPitch getReadyAreaSpawn(class_1937 world) {
    try {

      Class<?> compClass = Class.forName("cat.rezelyn.watheextended.component.WatheExtendedWorldComponent");

      Object key = compClass.getField("KEY").get(null);

      Method get = key.getClass().getMethod("get", Object.class);
      Object component = get.invoke(key, world);


      Method getPos = component.getClass().getMethod("getReadyAreaSpawnPos");
      Object posWithOri = getPos.invoke(component);


      Field posField = posWithOri.getClass().getField("pos");
      Field yawField = posWithOri.getClass().getField("yaw");
      Field pitchField = posWithOri.getClass().getField("pitch");

      class_243 pos = (class_243) posField.get(posWithOri);
      float yaw = yawField.getFloat(posWithOri);
      float pitch = pitchField.getFloat(posWithOri);

      return new PosYawPitch(pos, yaw, pitch);
    } catch (Throwable t) {
      return null;
    }
  }

  /**
   * Carries the destination position and rotation used to build each teleport target.
   */
  private record PosYawPitch(class_243 pos, float yaw, float pitch) {}
}

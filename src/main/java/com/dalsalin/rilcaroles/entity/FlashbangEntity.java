/*
 * Turns a thrown flashbang into a burst when its hit handler runs. Nothing below the super call
 * happens unless the entity's world is a class_3218. On that path it plays a sound and particles
 * at the entity's position, then checks every player in that world. Each player who is close,
 * facing the blast and has a clear raycast to it is stunned. The projectile then removes itself.
 * isLookingAt and hasLineOfSight are the two per-player gates, applied in that order after the
 * alive and distance checks.
 */
package com.dalsalin.rilcaroles.entity;

import com.dalsalin.rilcaroles.item.DalsalinItems;
import com.dalsalin.rilcaroles.network.FlashbangS2CPacket;

import dev.doctor4t.wathe.game.GameFunctions;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class FlashbangEntity extends class_3857 {

    public FlashbangEntity(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Used when a class_1309 throws it: the entity type is fixed to DalsalinEntities.FLASHBANG and
     * the thrower is passed on as owner.
     */
    public FlashbangEntity(class_1937 world, class_1309 owner) {
        super(DalsalinEntities.FLASHBANG, owner, world);
    }

    protected class_1792 method_16942() {
        return DalsalinItems.FLASHBANG;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Any other world still gets the super call, but no burst, no effects and no method_31472
        // removal happen here.
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }

        // burst
        world.method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_15152, class_3419.field_15248, 2.0f, 1.5f);
        world.method_14199(class_2398.field_17909, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11207, this.method_23317(), this.method_23318(), this.method_23321(), 40, 0.5, 0.5, 0.5, 0.1);

        // The check compares method_5858 against radius * radius = 49, so the radius must stay in
        // the same units as that method's result.
        double radius = 7.0;
        // Every player who passes all four checks gets blindness for 50 ticks (2.5 s), slowness at
        // amplifier 3 and weakness at amplifier 1 for 200 ticks (10 s), all with flags false,
        // false, true. They also get a FlashbangS2CPacket carrying 50, matching the blindness
        // length.
        for (class_3222 p : world.method_18456()) {
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;
            if (p.method_5858(this) > radius * radius) continue;

            // line-of-sight 
             if (!isLookingAt(p, this.method_23317(), this.method_23318(), this.method_23321())) continue;
             // The raycast target is raised 0.1 on y compared with the facing check.
             if (!hasLineOfSight(world, p, this.method_23317(), this.method_23318() + 0.1, this.method_23321())) continue;

            // blindness
            p.method_6092(new class_1293(class_1294.field_5919, 50, 0, false, false, true));
            
            // slowness
            p.method_6092(new class_1293(class_1294.field_5909, 200, 3, false, false, true));
            
            // weakness
            p.method_6092(new class_1293(class_1294.field_5911, 200, 1, false, false, true));

            // client-side flash effect
            ServerPlayNetworking.send(p, new FlashbangS2CPacket(50));
        }

        // Reached only on the class_3218 path, after every player has been processed.
        this.method_31472();
    }

/**
 * look and toTarget are both passed through method_1029, so their dot product is the cosine of the
 * angle between view and flash. Above 0.15 means roughly within 81 degrees of the view line.
 * Example: a flash straight ahead gives 1.0 and passes, while one exactly to the side gives 0 and
 * fails.
 */
private static boolean isLookingAt(class_3222 player, double x, double y, double z) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f).method_1029();
        class_243 toTarget = new class_243(x, y, z).method_1020(eye).method_1029();
       
        double dot = look.method_1026(toTarget);
        return dot > 0.15;
    }


    /**
     * Raycasts from the player's eye to the point, excluding the player itself from the context.
     * The path counts as clear when the result type is class_240.field_1333 or the hit point's
     * method_1025 to the end is below 0.5, so a hit right at the end point still passes.
     */
    private static boolean hasLineOfSight(class_3218 world, class_3222 player, double x, double y, double z) {
        class_243 start = player.method_33571();
        class_243 end = new class_243(x, y, z);
        
        class_3965 result = world.method_17742(new class_3959(
            start, end, 
            class_3959.class_3960.field_17558, 
            class_3959.class_242.field_1348, 
            player
        ));

        return result.method_17783() == class_239.class_240.field_1333 || result.method_17784().method_1025(end) < 0.5;
    }
}

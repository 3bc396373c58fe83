/*
 * On use, spawns a FlashbangEntity on the server only, carrying the held stack and launched along
 * the user's look. It then shrinks the stack on both sides and returns a result built from that
 * stack.
 */
package com.dalsalin.rilcaroles.item;

import com.dalsalin.rilcaroles.entity.FlashbangEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Thrown like a snowball, from the user along their look; one is used up unless creative.
 */
public class FlashbangItem extends class_1792 {

    public FlashbangItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            FlashbangEntity flashbang = new FlashbangEntity(world, user);
            flashbang.method_16940(stack);
            flashbang.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(flashbang);
        }
        // Shrinking the stack outside the server check keeps the client's held count in step with
        // the server.
        stack.method_57008(1, user);
        return class_1271.method_29237(stack, world.method_8608());
    }
}

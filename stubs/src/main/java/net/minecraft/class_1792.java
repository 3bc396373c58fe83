// Stand-in for Item (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxCount;
    final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.food = settings.food;
    }

    @Override
    public class_1792 hostAsItem() {
        return this;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Food is eaten at once here; Minecraft checks the player can eat, starts using the item
        // and finishes after the eating time.
        if (food != null) {
            user.method_18866(world, stack, food);
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    public class_4174 hostFood() {
        return food;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        int maxCount = 64;
        class_4174 food;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 hostFood(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}

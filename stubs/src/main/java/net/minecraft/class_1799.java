// Stand-in for ItemStack (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    /**
     * Starts empty here; Minecraft's stack starts with its item's default components.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.hostAsItem();
        this.count = count;
    }

    /**
     * Gives null for the empty stack here; Minecraft gives the air item.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.hostContains(item);
    }

    public class_2561 method_7964() {
        class_2561 custom = (class_2561) components.get(class_9334.field_49631);
        return custom != null ? custom : item.method_7864(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player) || !player.method_7337()) method_7934(amount);
    }

    public int hostCount() {
        return count;
    }

    public void hostSetCount(int count) {
        this.count = count;
    }

    public int hostMaxCount() {
        return item == null ? 0 : item.maxCount;
    }

    public class_1799 hostCopy() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        String s = count + " " + item + " " + method_7964().hostDescribe();
        Object lore = components.get(class_9334.field_49632);
        return lore == null ? s : s + " lore " + lore;
    }
}

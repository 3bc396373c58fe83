// Stand-in for PlayerInventory (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> hostMain = class_2371.hostOfSize(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.hostOfSize(4, class_1799.field_8037);
    public final class_2371<class_1799> hostOffHand = class_2371.hostOfSize(1, class_1799.field_8037);
    public int hostSelectedSlot;

    @Override
    public int method_5439() {
        return 41;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Any slot from 40 up gives the off-hand stack here; Minecraft gives the empty stack past
        // 40.
        return slot < 36 ? hostMain.get(slot) : slot < 40 ? field_7548.get(slot - 36) : hostOffHand.get(0);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Any slot from 40 up writes the off-hand here; Minecraft ignores slots past 40.
        if (slot < 36) hostMain.set(slot, stack);
        else if (slot < 40) field_7548.set(slot - 36, stack);
        else hostOffHand.set(0, stack);
    }

    /** Merges into matching stacks, then fills empty main slots; false when nothing fitted. */
    public boolean hostInsert(class_1799 stack) {
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 slot = hostMain.get(i);
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.hostCount() < slot.hostMaxCount()) {
                int moved = Math.min(stack.hostCount(), slot.hostMaxCount() - slot.hostCount());
                slot.hostSetCount(slot.hostCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (hostMain.get(i).method_7960()) {
                hostMain.set(i, stack.hostCopy());
                stack.hostSetCount(0);
            }
        }
        return stack.method_7960();
    }

    public void hostClear() {
        for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037);
    }
}

// Stand-in for ThrownItemEntity (Minecraft), which no registry here serves.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    private class_1799 item = class_1799.field_8037;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        // No owner is recorded here, whereas the real class also sets the thrower as owner.
        hostSetPos(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    protected abstract class_1792 method_16942();

    public void method_16940(class_1799 stack) {
        this.item = stack.hostCopy();
        this.item.hostSetCount(1);
    }

    public class_1799 hostStack() {
        return item.method_7960() ? new class_1799(method_16942()) : item;
    }
}

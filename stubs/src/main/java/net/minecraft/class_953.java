// Stand-in for FlyingItemEntityRenderer (Minecraft), which no registry here serves.
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T> {
    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
    }

    @Override
    public void hostRender(T entity, class_4597 out) {
        if (entity instanceof class_3857 thrown) out.hostRecord("  item " + thrown.hostStack().method_7909());
    }
}

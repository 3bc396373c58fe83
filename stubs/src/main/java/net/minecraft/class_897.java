// Stand-in for EntityRenderer (Minecraft), which no registry here serves.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    public void hostRender(T entity, class_4597 out) {
    }
}

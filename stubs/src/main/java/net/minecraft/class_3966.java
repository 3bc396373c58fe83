// Stand-in for EntityHitResult (Minecraft), which no registry here serves.
package net.minecraft;

public class class_3966 extends class_239 {
    public class_3966(class_1297 entity) {
        super(entity.method_19538());
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1331;
    }
}

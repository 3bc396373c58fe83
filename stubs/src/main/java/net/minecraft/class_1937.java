// Stand-in for World (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/** A flat world: solid ground below y 1, open air above. */
public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    protected final List<class_1297> entities = new ArrayList<>();
    long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public abstract MinecraftServer method_8503();

    public long method_8510() {
        return time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.hostBox().hostIntersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public abstract List<? extends class_1657> method_18456();

    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.hostId() == id) return e;
        return null;
    }

    /**
     * Only the flat floor at y 1 is tested here; Minecraft walks the blocks along the segment
     * using the context's shape and fluid settings.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.start, b = context.end;
        if (a.field_1351 < 1) return new class_3965(a, false);
        if (b.field_1351 >= 1) return new class_3965(b, true);
        double t = (a.field_1351 - 1) / (a.field_1351 - b.field_1351);
        return new class_3965(a.hostAdd(b.method_1020(a).method_1021(t)), false);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!field_9236) System.out.printf(java.util.Locale.ROOT, "[sound] %s at %.2f %.2f %.2f%n", sound, x, y, z);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    /**
     * Always adds and returns true here; Minecraft's server world refuses an entity whose UUID is
     * already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public class_1297 hostByUuid(java.util.UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    public List<class_1297> hostEntities() {
        return entities;
    }

    public void hostRemove(class_1297 entity) {
        entities.remove(entity);
    }
}

// Stand-in for PlayerEntity (Minecraft), which no registry here serves.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512 = new class_1723();
    protected final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldowns = new class_1796();

    protected class_1657(class_1937 world, GameProfile profile) {
        // No entity type is given here, unlike Minecraft, which passes the player type.
        super(null, world);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile hostProfile() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return itemCooldowns;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.hostInsert(stack);
    }

    public abstract boolean method_7337();

    public abstract class_1934 hostGameMode();

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[to " + profile.getName() + "] " + (overlay ? "(action bar) " : "") + message.getString());
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    @Override
    public class_1799 method_6047() {
        return inventory.hostMain.get(inventory.hostSelectedSlot);
    }

    @Override
    public class_1799 method_6079() {
        return inventory.hostOffHand.get(0);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.hostMain.set(inventory.hostSelectedSlot, stack);
        else inventory.hostOffHand.set(0, stack);
    }

    @Override
    public void hostTick() {
        super.hostTick();
        itemCooldowns.hostTick();
    }

    @Override
    public String toString() {
        return profile.getName();
    }
}

/*
 * Runs the Incel's partner-selection window. beginAsIncel opens it with a tick budget, setPaired
 * closes it with a partner, and serverTick counts it down and marks a timeout at zero. State
 * changes sync through the INCEL key. Separately, a status packet tells the owning client whether
 * selection is open and how many ticks remain. clientSelecting remembers what the client was last
 * told, so one closing packet goes out after selection ends and none after that.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.network.IncelStatusS2CPacket;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * The Incel's countdown to pick a partner. While it selects, and once when it stops, its client is
 * told the ticks left.
 */
public class IncelComponent implements AutoSyncedComponent, ServerTickingComponent {

    private final class_1657 player;
    private boolean active;
    private boolean selecting;
    private boolean timedOut;
    /**
     * This field is not saved to NBT; it only records the selecting value last sent in a status
     * packet.
     */
    private boolean clientSelecting;
    private UUID partner;
    private int ticksLeft;

    public IncelComponent(class_1657 player) {
        this.player = player;
    }

    public void beginAsIncel(int ticks) {
        active = true;
        selecting = true;
        timedOut = false;
        partner = null;
        ticksLeft = ticks;
        DalsalinRolesComponents.INCEL.sync(player);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelecting() {
        return selecting;
    }

    public boolean isPaired() {
        return partner != null;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public void setPaired(UUID partner) {
        this.partner = partner;
        selecting = false;
        DalsalinRolesComponents.INCEL.sync(player);
    }

    public void reset() {
        active = false;
        selecting = false;
        timedOut = false;
        partner = null;
        ticksLeft = 0;
        sendStatus();
        DalsalinRolesComponents.INCEL.sync(player);
    }

    @Override
    public void serverTick() {
        if (!active) return;
        // The decrement comes first: with ticksLeft 3, the third tick makes it 0 and times out,
        // and a starting value of 0 or less times out on the first tick.
        if (selecting && --ticksLeft <= 0) {
            ticksLeft = 0;
            selecting = false;
            timedOut = true;
            DalsalinRolesComponents.INCEL.sync(player);
        }
        // This runs on every active tick, including after pairing or a timeout; sendStatus decides
        // whether a packet actually goes out.
        sendStatus();
    }

    private void sendStatus() {
        // A packet is sent while selecting, or once more while the client still thinks selection
        // is open, so the client receives the closing packet with selecting false.
        if ((selecting || clientSelecting) && player instanceof class_3222 sp) {
            ServerPlayNetworking.send(sp, new IncelStatusS2CPacket(selecting, ticksLeft));
            clientSelecting = selecting;
        }
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        active = tag.method_10577("active");
        selecting = tag.method_10577("selecting");
        timedOut = tag.method_10577("timedOut");
        partner = tag.method_25928("partner") ? tag.method_25926("partner") : null;
        ticksLeft = tag.method_10550("ticksLeft");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("active", active);
        tag.method_10556("selecting", selecting);
        tag.method_10556("timedOut", timedOut);
        if (partner != null) tag.method_25927("partner", partner);
        tag.method_10569("ticksLeft", ticksLeft);
    }
}

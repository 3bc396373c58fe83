// Stand-in for PlayerMoodComponent (Wathe), which no registry here serves.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.game.GameFunctions;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/** Mood and the tasks that keep it up: one task at a time, handed out while a round runs. */
public class PlayerMoodComponent implements AutoSyncedComponent, ServerTickingComponent {
    public static final ComponentKey<PlayerMoodComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "mood"), PlayerMoodComponent.class);
    public static final int TASK_INTERVAL = 400;
    private final class_1657 player;
    private final List<TrainTask> tasks = new ArrayList<>();
    private float mood = 1f;
    private int ticksToNextTask = TASK_INTERVAL;

    public PlayerMoodComponent(class_1657 player) {
        this.player = player;
    }

    public float getMood() {
        return mood;
    }

    public void setMood(float mood) {
        this.mood = Math.max(0f, Math.min(1f, mood));
        KEY.sync(player);
    }

    public List<TrainTask> hostTasks() {
        return tasks;
    }

    public void eatFood() {
        for (TrainTask task : tasks) if (task instanceof EatTask eat) eat.done = true;
    }

    public TrainTask generateTask() {
        return switch (player.method_59922().method_43048(4)) {
            case 0 -> new SleepTask();
            case 1 -> new OutsideTask();
            case 2 -> new EatTask();
            default -> new DrinkTask();
        };
    }

    @Override
    public void serverTick() {
        if (!GameWorldComponent.KEY.get(player.method_37908()).isRunning() || !GameFunctions.isPlayerAliveAndSurvival(player)) return;
        Iterator<TrainTask> it = tasks.iterator();
        while (it.hasNext()) {
            TrainTask task = it.next();
            if (task.isFulfilled(player)) {
                it.remove();
                // Here mood only rises, by 0.5 per finished task up to 1, and never drains with
                // time, unlike Wathe, where it sinks while tasks stay undone.
                setMood(mood + 0.5f);
                System.out.println("[task] " + player + " completed " + task.getName());
            }
        }
        if (tasks.isEmpty() && --ticksToNextTask <= 0) {
            tasks.add(generateTask());
            ticksToNextTask = TASK_INTERVAL;
        }
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        mood = tag.method_10550("mood") / 1000f;
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10569("mood", Math.round(mood * 1000));
    }

    public interface TrainTask {
        boolean isFulfilled(class_1657 player);

        String getName();
    }

    /** Done once the game's action for it happens: eating for the eat task; the others have none here. */
    abstract static class ActionTask implements TrainTask {
        private final String name;
        boolean done;

        ActionTask(String name) {
            this.name = name;
        }

        @Override
        public boolean isFulfilled(class_1657 player) {
            return done;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    public static class EatTask extends ActionTask {
        public EatTask() {
            super("eat");
        }
    }

    public static class DrinkTask extends ActionTask {
        public DrinkTask() {
            super("drink");
        }
    }

    public static class SleepTask extends ActionTask {
        public SleepTask() {
            super("sleep");
        }
    }

    public static class OutsideTask extends ActionTask {
        public OutsideTask() {
            super("outside");
        }
    }
}

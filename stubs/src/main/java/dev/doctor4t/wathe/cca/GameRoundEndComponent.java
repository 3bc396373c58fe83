// Stand-in for GameRoundEndComponent (Wathe), which no registry here serves.
package dev.doctor4t.wathe.cca;

import dev.doctor4t.wathe.game.GameFunctions;
import java.util.List;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

public class GameRoundEndComponent implements AutoSyncedComponent {
    public static final ComponentKey<GameRoundEndComponent> KEY = ComponentRegistry.getOrCreate(class_2960.method_60655("wathe", "round_end"), GameRoundEndComponent.class);
    private final class_1937 world;
    private GameFunctions.WinStatus winStatus = GameFunctions.WinStatus.NONE;

    public GameRoundEndComponent(class_1937 world) {
        this.world = world;
    }

    /**
     * players is ignored in this stub, which keeps only the win status, unlike Wathe, which
     * records the round's players for the end screen.
     */
    public void setRoundEndData(List<class_3222> players, GameFunctions.WinStatus winStatus) {
        this.winStatus = winStatus;
        KEY.sync(world);
    }

    public GameFunctions.WinStatus getWinStatus() {
        return winStatus;
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        winStatus = GameFunctions.WinStatus.valueOf(tag.method_10558("winStatus"));
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10582("winStatus", winStatus.name());
    }
}

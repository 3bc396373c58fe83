// Stand-in for ServerPlayerInteractionManager (Minecraft), which no registry here serves.
package net.minecraft;

public class class_3225 {
    private class_1934 gameMode = class_1934.field_9216;

    public class_1934 method_14257() {
        return gameMode;
    }

    public void hostSetGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
    }
}

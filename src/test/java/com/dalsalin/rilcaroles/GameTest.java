package com.dalsalin.rilcaroles;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;

import net.minecraft.class_1657;

import standin.console.Console;

/**
 * A new game for each test, driven as the console drives it, with the state the tests read.
 */
abstract class GameTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own game.
     */
    protected final Console game = Console.newGame();

    protected String role(String name) {
        class_1657 player = game.player(name);
        Role role = GameWorldComponent.KEY.get(player.method_37908()).getRole(player);
        // Returns null for a player with no role.
        return role == null ? null : role.identifier().toString();
    }

    protected int balance(String name) {
        return PlayerShopComponent.KEY.get(game.player(name)).balance;
    }
}

/*
 * Registers one command tree on each command-registration event: the root rilcaroles literal,
 * gated by a source check at level 2, with a single reload child that reruns DalsalinConfig.load
 * and then sends the sender a translated message.
 */
package com.dalsalin.rilcaroles.command;

import com.dalsalin.rilcaroles.config.DalsalinConfig;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * /rilcaroles reload: for operators, rereads the config.
 */
public class DalsalinCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("rilcaroles")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("reload").executes(context -> {
                            DalsalinConfig.load();
                            context.getSource().method_9226(() -> class_2561.method_43471("command.rilcaroles.reload"), true);
                            // Returning 1 counts as one success; load catches its own I/O and
                            // runtime failures, so this line is reached even when the file is
                            // broken.
                            return 1;
                        }))));
    }
}

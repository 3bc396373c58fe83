/*
 * Declares the mod's Cardinal Components keys and tells the library which objects carry them. Each
 * static key is built once, when the class loads, by ComponentRegistry.getOrCreate from a
 * DalsalinRoles.id path and a component class. The library calls registerEntityComponentFactories
 * to attach all fifteen keys to every class_1657, each created through its class's constructor
 * reference. It calls registerWorldComponentFactories to attach the one world component. Other
 * code reaches a player's state with KEY.get(player), as DalsalinRoles does for ADAPTOR and in
 * resetAllComponents.
 */
package com.dalsalin.rilcaroles;

import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.AdaptorComponent;
import com.dalsalin.rilcaroles.component.BodyDoubleComponent;
import com.dalsalin.rilcaroles.component.FatPigComponent;
import com.dalsalin.rilcaroles.component.HamsterComponent;
import com.dalsalin.rilcaroles.component.HermitPushComponent;
import com.dalsalin.rilcaroles.component.IllusionistEffectComponent;
import com.dalsalin.rilcaroles.component.IncelComponent;
import com.dalsalin.rilcaroles.component.InterferenceComponent;
import com.dalsalin.rilcaroles.component.MagicianEffectComponent;
import com.dalsalin.rilcaroles.component.MalingererComponent;
import com.dalsalin.rilcaroles.component.MetallicaIronComponent;
import com.dalsalin.rilcaroles.component.DalsalinCustomWinnerComponent;
import com.dalsalin.rilcaroles.component.SilencedComponent;
import com.dalsalin.rilcaroles.component.UsurperPendingComponent;
import com.dalsalin.rilcaroles.component.VeilerBlindComponent;

import net.minecraft.class_1657;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public class DalsalinRolesComponents implements EntityComponentInitializer, WorldComponentInitializer {

    /**
     * The id and the component class passed together define the key; asking getOrCreate again with
     * the same id returns the existing key rather than a new one.
     */
    public static final ComponentKey<AbilityComponent> ABILITY =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("ability"), AbilityComponent.class);

    /**
     * VEILER_BLIND, MAGICIAN_EFFECT and ILLUSIONIST_EFFECT are registered below but left out of
     * resetAllComponents, so join and reset events do not clear them.
     */
    public static final ComponentKey<VeilerBlindComponent> VEILER_BLIND =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("veiler_blind"), VeilerBlindComponent.class);

    public static final ComponentKey<MagicianEffectComponent> MAGICIAN_EFFECT =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("magician_effect"), MagicianEffectComponent.class);

    public static final ComponentKey<IllusionistEffectComponent> ILLUSIONIST_EFFECT =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("illusionist_effect"), IllusionistEffectComponent.class);

    public static final ComponentKey<UsurperPendingComponent> USURPER_PENDING =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("usurper_pending"), UsurperPendingComponent.class);

    public static final ComponentKey<BodyDoubleComponent> BODY_DOUBLE =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("body_double"), BodyDoubleComponent.class);

    public static final ComponentKey<SilencedComponent> SILENCED =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("silenced"), SilencedComponent.class);

    public static final ComponentKey<FatPigComponent> FAT_PIG =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("fat_pig"), FatPigComponent.class);

    public static final ComponentKey<MetallicaIronComponent> METALLICA_IRON =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("metallica_iron"), MetallicaIronComponent.class);

    public static final ComponentKey<HermitPushComponent> HERMIT_PUSH =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("hermit_push"), HermitPushComponent.class);

    public static final ComponentKey<InterferenceComponent> INTERFERENCE =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("interference"), InterferenceComponent.class);

    /**
     * ADAPTOR is the key DalsalinRoles uses most: a kill calls onKilledSomeone, ADAPTOR role
     * assignment calls activate, and a join or reset calls reset.
     */
    public static final ComponentKey<AdaptorComponent> ADAPTOR =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("adaptor"), AdaptorComponent.class);

    public static final ComponentKey<HamsterComponent> HAMSTER =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("hamster"), HamsterComponent.class);

    public static final ComponentKey<MalingererComponent> MALINGERER =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("malingerer"), MalingererComponent.class);

    public static final ComponentKey<IncelComponent> INCEL =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("incel"), IncelComponent.class);

    /**
     * Every key declared above must also be registered here, or get(player) finds no component for
     * it; all fifteen go to class_1657, so every instance gets its own copy of each.
     */
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // The constructor reference is the factory; it receives the player the new component is
        // attached to.
        registry.registerFor(class_1657.class, ABILITY, AbilityComponent::new);
        registry.registerFor(class_1657.class, VEILER_BLIND, VeilerBlindComponent::new);
        registry.registerFor(class_1657.class, MAGICIAN_EFFECT, MagicianEffectComponent::new);
        registry.registerFor(class_1657.class, ILLUSIONIST_EFFECT, IllusionistEffectComponent::new);
        registry.registerFor(class_1657.class, USURPER_PENDING, UsurperPendingComponent::new);
        registry.registerFor(class_1657.class, BODY_DOUBLE, BodyDoubleComponent::new);
        registry.registerFor(class_1657.class, SILENCED, SilencedComponent::new);
        registry.registerFor(class_1657.class, FAT_PIG, FatPigComponent::new);
        registry.registerFor(class_1657.class, METALLICA_IRON, MetallicaIronComponent::new);
        registry.registerFor(class_1657.class, HERMIT_PUSH, HermitPushComponent::new);
        registry.registerFor(class_1657.class, INTERFERENCE, InterferenceComponent::new);
        registry.registerFor(class_1657.class, ADAPTOR, AdaptorComponent::new);
        registry.registerFor(class_1657.class, HAMSTER, HamsterComponent::new);
        registry.registerFor(class_1657.class, MALINGERER, MalingererComponent::new);
        registry.registerFor(class_1657.class, INCEL, IncelComponent::new);
    }

    @Override
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
        // The world component's KEY is declared in DalsalinCustomWinnerComponent itself, unlike
        // the player keys, which are all declared in this class.
        registry.register(DalsalinCustomWinnerComponent.KEY, DalsalinCustomWinnerComponent::new);
    }
}

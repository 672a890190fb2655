/*
 * Registers the client-side visuals on the mod event bus: the Wildfire model layer, the renderers
 * for the Wildfire entity and the two block entities, and the providers for the three custom
 * particle types. Each handler runs once during client startup, and each custom type is paired
 * with a vanilla or mod renderer.
 */
package com.raldalix.revotedwildfire.events;

import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.raldalix.revotedwildfire.init.EntityTypeInit;
import com.raldalix.revotedwildfire.init.ParticleTypeInit;
import com.raldalix.revotedwildfire.models.entities.WildfireModel;
import com.raldalix.revotedwildfire.renderers.blockentities.CrucibleBlockRenderer;
import com.raldalix.revotedwildfire.renderers.blockentities.FrenzySpawnerBlockRenderer;
import com.raldalix.revotedwildfire.renderers.entities.WildfireRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.FlyTowardsPositionParticle;
import net.minecraft.client.particle.SpellParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where the client renderer
 * and particle classes do not exist.
 */
@EventBusSubscriber(modid = "revotedwildfire", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Binds WildfireModel.LAYER_LOCATION to its mesh builder, so anything that bakes that
        // layer location finds a definition.
        event.registerLayerDefinition(WildfireModel.LAYER_LOCATION, WildfireModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The registry suppliers are read with get() here because this event fires after
        // registration has completed.
        event.registerEntityRenderer(EntityTypeInit.WILDFIRE.get(), WildfireRenderer::new);
        // Each block entity type gets its own renderer, built from the context the event passes
        // in.
        event.registerBlockEntityRenderer(BlockEntityTypeInit.FRENZY_SPAWNER.get(), manager -> new FrenzySpawnerBlockRenderer(manager));
        event.registerBlockEntityRenderer(BlockEntityTypeInit.CRUCIBLE.get(), manager -> new CrucibleBlockRenderer(manager));
    }

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event){
        // Each custom particle type reuses a vanilla provider, so frenzy omen particles draw like
        // spell particles, and the crucible and recharge particles fly toward a target position.
        Minecraft.getInstance().particleEngine.register(ParticleTypeInit.FRENZY_OMEN.get(), SpellParticle.Provider::new);
        Minecraft.getInstance().particleEngine.register(ParticleTypeInit.CRUCIBLE.get(), FlyTowardsPositionParticle.NautilusProvider::new);
        Minecraft.getInstance().particleEngine.register(ParticleTypeInit.FRENZY_SPAWNER_RECHARGE.get(), FlyTowardsPositionParticle.VaultConnectionProvider::new);
    }
}

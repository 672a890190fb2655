// Stand-in for the host's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /**
     * Creative and spectator are plain fields here; the game derives both from the game mode.
     */
    public boolean creative, spectator;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public boolean isCreative() { return creative; }
    @Override public boolean isSpectator() { return spectator; }
    @Override public boolean canBeSeenAsEnemy() { return !creative && super.canBeSeenAsEnemy(); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}

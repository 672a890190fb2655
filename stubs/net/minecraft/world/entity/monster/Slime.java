// Stand-in for the host's net.minecraft.world.entity.monster.Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    public void setSize(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(size, 127));
        this.bbWidth = getType().getWidth() * this.size;
        this.bbHeight = getType().getHeight() * this.size;
        // The game's Slime also scales movement speed and attack damage with size; this stub sets
        // only health.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.size * this.size);
        if (resetHealth) setHealth(getMaxHealth());
        xpReward = this.size;
    }

}

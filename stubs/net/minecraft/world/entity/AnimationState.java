// Stand-in for the host's net.minecraft.world.entity.AnimationState.
package net.minecraft.world.entity;

public class AnimationState {

    public int startTick = -1;

    public void start(int tick) { startTick = tick; }
    public void startIfStopped(int tick) { if (!isStarted()) start(tick); }
    public void stop() { startTick = -1; }
    public boolean isStarted() { return startTick != -1; }
}

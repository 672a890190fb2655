// Stand-in for the host's net.minecraft.world.level.levelgen.Beardifier.
package net.minecraft.world.level.levelgen;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

public class Beardifier implements DensityFunction {
    public final List<Rigid> rigids;

    public Beardifier(List<Rigid> rigids) {
        this.rigids = rigids;
    }


    @Override
    public double compute(DensityFunction.FunctionContext context) {
        int x = context.blockX();
        int y = context.blockY();
        int z = context.blockZ();
        double density = 0.0;
        for (Rigid rigid : this.rigids) {
            BoundingBox box = rigid.box();
            int delta = rigid.groundLevelDelta();
            int dx = Math.max(0, Math.max(box.minX() - x, x - box.maxX()));
            int dz = Math.max(0, Math.max(box.minZ() - z, z - box.maxZ()));
            int ground = box.minY() + delta;
            int aboveGround = y - ground;
            int dy = switch (rigid.terrainAdjustment()) {
                case BEARD_BOX -> Math.max(0, Math.max(ground - y, y - box.maxY()));
                case ENCAPSULATE -> Math.max(0, Math.max(box.minY() - y, y - box.maxY()));
                default -> aboveGround;
            };
            double contribution = switch (rigid.terrainAdjustment()) {
                case NONE -> 0.0;
                case BURY -> falloff(dx, dy / 2.0, dz);
                case ENCAPSULATE -> falloff(dx / 2.0, dy / 2.0, dz / 2.0) * 0.15;
                default -> (aboveGround < 0 ? 0.8 : -0.8) * falloff(dx, dy, dz);
            };
            density += contribution;
        }
        return density;
    }

    /**
     * Minecraft takes its bury and beard weights from a shorter clamped fade and a precomputed
     * kernel, and it also adds jigsaw junction terms; this stub uses one linear fade that reaches
     * zero 12 blocks from the box.
     */
    private static double falloff(double dx, double dy, double dz) {
        return Math.max(0.0, 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / 12.0);
    }

    public record Rigid(BoundingBox box, TerrainAdjustment terrainAdjustment, int groundLevelDelta) {
    }
}

// Stand-in for the host's net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public class NetherFortressPieces {
    /**
     * These weights and caps differ from Minecraft's, whose castle table also lists two more
     * corridor pieces: a straight corridor and a crossing.
     */
    public static final PieceWeight[] BRIDGE_PIECE_WEIGHTS = new PieceWeight[]{
            new PieceWeight(BridgeStraight.class, 20, 0, true), new PieceWeight(BridgeCrossing.class, 8, 4),
            new PieceWeight(RoomCrossing.class, 8, 3), new PieceWeight(StairsRoom.class, 8, 3),
            new PieceWeight(MonsterThrone.class, 4, 2), new PieceWeight(CastleEntrance.class, 4, 1)};
    public static final PieceWeight[] CASTLE_PIECE_WEIGHTS = new PieceWeight[]{
            new PieceWeight(CastleSmallCorridorRightTurnPiece.class, 10, 0, true), new PieceWeight(CastleSmallCorridorLeftTurnPiece.class, 10, 0, true),
            new PieceWeight(CastleCorridorStairsPiece.class, 8, 3, true), new PieceWeight(CastleCorridorTBalconyPiece.class, 6, 2),
            new PieceWeight(CastleStalkRoom.class, 4, 2)};

    @Nullable
    public static NetherBridgePiece findAndCreateBridgePieceFactory(PieceWeight weight, StructurePieceAccessor p, RandomSource random, int x, int y, int z, Direction o, int d) {
        Class<? extends NetherBridgePiece> pieceClass = weight.pieceClass;
        NetherBridgePiece netherBridgePiece = null;
        if (pieceClass == BridgeStraight.class) {
            netherBridgePiece = make(new BridgeStraight(d, BoundingBox.orientBox(x, y, z, -1, -3, 0, 5, 10, 19, o), o), p);
        } else if (pieceClass == BridgeCrossing.class) {
            netherBridgePiece = make(new BridgeCrossing(d, BoundingBox.orientBox(x, y, z, -8, -3, 0, 19, 10, 19, o), o), p);
        } else if (pieceClass == RoomCrossing.class) {
            netherBridgePiece = make(new RoomCrossing(d, BoundingBox.orientBox(x, y, z, -2, 0, 0, 7, 9, 7, o), o), p);
        } else if (pieceClass == StairsRoom.class) {
            netherBridgePiece = make(new StairsRoom(d, BoundingBox.orientBox(x, y, z, -2, 0, 0, 7, 11, 7, o), o), p);
        } else if (pieceClass == MonsterThrone.class) {
            netherBridgePiece = make(new MonsterThrone(d, BoundingBox.orientBox(x, y, z, -2, 0, 0, 7, 8, 9, o), o), p);
        } else if (pieceClass == CastleEntrance.class) {
            netherBridgePiece = make(new CastleEntrance(d, BoundingBox.orientBox(x, y, z, -5, -3, 0, 13, 14, 13, o), o), p);
        } else if (pieceClass == CastleSmallCorridorRightTurnPiece.class) {
            netherBridgePiece = make(new CastleSmallCorridorRightTurnPiece(d, BoundingBox.orientBox(x, y, z, -1, 0, 0, 5, 7, 5, o), o), p);
        } else if (pieceClass == CastleSmallCorridorLeftTurnPiece.class) {
            netherBridgePiece = make(new CastleSmallCorridorLeftTurnPiece(d, BoundingBox.orientBox(x, y, z, -1, 0, 0, 5, 7, 5, o), o), p);
        } else if (pieceClass == CastleCorridorStairsPiece.class) {
            netherBridgePiece = make(new CastleCorridorStairsPiece(d, BoundingBox.orientBox(x, y, z, -1, -7, 0, 5, 14, 10, o), o), p);
        } else if (pieceClass == CastleCorridorTBalconyPiece.class) {
            netherBridgePiece = make(new CastleCorridorTBalconyPiece(d, BoundingBox.orientBox(x, y, z, -3, 0, 0, 9, 7, 9, o), o), p);
        } else if (pieceClass == CastleStalkRoom.class) {
            netherBridgePiece = make(new CastleStalkRoom(d, BoundingBox.orientBox(x, y, z, -5, -3, 0, 13, 14, 13, o), o), p);
        }
        return netherBridgePiece;
    }

    @Nullable
    private static NetherBridgePiece make(NetherBridgePiece piece, StructurePieceAccessor pieces) {
        return NetherBridgePiece.isOkBox(piece.getBoundingBox()) && pieces.findCollisionPiece(piece.getBoundingBox()) == null ? piece : null;
    }

    public static class PieceWeight {
        public final Class<? extends NetherBridgePiece> pieceClass;
        public final int weight;
        public int placeCount;
        public final int maxPlaceCount;
        public final boolean allowInRow;

        public PieceWeight(Class<? extends NetherBridgePiece> pieceClass, int weight, int maxPlaceCount, boolean allowInRow) {
            this.pieceClass = pieceClass;
            this.weight = weight;
            this.maxPlaceCount = maxPlaceCount;
            this.allowInRow = allowInRow;
        }

        public PieceWeight(Class<? extends NetherBridgePiece> pieceClass, int weight, int maxPlaceCount) {
            this(pieceClass, weight, maxPlaceCount, false);
        }

        public boolean isValid() {
            return this.maxPlaceCount == 0 || this.placeCount < this.maxPlaceCount;
        }
    }

    public abstract static class NetherBridgePiece extends StructurePiece {
        protected NetherBridgePiece(StructurePieceType type, int genDepth, BoundingBox box) {
            super(type, genDepth, box);
        }

        /**
         * Pieces built this way carry a null type, unlike Minecraft, where each piece is given its
         * own StructurePieceType.
         */
        protected NetherBridgePiece(int genDepth, BoundingBox box, Direction orientation) {
            super(null, genDepth, box);
            this.setOrientation(orientation);
        }

        public NetherBridgePiece(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        public static boolean isOkBox(BoundingBox box) {
            return box != null && box.minY() > 10;
        }

        /**
         * When a spot is more than 112 blocks from the start piece, or no weighted piece fits,
         * Minecraft adds a bridge end filler piece instead of returning null.
         */
        @Nullable
        public StructurePiece generateAndAddPiece(StartPiece start, StructurePieceAccessor pieces, RandomSource random, int x, int y, int z, Direction orientation, int genDepth, boolean castlePiece) {
            BoundingBox startBox = start.getBoundingBox();
            if (genDepth > 30 || Math.abs(x - startBox.minX()) > 112 || Math.abs(z - startBox.minZ()) > 112) return null;
            List<PieceWeight> weights = castlePiece ? start.availableCastlePieces : start.availableBridgePieces;
            int total = 0;
            for (PieceWeight w : weights) total += w.weight;
            // Minecraft stops rolling once every capped piece in the list is used up. After a
            // candidate fails to fit, it also keeps trying the later weights for the same roll,
            // where this loop gives up on that roll.
            for (int attempt = 0; attempt < 5 && total > 0; attempt++) {
                int roll = random.nextInt(total);
                for (PieceWeight w : weights) {
                    roll -= w.weight;
                    if (roll >= 0) continue;
                    if (w == start.previousPiece && !w.allowInRow) break;
                    NetherBridgePiece piece = findAndCreateBridgePieceFactory(w, pieces, random, x, y, z, orientation, genDepth + 1);
                    if (piece == null) break;
                    w.placeCount++;
                    start.previousPiece = w;
                    if (!w.isValid()) weights.remove(w);
                    pieces.addPiece(piece);
                    start.pendingChildren.add(piece);
                    return piece;
                }
            }
            return null;
        }

        @Nullable
        public StructurePiece generateChildForward(StartPiece start, StructurePieceAccessor pieces, RandomSource random, int offsetX, int offsetY, boolean castlePiece) {
            Direction o = this.getOrientation();
            return o == null ? null : this.child(start, pieces, random, o, offsetX, offsetY, castlePiece);
        }

        @Nullable
        public StructurePiece generateChildLeft(StartPiece start, StructurePieceAccessor pieces, RandomSource random, int offsetY, int offsetXZ, boolean castlePiece) {
            Direction o = this.getOrientation();
            return o == null ? null : this.child(start, pieces, random, o == Direction.NORTH || o == Direction.SOUTH ? Direction.WEST : Direction.NORTH, offsetXZ, offsetY, castlePiece);
        }

        @Nullable
        public StructurePiece generateChildRight(StartPiece start, StructurePieceAccessor pieces, RandomSource random, int offsetY, int offsetXZ, boolean castlePiece) {
            Direction o = this.getOrientation();
            return o == null ? null : this.child(start, pieces, random, o == Direction.NORTH || o == Direction.SOUTH ? Direction.EAST : Direction.SOUTH, offsetXZ, offsetY, castlePiece);
        }

        @Nullable
        private StructurePiece child(StartPiece start, StructurePieceAccessor pieces, RandomSource random, Direction dir, int along, int up, boolean castlePiece) {
            BoundingBox b = this.boundingBox;
            int x = dir == Direction.WEST ? b.minX() - 1 : dir == Direction.EAST ? b.maxX() + 1 : b.minX() + along;
            int z = dir == Direction.NORTH ? b.minZ() - 1 : dir == Direction.SOUTH ? b.maxZ() + 1 : b.minZ() + along;
            return this.generateAndAddPiece(start, pieces, random, x, b.minY() + up, z, dir, this.genDepth, castlePiece);
        }

        /**
         * Each piece here draws the same plain shell: a brick floor, air above it and brick
         * pillars run down under the four floor corners. In Minecraft, each piece builds its own
         * walls, fences, stairs and features.
         */
        protected void plainBody(WorldGenLevel level, BoundingBox box) {
            Direction o = this.getOrientation();
            boolean turned = o == Direction.WEST || o == Direction.EAST;
            int w = (turned ? this.boundingBox.getZSpan() : this.boundingBox.getXSpan()) - 1;
            int d = (turned ? this.boundingBox.getXSpan() : this.boundingBox.getZSpan()) - 1;
            BlockState bricks = Blocks.NETHER_BRICKS.defaultBlockState();
            this.generateBox(level, box, 0, 0, 0, w, 0, d, bricks, bricks, false);
            this.generateBox(level, box, 0, 1, 0, w, this.boundingBox.getYSpan() - 1, d, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            for (int x = 0; x <= w; x += w) {
                for (int z = 0; z <= d; z += d) this.fillColumnDown(level, bricks, x, -1, z, box);
            }
        }
    }

    public static class BridgeStraight extends NetherBridgePiece {
        public BridgeStraight(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 1, 3, false);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class BridgeCrossing extends NetherBridgePiece {
        public BridgeCrossing(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        protected BridgeCrossing(int x, int z, Direction o) {
            super(0, StructurePiece.makeBoundingBox(x, 64, z, o, 19, 10, 19), o);
        }

        protected BridgeCrossing(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 8, 3, false);
            this.generateChildLeft((StartPiece) s, a, r, 3, 8, false);
            this.generateChildRight((StartPiece) s, a, r, 3, 8, false);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class StartPiece extends BridgeCrossing {
        @Nullable
        public PieceWeight previousPiece;
        public List<PieceWeight> availableBridgePieces = new ArrayList<>();
        public List<PieceWeight> availableCastlePieces = new ArrayList<>();
        public final List<StructurePiece> pendingChildren = new ArrayList<>();

        public StartPiece(RandomSource random, int x, int z) {
            super(x, z, getRandomHorizontalDirection(random));
            for (PieceWeight w : BRIDGE_PIECE_WEIGHTS) {
                w.placeCount = 0;
                this.availableBridgePieces.add(w);
            }
            for (PieceWeight w : CASTLE_PIECE_WEIGHTS) {
                w.placeCount = 0;
                this.availableCastlePieces.add(w);
            }
        }

        public StartPiece(CompoundTag tag) {
            super(null, tag);
        }
    }

    public static class RoomCrossing extends NetherBridgePiece {
        public RoomCrossing(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 2, 0, false);
            this.generateChildLeft((StartPiece) s, a, r, 0, 2, false);
            this.generateChildRight((StartPiece) s, a, r, 0, 2, false);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class StairsRoom extends NetherBridgePiece {
        public StairsRoom(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildRight((StartPiece) s, a, r, 6, 2, false);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class MonsterThrone extends NetherBridgePiece {
        public MonsterThrone(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleEntrance extends NetherBridgePiece {
        public CastleEntrance(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 5, 3, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleSmallCorridorLeftTurnPiece extends NetherBridgePiece {
        public CastleSmallCorridorLeftTurnPiece(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildLeft((StartPiece) s, a, r, 0, 1, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleSmallCorridorRightTurnPiece extends NetherBridgePiece {
        public CastleSmallCorridorRightTurnPiece(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildRight((StartPiece) s, a, r, 0, 1, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleCorridorTBalconyPiece extends NetherBridgePiece {
        public CastleCorridorTBalconyPiece(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        /**
         * Minecraft uses a side offset of 5 for west or north facing and 1 otherwise. It also
         * makes each side a castle piece with a seven in eight chance, where this stub always uses
         * 3 and castle pieces.
         */
        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildLeft((StartPiece) s, a, r, 0, 3, true);
            this.generateChildRight((StartPiece) s, a, r, 0, 3, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleCorridorStairsPiece extends NetherBridgePiece {
        public CastleCorridorStairsPiece(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 1, 0, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }

    public static class CastleStalkRoom extends NetherBridgePiece {
        public CastleStalkRoom(int d, BoundingBox box, Direction o) {
            super(d, box, o);
        }

        @Override
        public void addChildren(StructurePiece s, StructurePieceAccessor a, RandomSource r) {
            this.generateChildForward((StartPiece) s, a, r, 5, 3, true);
            this.generateChildForward((StartPiece) s, a, r, 5, 11, true);
        }

        @Override
        public void postProcess(WorldGenLevel l, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox box, ChunkPos c, BlockPos p) { this.plainBody(l, box); }
    }
}

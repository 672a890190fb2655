// Stand-in for the host's net.neoforged.neoforge.common.world.ModifiableStructureInfo.
package net.neoforged.neoforge.common.world;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModifiableStructureInfo {
    private final StructureInfo originalStructureInfo;
    @Nullable
    private StructureInfo modifiedStructureInfo;

    public ModifiableStructureInfo(StructureInfo originalStructureInfo) {
        this.originalStructureInfo = originalStructureInfo;
    }

    public StructureInfo get() {
        return this.modifiedStructureInfo == null ? this.originalStructureInfo : this.modifiedStructureInfo;
    }

    public void applyStructureModifications(Holder<Structure> structure, List<StructureModifier> modifiers) {
        StructureInfo.Builder builder = StructureInfo.Builder.copyOf(this.originalStructureInfo);
        for (StructureModifier.Phase phase : StructureModifier.Phase.values()) {
            for (StructureModifier modifier : modifiers) modifier.modify(structure, phase, builder);
        }
        this.modifiedStructureInfo = builder.build();
    }

    public record StructureInfo(Structure.StructureSettings structureSettings) {
        public static class Builder {
            private final StructureSettingsBuilder structureSettings;

            private Builder(StructureSettingsBuilder structureSettings) {
                this.structureSettings = structureSettings;
            }

            public static Builder copyOf(StructureInfo original) {
                return new Builder(StructureSettingsBuilder.copyOf(original.structureSettings()));
            }

            public StructureSettingsBuilder getStructureSettings() {
                return this.structureSettings;
            }

            public StructureInfo build() {
                return new StructureInfo(this.structureSettings.build());
            }
        }
    }
}

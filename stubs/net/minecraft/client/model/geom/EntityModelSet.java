// Stand-in for the host's net.minecraft.client.model.geom.EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {

    /**
     * Filled by hand; the game loads it on reload.
     */
    public final Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}

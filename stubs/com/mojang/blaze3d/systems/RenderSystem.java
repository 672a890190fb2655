// Stand-in for the host's com.mojang.blaze3d.systems.RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.shaders.FogShape;

public class RenderSystem {
    public static float shaderFogStart, shaderFogEnd;
    public static FogShape shaderFogShape = FogShape.SPHERE;

    /**
     * Stores only; the game asserts its render thread.
     */
    public static void setShaderFogStart(float start) { shaderFogStart = start; }
    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
    public static void setShaderFogShape(FogShape shape) { shaderFogShape = shape; }
}

// Stand-in for Minecraft's render pipelines: named only, nothing is rendered
package net.minecraft.client.renderer;

public class RenderPipelines {
    /**
     * A string here, not a RenderPipeline as in Minecraft.
     */
    public static final String GUI_TEXTURED = "gui_textured";
}

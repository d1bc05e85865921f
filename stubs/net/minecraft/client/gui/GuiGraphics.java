// Stand-in for Minecraft's GuiGraphics: records each sprite drawn instead of rendering it
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    public record Draw(Identifier sprite, int x, int y, int width, int height, int color, int[] scissor) {}

    private final int width;
    private final int height;
    private int[] scissor;
    public final List<Draw> draws = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        blitSprite(pipeline, sprite, x, y, width, height, -1);
    }

    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        draws.add(new Draw(sprite, x, y, width, height, color, scissor));
    }

    /**
     * Replaces any earlier scissor, whereas Minecraft's GuiGraphics keeps a stack in which
     * disableScissor restores the one before.
     */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        scissor = new int[] {minX, minY, maxX, maxY};
    }

    public void disableScissor() {
        scissor = null;
    }
}

// Stand-in for NeoForge's screen events
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Unlike NeoForge's Opening, this one cannot be cancelled.
     */
    public static class Opening extends ScreenEvent {
        public Opening(Screen screen) {
            super(screen);
        }
    }
}

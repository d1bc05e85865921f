package deus.hungerreminder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Sounds {
    // Creation of a DeferredRegister for the mod's sound events
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, HungerReminder.MODID);
    // Registration to the DeferredRegister (HUNGER_ALERT remains a reference to the SoundEvent)
    public static final Holder<SoundEvent> HUNGER_ALERT =
            SOUND_EVENTS.register("hunger_alert", SoundEvent::createVariableRangeEvent); // Note variable range
    // Registration to the DeferredRegister (PANIC_ALERT remains a reference to the SoundEvent)
    public static final Holder<SoundEvent> PANIC_ALERT =
            SOUND_EVENTS.register("panic_alert", SoundEvent::createVariableRangeEvent); // Note variable range

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}

// Stand-in for NeoForge's DeferredRegister: entries made in the registry when it is registered on the mod bus
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<Identifier, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public DeferredHolder<T> register(String name, Function<Identifier, ? extends T> factory) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        entries.put(id, factory);
        return new DeferredHolder<>(registry, id);
    }

    // The game makes the entries when the bus fires its registry event; here it is at once
    public void register(IEventBus bus) {
        entries.forEach((id, factory) -> Registry.register(registry, id, factory.apply(id)));
    }
}

// Stand-in for NeoForge's DeferredHolder: a registry entry that exists once its register has run
package net.neoforged.neoforge.registries;

import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<T> implements Holder<T> {
    private final Registry<T> registry;
    private final Identifier id;

    DeferredHolder(Registry<T> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public T value() {
        return Objects.requireNonNull(registry.getValue(id), () -> "Registry entry not present: " + id);
    }
}

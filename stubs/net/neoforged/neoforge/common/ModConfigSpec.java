// Stand-in for NeoForge's ModConfigSpec: a config's entries, their values read from its TOML file with night-config
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    // An entry missing, of the wrong type or out of range keeps its default; the file is then written back whole
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(loaded.get(value.path))) {
                loaded.set(value.path, value.defaultValue);
            }
            loaded.setComment(value.path, value.comment);
        }
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;
        private String translation;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder translation(String translation) {
            this.translation = translation;
            return this;
        }

        /**
         * Adds the whole string as one level, while NeoForge's push splits a dotted path such as
         * "a.b" into two levels.
         */
        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.removeLast();
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(this, name, defaultValue);
            values.add(value);
            return value;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(this, name, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        public final List<String> path;
        public final String comment;
        public final String translation;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private ModConfigSpec spec;

        // Takes the comment and translation key given to the builder just before
        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> valid) {
            List<String> path = new ArrayList<>(builder.currentPath);
            path.add(name);
            this.path = List.copyOf(path);
            this.comment = builder.comment;
            this.translation = builder.translation;
            this.defaultValue = defaultValue;
            this.valid = valid;
            builder.comment = null;
            builder.translation = null;
        }

        private CommentedFileConfig config() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return spec.config;
        }

        /**
         * Reads the loaded config on each call, while NeoForge's ConfigValue caches the value
         * until the config is reloaded.
         */
        public T get() {
            return config().get(path);
        }

        public void set(T value) {
            config().set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(Builder builder, String name, boolean defaultValue) {
            super(builder, name, defaultValue, Boolean.class::isInstance);
        }

        @Override
        public boolean getAsBoolean() {
            return get();
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(Builder builder, String name, int defaultValue, int min, int max) {
            super(builder, name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        @Override
        public int getAsInt() {
            return get();
        }
    }
}

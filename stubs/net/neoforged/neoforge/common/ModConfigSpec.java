// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    // The stand-in keeps the values alone: no paths, comments or files
    public static class Builder {
        public Builder comment(String... comment) { return this; }
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }

        /**
         * Ignores min and max, unlike NeoForge, which corrects out-of-range values.
         */
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue);
        }

        /**
         * Ignores the validator, which NeoForge uses to check elements.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(defaultValue);
        }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        public ConfigValue(T defaultValue) { this.value = defaultValue; }
        @Override public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        public DoubleValue(double defaultValue) { super(defaultValue); }
    }
}

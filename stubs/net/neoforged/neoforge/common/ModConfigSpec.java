// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    public final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) { return this; }

        /**
         * min and max are neither stored nor checked.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return define(path, new IntValue(), defaultValue); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return define(path, new DoubleValue(), defaultValue); }

        private <T, V extends ConfigValue<T>> V define(String path, V value, T defaultValue) {
            value.set(defaultValue);
            spec.values.put(path, value);
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        /**
         * Returns the default at once; NeoForge's get throws before the config is loaded.
         */
        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        public int getAsInt() { return get(); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}

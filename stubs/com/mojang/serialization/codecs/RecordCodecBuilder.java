// Stand-in for DataFixerUpper's RecordCodecBuilder, decoding six fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import kotlin.jvm.functions.Function6;

import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Handles exactly six fields through a BiFunction; DataFixerUpper has products for up to
         * sixteen.
         */
        public <A, B, C, D, E, F> BiFunction<Instance<O>, Function6<A, B, C, D, E, F, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a,
                RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return (instance, factory) -> json -> factory.invoke(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json),
                    d.codec.decode(json), e.codec.decode(json), f.codec.decode(json));
        }
    }
}

// Stand-in for DataFixerUpper's Codec, so the mod runs here.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.function.Function;

public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	// a codec from a pair of functions to and from the format's value (NBT here); failures become errors
	static <A> Codec<A> of(Function<A, ?> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			@SuppressWarnings("unchecked")
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
				try { return DataResult.success((T) encoder.apply(input)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e.getMessage())); }
			}
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				try { return DataResult.success(Pair.of(decoder.apply(input), input)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e.getMessage())); }
			}
		};
	}
	// for configs without data (e.g. DefaultFeatureConfig)
	static <A> Codec<A> unit(A value) { return of(a -> new net.minecraft.class_2487(), o -> value); }
}

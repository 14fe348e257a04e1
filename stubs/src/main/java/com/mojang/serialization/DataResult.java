// Stand-in for DataFixerUpper's DataResult, so the mod runs here.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

public final class DataResult<R> {
	private final R value;
	private final String error;
	private DataResult(R value, String error) { this.value = value; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }
	public Optional<R> result() { return Optional.ofNullable(value); }
	/**
	 * allowPartial is ignored, so errors always throw; the library may return partial results.
	 */
	public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
		if (error == null) return value;
		onError.accept(error);
		throw new RuntimeException(error);
	}
}

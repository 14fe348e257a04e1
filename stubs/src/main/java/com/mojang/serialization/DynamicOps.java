// Stand-in for DataFixerUpper's DynamicOps, so the mod runs here.
package com.mojang.serialization;

// marker: the stand-in's only format is NBT (class_2509)
public interface DynamicOps<T> {}

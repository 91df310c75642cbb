// Stand-in for Minecraft's registry: ids and values in two maps.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        }
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Optional<Holder<T>> getHolder(ResourceKey<T> key) {
        // A new holder each call; Minecraft returns the entry's own reference holder.
        return Optional.ofNullable(byId.get(key.location())).map(Holder::new);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}

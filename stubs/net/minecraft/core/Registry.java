// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        // A repeated id overwrites, unlike Minecraft, which throws.
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    /**
     * Unknown ids give null, unlike Minecraft's defaulted registries, which return their default
     * entry.
     */
    public T get(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Holder<T> wrapAsHolder(T value) { return Holder.direct(value); }
}

// Stand-in for Minecraft 1.21.1.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // Accepts any text, unlike Minecraft, which throws on characters not valid in an id.
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    // null unless the text is a valid "namespace:path", or a bare path
    public static ResourceLocation tryParse(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 1 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]*")
                ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public int compareTo(ResourceLocation other) {
        int byPath = getPath.compareTo(other.getPath);
        return byPath != 0 ? byPath : getNamespace.compareTo(other.getNamespace);
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}

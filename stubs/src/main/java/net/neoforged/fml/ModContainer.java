// Stand-in for FML's mod container: the mod's info as read from its metadata.
package net.neoforged.fml;

public record ModContainer(ModInfo getModInfo) {
    public record ModInfo(String getVersion) {
    }
}

// Stand-in for KubeJS's KubeJSPlugin.
package dev.latvian.mods.kubejs.plugin;

public interface KubeJSPlugin {
    void registerEvents(dev.latvian.mods.kubejs.event.EventGroupRegistry registry);
}

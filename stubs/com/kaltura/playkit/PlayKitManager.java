// Stand-in for com.kaltura.playkit.PlayKitManager (Kaltura Playkit, not served by any registry): registers plugin
// factories and loads a player. The player it loads renders nothing (see RendererlessPlayer).
package com.kaltura.playkit;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayKitManager {

    /** The registered plugin factories by name. */
    public static final Map<String, String> registeredPlugins = new LinkedHashMap<>();

    private PlayKitManager() {
    }

    public static void registerPlugins(Context context, String... pluginNames) {
        for (String name : pluginNames) registeredPlugins.put(name, name);
    }

    /** A player with the configurations of the named plugins; a plugin that was not registered is skipped. */
    public static Player loadPlayer(Context context, Map<String, Object> pluginConfigs) {
        RendererlessPlayer player = new RendererlessPlayer(context);
        for (Map.Entry<String, Object> e : pluginConfigs.entrySet()) {
            if (registeredPlugins.containsKey(e.getKey())) player.updatePluginConfig(e.getKey(), e.getValue());
        }
        return player;
    }
}

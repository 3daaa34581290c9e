package com.cyrotec.app.router.ymtinternal;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.dynamicload.entity.PluginPackage;

import java.util.Map;

/**
 * Sends an action by name to the router of a loaded plug-in.
 */
public class YmtActionRouter {

    /** The plug-in's answer, or STATUS_NO_PLUGIN when no loaded plug-in has that package. */
    public static ActionReturn route(String pluginPackageName, String actionName, Map<String, String> params) {
        PluginPackage plugin = PluginManager.getInstance().getPlugin(pluginPackageName);
        // A loaded plug-in without an action router is answered the same as a missing plug-in.
        if (plugin == null || plugin.getActionRouter() == null) {
            // Only status is set; the answer's other fields keep their defaults.
            ActionReturn notFound = new ActionReturn();
            notFound.status = ActionReturn.STATUS_NO_PLUGIN;
            return notFound;
        }
        return plugin.getActionRouter().handleAction(actionName, params);
    }
}

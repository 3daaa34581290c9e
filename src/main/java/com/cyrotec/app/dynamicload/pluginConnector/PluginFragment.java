package com.cyrotec.app.dynamicload.pluginConnector;

import androidx.fragment.app.Fragment;

/**
 * A plug-in's fragment.
 */
public class PluginFragment extends Fragment {
}

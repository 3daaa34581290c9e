/*
 * Keeps one eagerly built preferences object, reached through getInstance, that wraps a
 * preferences store opened in init.
 */
package com.cyrotec.app.mass.user;

import android.content.Context;

import com.cyrotec.app.plugin.common.YmtPluginPrefrences;
import com.cyrotec.app.plugin.common.util.RxPrefrences;

public class CommonLibraryPrefrences extends YmtPluginPrefrences{


    private RxPrefrences prefs;

    private static CommonLibraryPrefrences instance = new CommonLibraryPrefrences();

    private CommonLibraryPrefrences(){

    }

    public static CommonLibraryPrefrences getInstance(){
        return instance;
    }

    private static final String userGuideConfigName = "UserGuideConfig";

    public void init(Context context){
        // The store is named after the runtime class name, and prefs stays null until init has
        // run.
        prefs = RxPrefrences.create(getClass().getName());
    }
}

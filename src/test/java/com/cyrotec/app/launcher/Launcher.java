package com.cyrotec.app.launcher;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Does the host app's part under Robolectric: starts the server replacement, lets Robolectric create
 * the plug-in's application from the manifest, then opens a screen or sends a router action.
 *
 * <pre>
 * screen CLASS [key=value ...]   an activity of the plug-in, with string extras
 * action NAME [key=value ...]    an action of PluginActionRouter, with its parameters
 * intent ACTION [key=value ...]  an intent action of PluginActionRouter, with its extras
 *                                (key:int=N an int, key:long[]=N,N,... a long array)
 * </pre>
 * It prints the screen's visible texts (or the action's return and the events posted) and saves a
 * screenshot to the file the system property launcher.png names (the pom: the build dir's launcher.png).
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        // Exits with 2 on bad usage, apart from 1, which means the run failed.
        if (args.length < 2 || !("screen".equals(args[0]) || "action".equals(args[0]) || "intent".equals(args[0]))) {
            System.err.println("usage: screen CLASS [key=value ...] | action NAME [key=value ...] | intent ACTION [key=value ...]");
            System.exit(2);
        }
        // Port 0 unless cyrotec.server.port names one; 0 takes any free port.
        BackendServer server = BackendServer.start(Integer.getInteger("cyrotec.server.port", 0));
        System.setProperty(API.BASE_URL_PROPERTY, server.getBaseUrl());
        // JUnitCore passes no arguments, so they travel newline-joined in a property and
        // LauncherRun splits them back. An argument containing a newline would be split in two.
        System.setProperty(LauncherRun.ARGS, String.join("\n", args));
        Result result = new JUnitCore().run(LauncherRun.class);
        // Stopped before the exit, which skips any later cleanup.
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

/*
 * Gives the chat SDK access to the host app through one shared instance. Its three providers are
 * created once with the holder and are reached through getInstance, and each method hands straight
 * on to an app class: the app object and the page it has on screen, loggers that attach a fixed
 * tag to every record, and JSON conversion.
 */
package com.cyrotec.app.sdk.chat.base.ymtinternal;

import com.cyrotec.app.internet.stag.IStagPage;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.sdk.chat.base.logger.ILogger;
import com.cyrotec.app.util.JsonHelper;

/**
 * What the chat SDK takes from the app it runs in: the app (its main handler and the page on
 * screen), tagged loggers, and JSON conversion. It hands on to the app's own classes.
 */
public class YmtBaseChatSdkHolder {
    private static final YmtBaseChatSdkHolder INSTANCE = new YmtBaseChatSdkHolder();
    private final AppProvider appProvider = new AppProvider();
    private final LoggerFactory loggerFactory = new LoggerFactory();
    private final ToolsProvider toolsProvider = new ToolsProvider();

    public static YmtBaseChatSdkHolder getInstance() {
        return INSTANCE;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }

    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    public ToolsProvider getToolsProvider() {
        return toolsProvider;
    }

    public static class AppProvider {
        public YMTSupportApp getApp() {
            return YMTSupportApp.getApp();
        }

        public IStagPage getCurrentStagPage() {
            return getApp().getCurrentStagPage();
        }
    }

    public static class LoggerFactory {
        /**
         * Each call builds a new logger that captures tag. d and localI pass the tag as the log
         * tag, while loggerTraceW joins it to the trace text, so the tag "Chat" with the message
         * "sent" traces as "Chat sent", with the details passed on unchanged.
         */
        public ILogger getLogger(final String tag) {
            return new ILogger() {
                @Override
                public void d(String message) {
                    LogUtil.d(tag, message);
                }

                @Override
                public void localI(String message) {
                    LogUtil.i(tag, message);
                }

                @Override
                public void loggerTraceW(String message, String... details) {
                    Trace.d(tag + " " + message, details);
                }
            };
        }
    }

    public static class ToolsProvider {
        public String obj2json(Object object) {
            return JsonHelper.toJson(object);
        }

        /**
         * The result is typed as Object, so the caller casts it to type itself.
         */
        public Object json2obj(String json, Class<?> type) {
            return JsonHelper.fromJson(json, type);
        }
    }
}

package com.cyrotec.app.mass.user.util;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Text files in the app's private files folder. */
public final class FilePersistenceUtil {
    private FilePersistenceUtil() {
    }

    public static void writeFile(String content, String fileName) {
        try {
            // Replaces any earlier content of the file. content must not be null: getBytes would
            // throw, and only IOException is caught.
            Files.write(file(fileName).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            LocalLog.log(e, "com/cyrotec/app/mass/user/util/FilePersistenceUtil");
        }
    }

    /** The file's text, or null when it cannot be read. */
    public static String readFile(String fileName) {
        try {
            // A missing file is an IOException too, so it also yields null.
            return new String(Files.readAllBytes(file(fileName).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user/util/FilePersistenceUtil");
            return null;
        }
    }

    private static File file(String fileName) {
        return new File(BaseYMTApp.getContext().getFilesDir(), fileName);
    }
}

package com.cyrotec.app.plugin.common.api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the file an upload request posts: a plain path or a file:// URI. A missing or unreadable
 * file gives an empty body, which the server refuses.
 */
final class UploadFiles {
    private UploadFiles() {
    }

    static byte[] read(String path) {
        if (path == null) {
            return new byte[0];
        }
        try {
            return Files.readAllBytes(new File(path.startsWith("file://") ? path.substring(7) : path).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}

/*
 * Tests YmtDownLoad against an in-process HTTP server on loopback. The server is started on a free
 * port before each test and stopped after it. download() turns the task's asynchronous listener
 * callbacks into a CompletableFuture, so the test thread waits up to 10 s for whichever outcome
 * fires first. One test checks that a full body lands byte for byte at a path whose folder does
 * not exist yet. The other checks that a 404 reports an error and leaves neither the file nor a
 * ".part" file.
 */
package com.cyrotec.app.lib.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice and video downloads: a file from a local HTTP server, and a missing one. */
@RunWith(RobolectricTestRunner.class)
public class YmtDownLoadTest {
    /**
     * A fresh directory for each test, deleted afterwards, so files from one test never satisfy
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled with the low byte of each index, a pattern that repeats every 256 bytes, so a
     * truncated or shifted body fails the array comparison.
     */
    private final byte[] voice = new byte[20000];
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < voice.length; i++) {
            voice[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.amr", exchange -> {
            // Sending the exact length as Content-Length lets the client report a total of 20000.
            exchange.sendResponseHeaders(200, voice.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(voice);
            }
        });
        server.createContext("/missing.amr", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private String download(String url, File file) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        // The calls are chained as create, setPath, setListener and then startTask; the returned
        // id must be positive.
        int id = YmtDownLoad.getInstance().create(url, 3).setPath(file.getPath()).setListener(new FileDownloadListener() {
            @Override
            public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void completed(DownloadTask task, int soFarBytes, int totalBytes) {
                // Only the first complete() takes effect, so a later callback cannot change the
                // recorded outcome.
                result.complete("completed " + soFarBytes + "/" + totalBytes);
            }

            @Override
            public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                result.complete("paused");
            }

            @Override
            public void error(DownloadTask task, Throwable e, int soFarBytes) {
                result.complete("error " + e.getMessage());
            }
        }).startTask();
        assertTrue(id > 0);
        // Throws TimeoutException, failing the test, if no callback arrives within 10 s.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void downloadsTheBodyToThePathMakingItsFolder() throws Exception {
        // The "voice" folder does not exist yet, so the download itself must create it.
        File file = new File(folder.getRoot(), "voice/123.amr");
        assertEquals("completed 20000/20000", download(url("/voice.amr"), file));
        assertArrayEquals(voice, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedResponseReportsAnErrorAndLeavesNoFile() throws Exception {
        File file = new File(folder.getRoot(), "missing.amr");
        // Only the start of the message is fixed: "error HTTP 404".
        assertTrue(download(url("/missing.amr"), file).startsWith("error HTTP 404"));
        assertFalse(file.exists());
        // Besides the target, no ".part" file may remain next to it after the failure.
        assertFalse(new File(file.getPath() + ".part").exists());
    }
}

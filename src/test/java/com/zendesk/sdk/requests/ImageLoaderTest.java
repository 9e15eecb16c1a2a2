/*
 * Runs ImageLoader against a small local HTTP server that serves one red 4x4 PNG at /a.png and a
 * 404 elsewhere, counting each request it serves. Each test stores images through a real Belvedere
 * in the app's cache and collects the callback's answer into a one-element array, which Wait
 * polls. The tests pin four things: the stored name is id-fileName, a stored file is not
 * downloaded again, a non-image type and a failed download give their error reasons, and a held
 * download still answers after another starts.
 */
package com.zendesk.sdk.requests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;
import com.zendesk.belvedere.Belvedere;
import com.zendesk.sdk.Wait;
import com.zendesk.sdk.model.request.Attachment;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    /**
     * These are compared with the first eight bytes of the stored file to check that the image
     * bytes themselves were stored.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicInteger downloads = new AtomicInteger();
    private HttpServer server;
    /**
     * A latch of zero lets every response go out at once, and a test swaps in a latch of one to
     * hold the server until it counts down. The field is volatile so the server thread sees the
     * new latch.
     */
    private volatile CountDownLatch held = new CountDownLatch(0);

    @Before
    public void serveAnImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

        // Port 0 asks for any free port on the loopback address, and attachment reads that port
        // back to build URLs.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getPath drops the query, so /a.png?first and /a.png?second are both served the
            // image.
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            downloads.incrementAndGet();
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(out);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private Attachment attachment(long id, String fileName, String contentType, String path) {
        Attachment attachment = new Attachment();
        attachment.mId = id;
        attachment.mFileName = fileName;
        attachment.mContentType = contentType;
        attachment.mContentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return attachment;
    }

    /** @return the Uri handed to onSuccess, or the reason handed to onError */
    private Object load(Attachment attachment, Belvedere belvedere) {
        Object[] answer = start(attachment, belvedere);
        Wait.until(() -> answer[0] != null);
        return answer[0];
    }

    private Object[] start(Attachment attachment, Belvedere belvedere) {
        // The array lets the anonymous callback hand its answer back to the test.
        Object[] answer = new Object[1];
        ImageLoader.INSTANCE.loadAndShowImage(attachment, app, new ZendeskCallback<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                answer[0] = uri;
            }

            @Override
            public void onError(ErrorResponse error) {
                answer[0] = error.getReason();
            }
        }, belvedere);
        return answer;
    }

    @Test
    public void storesTheImageAndHandsBackItsUri() throws Exception {
        Belvedere belvedere = new Belvedere(app);

        Object uri = load(attachment(12, "a.png", "image/png", "/a.png"), belvedere);

        // Attachment 12 named a.png is expected in the Belvedere folder as 12-a.png.
        File stored = new File(new File(app.getCacheDir(), Belvedere.DIRECTORY), "12-a.png");
        assertEquals(Uri.fromFile(stored), uri);
        byte[] bytes = Files.readAllBytes(stored.toPath());
        assertTrue(bytes.length > PNG_SIGNATURE.length);
        assertArrayEquals(PNG_SIGNATURE, Arrays.copyOf(bytes, PNG_SIGNATURE.length));
        assertEquals(1, downloads.get());

        // The id and name are the same as before, so the stored file is reused and downloads stays
        // at 1.
        assertEquals("a stored file is not loaded again", uri, load(attachment(12, "a.png", "image/png", "/a.png"), belvedere));
        assertEquals(1, downloads.get());

        // Attachment 13 points at a real image but is typed text/plain, so the type alone decides
        // the refusal.
        assertEquals("attachment is not an image", load(attachment(13, "a.txt", "text/plain", "/a.png"), belvedere));
        assertEquals("Error loading attachment", load(attachment(14, "b.png", "image/png", "/missing.png"), belvedere));
    }

    @Test
    public void aPendingDownloadStillAnswersWhenAnotherStarts() {
        Belvedere belvedere = new Belvedere(app);
        held = new CountDownLatch(1);

        Object[] first = start(attachment(20, "first.png", "image/png", "/a.png?first"), belvedere);
        Object[] second = start(attachment(21, "second.png", "image/png", "/a.png?second"), belvedere);
        // The latch holds both downloads while garbage collection runs, so the first must still
        // answer even though a second load has started since.
        System.gc();
        held.countDown();

        Wait.until(() -> first[0] != null && second[0] != null);
        assertEquals(Uri.fromFile(new File(new File(app.getCacheDir(), Belvedere.DIRECTORY), "20-first.png")), first[0]);
    }
}

/*
 * Builds a sample run: it posts two requests to a local SupportServer through RequestProvider,
 * then opens RequestActivity from a plain host activity. It prints each adapter row and renders
 * the whole window into a PNG file.
 */
package com.zendesk.sdk.requests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import com.zendesk.sdk.Wait;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.sdk.network.impl.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import supportserver.SupportServer;

/**
 * The start: a host app's part, under Robolectric. Run it with the README's example command; it
 * prints the rows of the request list and writes target/request-list.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestListExample {

    @Test
    public void run() throws Exception {
        SupportServer server = new SupportServer();
        ZendeskConfig.INSTANCE.mZendeskUrl = server.url();
        ZendeskConfig.INSTANCE.mIdentity = "ada@example.com";

        // The atomic counter lets the wait condition see increments made in the callbacks,
        // whatever thread runs them.
        AtomicInteger sent = new AtomicInteger();
        for (String description : new String[] {"My order has not arrived", "How do I change my password?"}) {
            Request request = new Request();
            request.mSubject = "Example";
            request.mDescription = description;
            RequestProvider.createRequest(request, new ZendeskCallback<Request>() {
                @Override
                public void onSuccess(Request result) {
                    sent.incrementAndGet();
                }

                @Override
                public void onError(ErrorResponse error) {
                    // Any failed post stops the example here instead of letting the wait run on.
                    throw new IllegalStateException(error.getReason());
                }
            });
        }
        // Both posts must be stored before the screen opens, or the list could load with fewer
        // rows.
        Wait.until(() -> sent.get() == 2);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RequestActivity.startActivity(host, () -> "Example");
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Wait.until(() -> activity.mRequestListFragment.getListAdapter() != null);

        ListAdapter rows = activity.mRequestListFragment.getListAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println("row " + i + ": " + rows.getItem(i));
        }
        // With native graphics the decor view really draws; createBitmap throws if the view has
        // zero width or height.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (OutputStream out = new FileOutputStream("target/request-list.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/request-list.png");
        server.stop();
    }
}

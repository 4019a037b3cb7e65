/*
 * Robolectric tests of the frames screen against a local HTTP server on the port the app uses.
 * ContentServer serves category lists built from a temp folder, and a hand-made server answers
 * with an error. The tests check the frames list, the returned frame path, the sticker list
 * through the same Retrofit service and the no-frames message. The server field is shared by a
 * test and its @After method, which stops the server so the port is free for the next test.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.network.NetResponse;
import com.sun.net.httpserver.HttpServer;
import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.AppService;
import com.telletra.PhotoFramesCollageMaker.AppUtils;
import com.telletra.PhotoFramesCollageMaker.Launcher;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.UserSteps;
import com.telletra.PhotoFramesCollageMaker.ui.model.Data;

import contentserver.ContentServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app points at 127.0.0.1:18080 (pom.xml sets SERVER_ENDPOINT for the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoFrameActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // server is null when a test never started one.
        if (server != null) {
            server.stop(0);
        }
    }

    private void startContentServer() throws Exception {
        File folder = Files.createTempDirectory("content").toFile();
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // These files give Birthday one frame (Thumb.txt does not match the frame pattern), Love
        // two and Tattoo one sticker. Folders sorted by name put Birthday first, so the list has
        // three items.
        for (String path : new String[]{"PhotoFrames/Love/frame1.png", "PhotoFrames/Love/frame2.png",
                "PhotoFrames/Birthday/frame1.png", "PhotoFrames/Birthday/Thumb.txt", "Stickers/Tattoo/image_1.png"}) {
            File file = new File(folder, path);
            // Parent folders are made first, so each category folder exists before its PNG is
            // written.
            file.getParentFile().mkdirs();
            AppUtils.savePng(image, file);
        }
        server = ContentServer.start(folder, 18080);
    }

    private static PhotoFrameActivity openFrames() throws Exception {
        Activity menu = Launcher.start();
        menu.findViewById(R.id.linear_frames).performClick();
        // The frames screen is built from the intent the menu started.
        return Robolectric.buildActivity(PhotoFrameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheServersFramesAndReturnsTheTappedOne() throws Exception {
        startContentServer();
        PhotoFrameActivity activity = openFrames();
        GridView grid = (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The list arrives asynchronously, so the test waits for the adapter before reading it.
        UserSteps.await(() -> grid.getAdapter() != null);
        assertEquals(AppConst.COLUMNS_GRID_FRAME, grid.getNumColumns());
        assertEquals(3, grid.getAdapter().getCount());
        // Position 2 is "Love 2", because Birthday 1 and Love 1 come before it.
        assertEquals("Love 2", grid.getAdapter().getItem(2));
        // Tapping it finishes the screen with RESULT_OK and a path built from the category name
        // and the frame's number within it, here "Love" and 2.
        grid.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(String.format(AppConst.URL_PHOTO_FRAME_IMAGE, "Love", 2),
                shadowOf(activity).getResultIntent().getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH));
    }

    @Test
    public void stickersComeThroughTheSameClient() throws Exception {
        startContentServer();
        // The service is called directly and synchronously through execute(), with no activity
        // involved.
        NetResponse<Data> response = NetworkConfig.create(AppService.class).getListSticker("en").execute().body();
        assertEquals(1, response.data.categories.size());
        assertEquals("Tattoo", response.data.categories.get(0).name);
        // Only image_1.png under Tattoo matches the sticker pattern, so the count is 1.
        assertEquals(1, response.data.categories.get(0).count);
    }

    @Test
    public void noServerOrAnErrorAnswerShowsAMessage() throws Exception {
        // With no server listening, the request fails, the no-frames message is toasted and the
        // screen stays open.
        PhotoFrameActivity activity = openFrames();
        UserSteps.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.message_no_frames), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second server on the same address answers every path with status 500 and no body
        // (length -1).
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The old toast is cleared, so the wait below only ends on a toast from the second screen.
        ShadowToast.reset();
        openFrames();
        UserSteps.await(() -> ShadowToast.getLatestToast() != null);
        // The first screen is used only to look up the message text.
        assertEquals(activity.getString(R.string.message_no_frames), ShadowToast.getTextOfLatestToast());
    }
}

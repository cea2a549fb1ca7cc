/*
 * Starts a BackendServer, points RestClient at it and builds MainActivity under Robolectric. It
 * then lets queued main-thread work run, draws the window's decor view into a bitmap and writes it
 * out as a PNG. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.brivivel.android.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start command: starts the backend stand-in on loopback, launches MainActivity
 * under Robolectric and saves its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The address is read back through url() rather than built from the port passed in, so the
        // client uses the port the server reports.
        final BackendServer server = BackendServer.start(0);
        RestClient.setServerUrl(server.url());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 rounds of running the main looper, each followed by a 20 ms pause, give background
        // work about two seconds to post its results before the screen is drawn.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        final View screen = activity.getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path comes from the "screen" system property and defaults to target/screen.png. It
        // is made absolute so that the printed location does not depend on the working directory.
        final File png = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
        server.stop();
    }
}

/*
 * Checks under Robolectric that the started activity's layout holds a WebView, an ImageView and a
 * ProgressBar under their expected ids.
 */
package com.drarovel.h5.easygame.cgamex;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheGameViewSplashAndProgressBar() {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // set the content view before the lookups.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.wb_main_game) instanceof WebView);
        assertTrue(activity.findViewById(R.id.iv_last_splash) instanceof ImageView);
        assertTrue(activity.findViewById(R.id.myProgressBar) instanceof ProgressBar);
    }
}

/*
 * Drives StartActivity's intro clip through the shadowed media player set up in AppTest. The
 * loading view shows until preparation ends. When the 60 s clip ends, the splash screen opens.
 * Keys control playback, and a source without media info shows the error view.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.splash.SplashActivity;
import com.valvafen.orcatv.presentation.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class IntroTest extends AppTest {

    @Test
    public void introBuffersPlaysAndOpensTheSplashWhenItEnds() {
        StartActivity intro = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idle(0) runs setup work with preparation still pending. After 150 ms the 100 ms
        // preparation is over and the loading view is gone.
        idle(0);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.player_loading).getVisibility());
        idle(150);
        assertEquals(View.GONE, intro.findViewById(R.id.player_loading).getVisibility());
        idle(61000);
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void keysTogglePlaySeekAndAreConsumed() {
        StartActivity intro = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(150);
        assertTrue(intro.player.l());
        intro.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
        assertFalse(intro.player.l());
        intro.onKeyDown(KeyEvent.KEYCODE_ENTER, null);
        assertTrue(intro.player.l());
        long start = intro.player.getCurrentPosition();
        // Each seek key moves 6000 ms: two rights add 12000, and one left takes back 6000. idle(0)
        // after each press lets the posted seek run.
        intro.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        idle(0);
        intro.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        idle(0);
        assertEquals(start + 12000, intro.player.getCurrentPosition());
        intro.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        idle(0);
        assertEquals(start + 6000, intro.player.getCurrentPosition());
        // MENU and SEARCH return true, so the intro consumes them.
        assertTrue(intro.onKeyDown(KeyEvent.KEYCODE_MENU, null));
        assertTrue(intro.onKeyDown(KeyEvent.KEYCODE_SEARCH, null));
    }

    @Test
    public void anUnplayableClipShowsTheError() {
        // A provider returning null makes preparation fail, so the error view shows in place of
        // the player view.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        StartActivity intro = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(150);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.player_error).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.player_view).getVisibility());
    }
}

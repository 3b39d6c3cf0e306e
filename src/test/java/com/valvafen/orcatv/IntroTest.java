package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.splash.SplashActivity;
import com.valvafen.orcatv.presentation.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroTest extends AppTest {

    @Test
    public void introBuffersPlaysAndOpensTheSplashWhenItEnds() {
        StartActivity intro = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.player_loading).getVisibility());
        idle(150);
        assertEquals(View.GONE, intro.findViewById(R.id.player_loading).getVisibility());
        idle(61000);
        assertEquals(SplashActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}

package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.splash.fragments.UpdateFragment;
import app.subtitles.ui.SubtitleColor;
import io.paperdb.Paper;

public class SettingsTest extends AppTest {

    @Test
    public void aNewerVersionDownloadsRetriesAndInstalls() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> settings.updateFragment != null && settings.updateFragment.installButton.isShown());
        UpdateFragment update = settings.updateFragment;
        assertEquals(View.VISIBLE, update.checkLogo.getVisibility());
        assertEquals(View.GONE, update.appLogo.getVisibility());
        assertEquals("100 %", update.progressPercent.getText().toString());
        assertNotNull(update.infoContainer.getBackground());

        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "orca-update.apk");
        assertTrue(apk.delete());
        settings.downloadUpdate(server.url() + "no-such-apk");
        waitFor(() -> update.installButton.getText().toString().equals(settings.getString(R.string.retry)));
        update.installButton.performClick();
        waitFor(apk::exists);
        update.installButton.setText(R.string.install_btn);
        update.installButton.performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
        update.cancelButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aPickedSubtitleColourIsSaved() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView colors = settings.findViewById(R.id.subtitle_colors);
        idle(0);
        assertEquals(5, colors.getCount());
        View yellow = colors.getChildAt(4);
        assertEquals("Yellow", ((TextView) yellow.findViewById(R.id.sub_color_text)).getText().toString());
        assertNotNull(yellow.findViewById(R.id.sub_color_shape).getBackground());
        colors.performItemClick(yellow, 4, 4);
        SubtitleColor saved = Paper.book().read("subtitles_config");
        assertEquals(Color.YELLOW, saved.getHue());
        assertEquals(R.drawable.sub_yellow, saved.getDrawableRes());
        Paper.book().delete("subtitles_config");
    }
}

/*
 * Drives SettingsActivity under Robolectric along two paths: an update whose first download fails,
 * whose retry then succeeds and ends in an install intent and a finished activity, and a subtitle
 * colour pick that must reach Paper storage. Both tests build the activity with setup(), so it is
 * created, started and resumed before any check. Both also use waitFor or idle, inherited from
 * AppTest, before they read views.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        // An installed versionCode of 0 makes the version the update check finds count as newer,
        // so the update screen is offered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // the apk's place is taken by a folder, so the first download fails
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "orca-update.apk");
        // The assertion proves the folder was really made, so the failure that follows comes from
        // it and not from some other cause.
        assertTrue(apk.mkdirs());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The install button showing on the fragment marks the end of the failed attempt.
        waitFor(() -> settings.updateFragment != null && settings.updateFragment.installButton.isShown());
        // The reference is kept so the wait below can tell when the retry has put a new fragment
        // in its place.
        UpdateFragment failed = settings.updateFragment;
        assertEquals("Check internet Connection", failed.errorSpecificText.getText().toString());
        // With the folder gone, the retried download can write the apk as a file.
        assertTrue(apk.delete());
        // On the failed fragment the install button acts as the retry.
        failed.installButton.performClick();
        waitFor(() -> settings.updateFragment != failed && settings.updateFragment.installButton.isShown());
        UpdateFragment update = settings.updateFragment;
        // On success the check logo replaces the app logo.
        assertEquals(View.VISIBLE, update.checkLogo.getVisibility());
        assertEquals(View.GONE, update.appLogo.getVisibility());
        assertEquals("100 %", update.progressPercent.getText().toString());
        assertNotNull(update.infoContainer.getBackground());
        assertTrue(apk.isFile());
        update.installButton.performClick();
        // Install hands the file to the system through an intent typed as an Android package
        // archive.
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
        update.cancelButton.performClick();
        assertTrue(settings.isFinishing());
        // This resolves only if the manifest gives SettingsActivity the application-preferences
        // action.
        Intent preferences = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(settings.getPackageName());
        assertEquals(SettingsActivity.class.getName(), settings.getPackageManager().resolveActivity(preferences, 0).activityInfo.name);
    }

    @Test
    public void aPickedSubtitleColourIsSaved() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView colors = settings.findViewById(R.id.subtitle_colors);
        // The list has laid out its rows after this, so getChildAt returns them.
        idle(0);
        assertEquals(6, colors.getCount());
        // Row 3 is labelled "Top" rather than with a colour name.
        assertEquals("Top", ((TextView) colors.getChildAt(3).findViewById(R.id.sub_color_text)).getText().toString());
        View yellow = colors.getChildAt(5);
        assertEquals("Yellow", ((TextView) yellow.findViewById(R.id.sub_color_text)).getText().toString());
        assertNotNull(yellow.findViewById(R.id.sub_color_shape).getBackground());
        // The click uses position 5 and id 5, the yellow row.
        colors.performItemClick(yellow, 5, 5);
        // The pick is saved under the key "subtitles_config" as a SubtitleColor that holds both
        // the colour and its drawable.
        SubtitleColor saved = Paper.book().read("subtitles_config");
        assertEquals(Color.YELLOW, saved.getHue());
        assertEquals(R.drawable.sub_yellow, saved.getDrawableRes());
        // The saved entry is deleted so that it does not carry over into other tests.
        Paper.book().delete("subtitles_config");
    }
}

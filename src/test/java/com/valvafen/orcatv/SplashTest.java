/*
 * Exercises SplashActivity's startup screens under Robolectric: the looping background video, the
 * loading, error, update and code-login fragments swapped into splash_container, the refused
 * storage permission and the hand-off to VodLevelOneActivity. The server object inherited from
 * AppTest is asked which screens were recorded, and one test stops it so that downloads and
 * loading fail. The helpers build the activity with or without storage granted, fetch the fragment
 * in the container and read a TextView from it. The static ErrorFragment.upgradePrompt is reset to
 * empty by the tests that touch it, because it outlives a single test.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.splash.SplashActivity;
import com.valvafen.orcatv.presentation.splash.VideoPlayOnSurfaceView;
import com.valvafen.orcatv.presentation.vod.VodLevelOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.client.tv.data.AppState;
import app.device.DeviceInfo;
import app.splash.fragments.ErrorFragment;
import app.splash.fragments.LoadingFragment;
import app.splash.fragments.LoginFragment;
import app.splash.fragments.UpdateFragment;
import core.tasks.BaseTask;
import core.tasks.LoginResult;

public class SplashTest extends AppTest {

    /**
     * The permission is granted before the activity is built, so it is in place when setup() runs.
     * Tests that pass false drive the screens by hand.
     */
    private static SplashActivity splash(boolean storageGranted) {
        if (storageGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static Fragment shown(SplashActivity splash) {
        // This is whichever fragment the last committed transaction put in the container, or null
        // if none has.
        return splash.getSupportFragmentManager().findFragmentById(R.id.splash_container);
    }

    private static String text(Fragment fragment, int id) {
        // This throws if the fragment has no view yet or the id is not a TextView.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theBackgroundLoopsItsClipWhileItsSurfaceExists() {
        // The video view is taken as the first child of the container's parent, so this cast
        // breaks if the layout order changes.
        VideoPlayOnSurfaceView background = (VideoPlayOnSurfaceView) ((android.view.ViewGroup) splash(false)
                .findViewById(R.id.splash_container).getParent()).getChildAt(0);
        // The surface callbacks are called directly instead of waiting for the holder to report
        // them.
        background.surfaceCreated(background.getHolder());
        assertTrue(background.mediaPlayer.isLooping());
        assertTrue(background.mediaPlayer.isPlaying());
        background.surfaceDestroyed(background.getHolder());
        // Destroying the surface releases the player and drops the reference, so a new one has to
        // be made on return.
        assertEquals(null, background.mediaPlayer);
        // the user comes back: the surface is made again, and the clip loops again
        background.surfaceCreated(background.getHolder());
        assertTrue(background.mediaPlayer.isLooping());
        assertTrue(background.mediaPlayer.isPlaying());
    }

    @Test
    public void loadingShowsFirstAndReplaysWhatCameBeforeItWasAttached() {
        SplashActivity splash = splash(false);
        assertTrue(shown(splash) instanceof LoadingFragment);
        assertEquals(splash.getString(R.string.loading), text(shown(splash), R.id.txt_loading));
        // The message and progress are given before the fragment has a view. The checks after
        // commitNow, which builds the view at once, show that they are replayed.
        LoadingFragment loading = new LoadingFragment();
        loading.showMessage("Checking the device…");
        loading.showProgress(40);
        splash.getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, loading).commitNow();
        assertEquals("Checking the device…", text(loading, R.id.txt_loading));
        assertEquals(40, ((ProgressBar) loading.getView().findViewById(R.id.progressBar)).getProgress());
        // Each screen reports itself to the server under a name such as sc_splash_loading.
        waitFor(() -> server.screenRecords().contains("sc_splash_loading"));
    }

    @Test
    public void refusedStorageShowsItsErrorWhoseRetryOpensTheAppSettings() {
        SplashActivity splash = splash(false);
        // The denial is fed straight to the callback, as the system dialog would deliver it.
        // idle(0) then lets the error fragment it posts be shown.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals(splash.getString(R.string.write_storage_permission), text(shown(splash), R.id.error_message));
        shown(splash).getView().findViewById(R.id.btn_retry).performClick();
        // Retry on this error opens the app's system settings page and closes the splash screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionIsDownloadedInstalledOrRetried() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        SplashActivity splash = splash(true);
        // Waiting for both conditions ensures the download has finished, not just that the
        // fragment has been attached.
        waitFor(() -> shown(splash) instanceof UpdateFragment
                && shown(splash).getView().findViewById(R.id.update_info_btn_install).isShown());
        UpdateFragment update = (UpdateFragment) shown(splash);
        assertEquals("100 %", text(update, R.id.progressPercent));
        update.installButton.performClick();
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // With the server stopped, calling the static download again on the same fragment and url
        // yields a failed download. The install button then turns into Retry.
        server.stop();
        SplashActivity.downloadUpdate(update.updateUrl, update);
        waitFor(() -> update.installButton.getText().toString().equals(splash.getString(R.string.retry)));
        assertEquals(splash.getString(R.string.download_failed), text(update, R.id.update_info_error_message));
        assertEquals("Check internet Connection", text(update, R.id.update_info_error_specif_message));
        // Cancel finishes the activity, but the fragment still takes clicks. Retry restarts the
        // loading, which ends in an error since the backend is stopped.
        update.cancelButton.performClick();
        assertTrue(splash.isFinishing());
        update.installButton.performClick();
        waitFor(() -> shown(splash) instanceof ErrorFragment); // the loading ran again, on a stopped backend
    }

    @Test
    public void theRefusedDeviceShowsTheBackendsMessageAndRetries() {
        SplashActivity splash = splash(true);
        waitFor(() -> shown(splash) instanceof ErrorFragment);
        // With storage granted, startup reaches the backend, whose refusal text is shown with the
        // code button visible.
        assertTrue(text(shown(splash), R.id.error_message).contains("is not registered"));
        assertEquals(View.VISIBLE, shown(splash).getView().findViewById(R.id.btn_code).getVisibility());
        shown(splash).getView().findViewById(R.id.btn_retry).performClick();
        // Without this, the retry's switch to loading is still pending and the check below would
        // see the old error.
        splash.getSupportFragmentManager().executePendingTransactions(); // not the error its worker may have posted already
        assertTrue(shown(splash) instanceof LoadingFragment);
        waitFor(() -> shown(splash) instanceof ErrorFragment);
        waitFor(() -> server.screenRecords().contains("sc_splash_error"));
    }

    @Test
    public void theCodeButtonShowsOnlyForItsMessages() {
        SplashActivity splash = splash(false);
        // Each of these messages must show the code button. Passing the message to assertEquals
        // names the one that fails.
        String[] withCode = {"Your mac is unknown", "Subscription Expired", "Account blocked", "Error 5011", "Please upgrade to orca pro"};
        for (String message : withCode) {
            ErrorFragment error = ErrorFragment.newInstance(message);
            splash.getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, error).commitNow();
            assertEquals(message, View.VISIBLE, error.getView().findViewById(R.id.btn_code).getVisibility());
        }
        ErrorFragment other = ErrorFragment.newInstance("Server is down");
        splash.getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, other).commitNow();
        assertEquals(View.GONE, other.getView().findViewById(R.id.btn_code).getVisibility());
        // The shared static is cleared so that later tests start with no upgrade prompt.
        ErrorFragment.upgradePrompt = "";
    }

    @Test
    public void theCodeLoginIsRefusedAndTheFormComesBack() {
        SplashActivity splash = splash(false);
        // This opens the code login form by hand, since without storage the startup goes no
        // further. idle(0) lets the transaction run.
        splash.onCodeClicked();
        idle(0);
        LoginFragment login = (LoginFragment) shown(splash);
        assertEquals("Device mac address: " + DeviceInfo.getMacAddress(), text(login, R.id.mac_address));
        ((EditText) login.getView().findViewById(R.id.et_code)).setText("4242");
        login.loginButton.performClick();
        // The button hides while the login request runs and comes back when the refusal arrives.
        assertEquals(View.GONE, login.loginButton.getVisibility());
        waitFor(() -> login.loginButton.getVisibility() == View.VISIBLE);
        assertEquals("The code 4242 is invalid", login.messageText.getText().toString());
        // The refusal is shown in opaque red, and the code field is cleared for a new try.
        assertEquals(0xffff0000, login.messageText.getCurrentTextColor());
        assertEquals("", login.codeInput.getText().toString());
        waitFor(() -> server.screenRecords().contains("sc_splash_login"));
        // results that come once the user has left the form are dropped
        BaseTask.LoginCallback late = ReflectionHelpers.getField(login.loginTask, "callback");
        late.onResult(new LoginResult(404, "late"));

        // With an upgrade prompt set, the reopened form's message must not be the plain
        // insert-code text, even after a late result.
        ErrorFragment.upgradePrompt = "upgrade to orca pro";
        splash.onCodeClicked();
        idle(300);
        late.onResult(new LoginResult(2, "late"));
        assertFalse(text(shown(splash), R.id.txt_message).equals(splash.getString(R.string.insert_code)));
        ErrorFragment.upgradePrompt = "";
        ((LoginFragment) shown(splash)).cancelButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void behindTheDeviceCheckTheSectionsLoadAndTheCarouselOpens() throws Exception {
        SplashActivity splash = splash(false);
        // loadSections runs on its own thread and is joined, so its work, including anything it
        // posts back, is queued before idle(0) runs it.
        Thread loading = new Thread(splash::loadSections);
        loading.start();
        loading.join();
        idle(0);
        assertFalse(AppState.isVodUnavailable());
        // A successful load opens the VOD carousel and finishes the splash screen.
        assertEquals(VodLevelOneActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

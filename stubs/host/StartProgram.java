/*
 * The start command's host: stands in for the TV that runs the app. It starts the backend
 * stand-in, launches the launcher activity under Robolectric and follows each screen the app
 * opens, printing its visible text. It does only the host's part: it knows each clip's length
 * (60 s), grants the storage permission as the user would, and lets time pass.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.valvafen.orcatv.presentation.splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import core.data.network.Backend;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        Backend.baseUrl = server.url();
        // Every source reports 60 000 ms and prepares after 100 ms, whatever file it names; a
        // device reads both from the media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        String last = "";
        // The looper's clock moves 100 ms per step, so 900 steps give the app 90 s of its time,
        // where a device keeps running.
        for (int step = 0; step < 900; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            String screen = describe(activity);
            if (!screen.equals(last)) System.out.println(screen);
            last = screen;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The previous activity is not paused or stopped here, as Android would do when
                // another activity starts.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                last = describe(activity);
                System.out.println(last);
            }
        }
        server.stop();
        System.out.println("Screens recorded by the backend: " + server.screenRecords());
    }

    private static String describe(Activity activity) {
        List<String> names = new ArrayList<>();
        names.add(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) names.add(fragment.getClass().getSimpleName());
            }
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return "== " + String.join(" > ", names) + (activity.isFinishing() ? " (closing)" : "") + "\n   " + String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

/*
 * Exercises ExoMoviePlayer: buffering, errors and the end of play, fast seek, subtitle download
 * and display, the saved subtitle style, the watermark, saving and resuming progress, the exit
 * push, and the SRT parser on its own. play() clears MovieVodActivity.settings so one test's
 * settings cannot turn on another's watermark. It always adds the same link, since the shadowed
 * player answers any source with the same media info.
 */
package com.valvafen.orcatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.movies.players.ExoMoviePlayer;
import com.valvafen.orcatv.presentation.videos.activity.MovieVodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bus.api.Bus;
import app.client.tv.messaging.events.NotificationEvent;
import app.model.AppSettings;
import app.subtitles.ui.SubtitleColor;
import core.data.network.Backend;
import core.tv.app.features.history.progress.EpisodeProgressStore;
import core.tv.app.features.history.progress.EpisodeProgressStore.EpisodeProgress;
import core.tv.app.features.history.progress.MovieProgressStore;
import core.tv.app.features.history.progress.MovieProgressStore.MovieProgress;
import core.tv.app.features.player.subtitle.text.format.Caption;
import core.tv.app.features.player.subtitle.text.format.SrtParser;
import core.tv.app.features.player.subtitle.text.format.TimedText;
import io.paperdb.Paper;

public class PlayerTest extends AppTest {

    private static ActivityController<ExoMoviePlayer> play(Intent extras) {
        MovieVodActivity.settings = null;
        return Robolectric.buildActivity(ExoMoviePlayer.class, extras.putExtra("link", "http://localhost/m1.mp4")).setup();
    }

    private static int visibility(ExoMoviePlayer player, int id) {
        return player.findViewById(id).getVisibility();
    }

    @Test
    public void itBuffersPlaysShowsErrorsAndClosesAtTheEnd() {
        ExoMoviePlayer player = play(new Intent()).get();
        idle(0);
        assertEquals(View.VISIBLE, visibility(player, R.id.player_loading));
        idle(150);
        assertEquals(View.GONE, visibility(player, R.id.player_loading));
        idle(61000);
        assertTrue(player.isFinishing());

        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        ExoMoviePlayer broken = play(new Intent()).get();
        idle(150);
        assertEquals(View.VISIBLE, visibility(broken, R.id.player_error));
        // A failed preparation shows both the error view and exo_hider.
        assertEquals(View.VISIBLE, visibility(broken, R.id.exo_hider));
    }

    private static String press(ExoMoviePlayer player, int key, int times) {
        // Each press is followed by idle(0) so its seek runs before the next. The label checked is
        // the forward one for DPAD_RIGHT and the rewind one otherwise, and it reads "" while
        // hidden.
        for (int i = 0; i < times; i++) {
            player.onKeyDown(key, null);
            idle(0);
        }
        TextView label = player.findViewById(key == KeyEvent.KEYCODE_DPAD_RIGHT ? R.id.exo_seek_forward : R.id.exo_seek_rewind);
        return label.isShown() ? label.getText().toString().trim() : "";
    }

    @Test
    public void fastSeekSpeedsUpAndStopsNearBothEnds() throws Exception {
        // A 600000 ms clip leaves room for long seeks before the end is reached.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 100));
        ExoMoviePlayer player = play(new Intent()).get();
        idle(150);
        player.player.c(false);
        long start = player.player.getCurrentPosition();
        // A rewind from the start position shows no label and does not move.
        assertEquals("", press(player, KeyEvent.KEYCODE_DPAD_LEFT, 1));
        assertEquals(start, player.player.getCurrentPosition());
        // Speed grows with presses in one burst: eight at X1 add 8 × 6000 = 48000. The next two
        // add 6000 and then 12000, reaching X2. Of the thirty after that, 29 add 12000 each and
        // the last adds 24000 at X4, for 66000 + 348000 + 24000.
        assertEquals("X1", press(player, KeyEvent.KEYCODE_DPAD_RIGHT, 8));
        assertEquals(start + 48000, player.player.getCurrentPosition());
        assertEquals("X2", press(player, KeyEvent.KEYCODE_DPAD_RIGHT, 2));
        assertEquals(start + 48000 + 6000 + 12000, player.player.getCurrentPosition());
        assertEquals("X4", press(player, KeyEvent.KEYCODE_DPAD_RIGHT, 30));
        assertEquals(start + 66000 + 29 * 12000 + 24000, player.player.getCurrentPosition());
        // Releasing the key hides the label. A rewind right after it still runs at X4, and only
        // after the 3 s pause does a new press start again at X1.
        player.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        assertEquals(View.GONE, visibility(player, R.id.exo_seek_forward));
        assertEquals("X4", press(player, KeyEvent.KEYCODE_DPAD_LEFT, 1));
        Thread.sleep(3100); // the player times the burst by the wall clock
        player.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, null);
        assertEquals("X1", press(player, KeyEvent.KEYCODE_DPAD_LEFT, 1));
        player.player.W(590000);
        idle(0);
        // The forward press leaves the position at 590000, 10 s before the clip's end.
        press(player, KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        assertEquals(590000, player.player.getCurrentPosition());
    }

    @Test
    public void subtitlesShowEachCaptionFromItsStartToItsEnd() throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        ActivityController<ExoMoviePlayer> controller = play(new Intent().putExtra("subtitle", server.url() + "subtitles/m1.srt"));
        ExoMoviePlayer player = controller.get();
        waitFor(() -> player.handler.hasCallbacks(player.subtitleUpdater)); // not only parsed: polled
        // After 1400 ms the first caption of m1.srt is shown. 2500 ms later it is hidden, and 2000
        // ms after that the two-line second caption shows.
        idle(1400);
        TextView subtitle = player.findViewById(R.id.exo_subtitle);
        assertEquals("The convoy moves at dawn.", subtitle.getText().toString());
        assertTrue(subtitle.isShown());
        idle(2500);
        assertFalse(subtitle.isShown());
        idle(2000);
        assertEquals("Stay close.\nKeep the radio on.", subtitle.getText().toString());
        assertTrue(subtitle.isShown());
        // a download that ends once the player is left starts no polling
        controller.pause().stop();
        player.subtitles = null;
        player.loadSubtitles(server.url() + "subtitles/m1.srt");
        waitFor(() -> player.subtitles != null);
        // The sleep and idle(0) let any post from the download thread reach the looper before the
        // check.
        Thread.sleep(50);
        idle(0);
        assertFalse(player.handler.hasCallbacks(player.subtitleUpdater));
    }

    @Test
    public void theSavedSubtitleStyleSetsColourSizeAndPosition() {
        // The style is read from the "subtitles_config" entry of the Paper book: size 30, yellow,
        // and "Top" aligns the subtitle to the parent's top. It is deleted at the end because that
        // storage outlives the test.
        Paper.book().write("subtitles_config", new SubtitleColor(30, 0, Color.YELLOW, 0, "Top", R.drawable.sub_yellow));
        ExoMoviePlayer player = play(new Intent()).get();
        TextView subtitle = player.findViewById(R.id.exo_subtitle);
        // The style is applied after creation, hence the wait.
        waitFor(() -> subtitle.getCurrentTextColor() == Color.YELLOW);
        assertEquals(30, subtitle.getTextSize(), 0.5);
        assertNotEquals(0, ((RelativeLayout.LayoutParams) subtitle.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        Paper.book().delete("subtitles_config");
    }

    @Test
    public void theWatermarkShowsOnceReadyWhenTheSettingsSaySo() throws Exception {
        ExoMoviePlayer without = play(new Intent()).get();
        idle(150);
        assertEquals(View.GONE, visibility(without, R.id.view_hide_water_mark));
        // With settings present, the watermark text is set at creation, but the view only becomes
        // visible after the 150 ms preparation.
        MovieVodActivity.settings = new AppSettings(Backend.get("settings"));
        ExoMoviePlayer player = Robolectric.buildActivity(ExoMoviePlayer.class, new Intent().putExtra("link", "http://localhost/m1.mp4")).setup().get();
        FrameLayout watermark = player.findViewById(R.id.view_hide_water_mark);
        assertEquals("Orca TV", ((TextView) watermark.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, watermark.getVisibility());
        idle(150);
        assertEquals(View.VISIBLE, watermark.getVisibility());
    }

    /**
     * 150 ms covers preparation, so millis is time spent playing. The position is read before
     * pause, because leaving is where progress is saved.
     */
    private static long leaveAfter(Intent extras, long millis) {
        ActivityController<ExoMoviePlayer> controller = play(extras);
        idle(150 + millis);
        long position = controller.get().player.getCurrentPosition();
        controller.pause();
        return position;
    }

    @Test
    public void progressIsSavedOnLeavingAndResumedOnStart() {
        // A play left after 9500 ms saves nothing under its id. One left after 10000 ms saves
        // exactly the position read before pausing.
        assertTrue(leaveAfter(new Intent().putExtra("movieId", "short"), 9500) < 9751);
        assertNull(MovieProgressStore.get("short"));
        assertEquals(leaveAfter(new Intent().putExtra("movieId", "m1"), 10000), MovieProgressStore.get("m1").getPosition());
        // A "movieProgress" extra starts play at its 20000 ms and saves under its own id, m2, not
        // under the "movieId" extra.
        long resumed = leaveAfter(new Intent().putExtra("movieId", "m1").putExtra("movieProgress", new MovieProgress("m2", 20000)), 10000);
        assertTrue(resumed >= 30000);
        assertEquals(resumed, MovieProgressStore.get("m2").getPosition());
        // An "episode" extra resumes at 40000 ms and saves under its series, season and episode.
        long episode = leaveAfter(new Intent().putExtra("episode", new EpisodeProgress("s2", "1", "2", 40000)), 10000);
        assertTrue(episode >= 50000);
        assertEquals(episode, EpisodeProgressStore.get("s2", "1", "2").getPosition());
        // sent to the background and back, it goes on from where it was left
        ActivityController<ExoMoviePlayer> back = play(new Intent().putExtra("movieProgress", new MovieProgress("m3", 20000)));
        idle(10150);
        // After stop, restart and resume, play continues at or beyond the position saved on pause.
        back.pause().stop().restart().resume();
        idle(150);
        assertTrue(back.get().player.getCurrentPosition() >= MovieProgressStore.get("m3").getPosition());
    }

    @Test
    public void anExitPushCountsDown() {
        ExoMoviePlayer player = play(new Intent()).get();
        // A "force_exit" push shows the same kind of countdown as the carousel's exit message.
        Bus.post(new NotificationEvent(Collections.singletonMap("force_exit", "true")));
        idle(1100);
        assertEquals(View.VISIBLE, visibility(player, R.id.exo_shutdown_message_container));
        assertTrue(((TextView) player.findViewById(R.id.exo_shutdown_message)).getText().toString()
                .matches("Closing in [34] sec"));
    }

    @Test
    public void srtParserReadsTimesAndLinesAndSkipsMalformedBlocks() throws Exception {
        // The second block's time line does not parse, so that whole block is dropped. Times read
        // as h:m:s,ms, so 01:02:03,004 gives 3723004 ms. Lines of one caption are joined with "<br
        // />", and tags such as <i> are kept.
        String srt = "1\n00:00:01,500 --> 00:00:03,000\nHello\n\n2\nnot a time\nlost\n\n3\n01:02:03,004 --> 01:02:04,000\n<i>two</i>\nlines\n";
        TimedText text = new SrtParser().parseFile("a.srt", new ByteArrayInputStream(srt.getBytes("UTF-8")));
        List<String> captions = new ArrayList<>();
        for (Caption caption : text.captions.values()) captions.add(caption.start.millis + "-" + caption.end.millis + " " + caption.content);
        assertEquals(List.of("1500-3000 Hello", "3723004-3724000 <i>two</i><br />lines"), captions);
    }
}

/*
 * Robolectric tests that launch Dard_status through the package's launcher intent and check its
 * shown status against the R.array.dard string array. Each test builds a fresh activity and drives
 * it through its public buttons, fields and back key, while all starts share one application
 * context, so what an earlier start saved carries into a later one.
 */
package india.app.humstatuswale;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.view.KeyEvent;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Dard_statusTest {
    Context app = RuntimeEnvironment.getApplication();
    String[] dard = app.getResources().getStringArray(R.array.dard);
    String store = "https://play.google.com/store/apps/details?id=india.app.humstatuswale";

    Dard_status start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher activity is not Dard_status, since every test
        // assumes that entry point.
        assertEquals(Dard_status.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Dard_status.class, launch).setup().get();
    }

    void assertShows(Dard_status activity, int n) {
        // Positions are 1-based: position n shows dard[n - 1], and the counter reads n/length.
        assertEquals(dard[n - 1], activity.textView1.getText().toString());
        assertEquals("दर्द स्टेट्स : " + n + "/" + dard.length, activity.textView2.getText().toString());
    }

    @Test
    public void startShowsStatusOneFromTheTableAndRelaunchAddsNoRows() {
        Dard_status activity = start();
        assertShows(activity, 1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(AdView.class, activity.findViewById(R.id.adView).getClass());
        assertShows(start(), 1);
        // After two starts the Login table holds exactly one row per status, so the second start
        // inserted nothing.
        assertEquals(dard.length, DatabaseUtils.queryNumEntries(activity.db, "Login"));
    }

    @Test
    public void nextStopsAtTheLast() {
        Dard_status activity = start();
        // Makes dard.length + 1 clicks, two more than needed to go from 1 to the last; with 10
        // statuses, 11 clicks must still show 10/10.
        for (int n = 0; n <= dard.length; n++) activity.button2.performClick();
        assertShows(activity, dard.length);
    }

    @Test
    public void previousStopsAtTheFirst() {
        Dard_status activity = start();
        // Previous at position 1 must do nothing, so two nexts reach 3 and one previous lands on
        // 2; any move by this click would change that result.
        activity.button1.performClick();
        activity.button2.performClick();
        activity.button2.performClick();
        activity.button1.performClick();
        assertShows(activity, 2);
    }

    @Test
    public void copyPutsTheShownStatusOnTheClipboard() {
        Dard_status activity = start();
        activity.button3.performClick();
        assertEquals(dard[0], activity.clipBoard.getText().toString());
    }

    @Test
    public void shareSendsTheStatusAndStoreLinkThroughAChooser() {
        Dard_status activity = start();
        activity.button4.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Action, inner action and MIME type are joined so one assertion checks all three.
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND + "text/plain",
                chooser.getAction() + send.getAction() + send.getType());
        assertEquals(dard[0] + "\n" + store, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        Dard_status activity = start();
        activity.button5.performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + store, view.getAction() + view.getDataString());
    }

    @Test
    public void backSavesThePositionForTheNextStart() {
        Dard_status activity = start();
        activity.button2.performClick();
        // Back saves position 2, which the following start must restore.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertShows(start(), 2);
    }
}

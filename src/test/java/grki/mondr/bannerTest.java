/*
 * Robolectric tests that drive banner.create and inspect the latest toast and AlertDialog through
 * Robolectric shadows. The helpers chain: show creates the banner and checks that the dialog is
 * visible, image reads the drawable from the dialog's custom ImageView, and click presses a button
 * and returns whatever activity was started.
 */
package grki.mondr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class bannerTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh activity
     * with no started intents.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private AlertDialog show(Context context) {
        banner.create(context);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Drawable image(Context context) {
        return ((ImageView) shadowOf(show(context)).getView()).getDrawable();
    }

    private Intent click(int which) {
        AlertDialog dialog = show(activity);
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the click posted, including the dismissal, before
        // the asserts read the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // This is null when nothing was started, which the neutral-button test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsLongToastThenDialogWithImage() {
        assertNotNull(image(activity));
        assertEquals("DEMOSITE.EXAMPLE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void positiveButtonOpensTelegramLink() {
        assertEquals("https://t.me/examplechannel", click(AlertDialog.BUTTON_POSITIVE).getDataString());
    }

    @Test
    public void neutralButtonOnlyCloses() {
        assertNull(click(AlertDialog.BUTTON_NEUTRAL));
    }

    @Test
    public void missingAssetLeavesImageEmpty() {
        // The wrapper hands out the system asset manager, which lacks the app's assets, so no
        // image loads and the ImageView's drawable stays null.
        assertNull(image(new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        }));
    }
}

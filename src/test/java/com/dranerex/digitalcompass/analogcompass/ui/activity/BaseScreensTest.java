/*
 * Robolectric tests for the entrance activity's start-up, the shared confirmation dialog, the
 * click-throttling extension and the home gauge view. Each test builds what it needs itself.
 * Preferences are written to app_preferences before startEntrance() creates the activity.
 * statusColor() resolves the status bar colour a given theme defines, so the window's real colour
 * can be matched against each theme. stopKoin() runs after every test so no Koin context carries
 * over into the next one.
 */
package com.dranerex.digitalcompass.analogcompass.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome;
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance;
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import extensions.ClicksKt;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    @After
    public void stopKoin() {
        // Koin keeps one global context, so it has to be stopped here after every test, whatever
        // the test's outcome.
        DefaultContextExtKt.stopKoin();
    }

    private SharedPreferences prefs() {
        // Values committed here before startEntrance() are already stored when ActivityEntrance is
        // created and applies its theme and locale.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    private ActivityEntrance startEntrance() {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // theme, locale and fragments are in place before the test inspects it.
        ActivityController<ActivityEntrance> c = Robolectric.buildActivity(ActivityEntrance.class).setup();
        return c.get();
    }

    private int statusColor(Context c, int theme) {
        // Wrapping the context in the given theme resolves statusBarColor as that theme defines
        // it, whatever theme the activity itself uses. getColor falls back to 0 if the attribute
        // is unset, and recycle() hands the TypedArray back.
        TypedArray ta = new ContextThemeWrapper(c, theme).getTheme().obtainStyledAttributes(new int[]{R.attr.statusBarColor});
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    @Test
    public void themeAndLocaleFromPreferences() {
        // commit() writes synchronously, so both values are stored before the activity is built. A
        // dayNightTheme of 1 is expected to give the light theme.
        prefs().edit().putInt("dayNightTheme", 1).putString("appLanguageCode", "fr").commit();
        ActivityEntrance a = startEntrance();
        // Guards the next check: if both themes had the same colour, the equality below would pass
        // whichever theme was applied.
        assertNotEquals(statusColor(a, R.style.Theme_Light), statusColor(a, R.style.Theme_Dark));
        assertEquals(statusColor(a, R.style.Theme_Light), a.getWindow().getStatusBarColor());
        assertEquals("fr", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void darkThemeByDefault() {
        ActivityEntrance a = startEntrance();
        // With nothing stored, the window takes the dark theme's colour.
        assertEquals(statusColor(a, R.style.Theme_Dark), a.getWindow().getStatusBarColor());
    }

    @Test
    public void confirmationDialogProceedReportsCancelOnlyCloses() {
        ActivityEntrance a = startEntrance();
        AtomicReference<Boolean> result = new AtomicReference<>();
        // result::set records whatever the callback reports; result stays null unless the callback
        // runs.
        DialogUtils.confirmationDialog(a, "t", "m", result::set);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // the content is drawn at its own size inside the dialog window
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.dialog_title, R.id.dialog_message, R.id.btn_cancel, R.id.btn_proceed}) {
            assertTrue(d.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel closes the dialog without invoking the callback, so result is still null.
        assertNull(result.get());

        // A second dialog is needed because the first is dismissed; getLatestDialog() then returns
        // the new one.
        DialogUtils.confirmationDialog(a, "t", "m", result::set);
        Dialog d2 = ShadowDialog.getLatestDialog();
        d2.findViewById(R.id.btn_proceed).performClick();
        assertFalse(d2.isShowing());
        assertEquals(Boolean.TRUE, result.get());
    }

    @Test
    public void safeClickDropsSecondTapInsideInterval() {
        View v = new View(RuntimeEnvironment.getApplication());
        AtomicInteger count = new AtomicInteger();
        // The lambda returns Unit because clicks() takes a Kotlin function type.
        ClicksKt.clicks(v, () -> { count.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        v.performClick();
        // The second tap happens at the same simulated time as the first and is dropped.
        v.performClick();
        assertEquals(1, count.get());
        // Moving the main looper's clock forward by 900 ms puts the next tap past the throttle
        // interval, so it counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        v.performClick();
        assertEquals(2, count.get());
    }

    @Test
    public void gaugeMovesDotForTilt() {
        AcmViewHome view = new AcmViewHome(RuntimeEnvironment.getApplication(), null);
        // EXACTLY specs fix the view at 400 x 400 px, so the dot's offset depends only on the
        // tilt.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setTilt(0f, 30f);
        // A tilt of (0, 30) moves the dot along x only; the tolerance accepts 73.5 to 74.5 px.
        assertEquals(74f, view.dial.offsetX, 0.5f);
        assertEquals(0f, view.dial.offsetY, 0.5f);
        assertNotNull(view.dial.outlinePath);
    }
}

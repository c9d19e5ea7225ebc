/*
 * Checks the first launch. The splash screen seeds the database and the settings once and then
 * opens the dashboard. A second launch leaves both the seed and a changed language as they were.
 */
package com.valrelor.toothsos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstLaunchSeedsOnceAndOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();

        MediaDBHelper db = new MediaDBHelper(app);
        // After seeding there is exactly one stored row of category data and one of language data.
        assertEquals(1, db.getData().getCount());
        assertEquals(1, db.getLanguageCount());
        assertEquals("2", Utils.getLanguage(app, Constant.SELECTED_LANGUAGE));
        assertEquals("1", Utils.getVersion(app));
        assertEquals(app.getResources().getStringArray(com.valrelor.toothsos.R.array.image_array).length,
                Utils.loadImages(app).size());

        // Advances the main looper's clock by 2 s so that the splash's delayed handoff to the
        // dashboard runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DashboardNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // A language chosen before the second launch must survive it, and both counts must stay at
        // 1, which shows the seed is not written twice.
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "3");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(1, db.getData().getCount());
        assertEquals(1, db.getLanguageCount());
        assertEquals("3", Utils.getLanguage(app, Constant.SELECTED_LANGUAGE));
    }
}

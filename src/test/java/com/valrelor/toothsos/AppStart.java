/*
 * Finds the launcher activity by matching the package manager's launcher results against the
 * package's declared activity list. It builds each activity through Robolectric's full lifecycle
 * and follows the next started intent only while the current screen finishes itself. The screen
 * where that chain stops is walked recursively for visible text. It is then drawn into an ARGB
 * bitmap, which needs native graphics mode to hold real pixels.
 */
package com.valrelor.toothsos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the manifest's launcher activity (or the one named by
 * -Dstart.activity), then each screen that the current one starts. Prints the visible texts of
 * the screen it reaches and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String PACKAGE = "com.valrelor.toothsos";

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            // the first launcher activity in the manifest's order
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
            List<String> launchers = new ArrayList<>();
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                launchers.add(info.activityInfo.name);
            }
            // The declared activities are scanned rather than the query results, so the first
            // declared launcher wins. If none matches, name stays empty.
            for (ActivityInfo info : pm.getPackageInfo(PACKAGE, PackageManager.GET_ACTIVITIES).activities) {
                if (launchers.contains(info.name)) {
                    name = info.name;
                    break;
                }
            }
        }
        Intent intent = new Intent().setClassName(PACKAGE, name);
        Activity activity = null;
        while (intent != null) {
            // asSubclass makes a class name that is not an Activity fail here, before Robolectric
            // tries to build it.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Idling the main looper for three seconds lets delayed work run before the finishing
            // check. That includes a screen that starts the next one on a timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // A screen that finishes hands over to the activity it started. One that stays open
            // ends the loop, and so does a finished screen that started nothing, because
            // getNextStartedActivity then gives null. Example: A starts B and finishes, B stays
            // open, so B is the reported screen.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The whole decor view is drawn at its laid-out size, so the screenshot includes
        // everything the window holds.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text are skipped so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}

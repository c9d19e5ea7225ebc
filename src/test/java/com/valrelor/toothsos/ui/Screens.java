/*
 * Helpers shared by the screen tests: seeding the first launch, cutting the network, reading the
 * bundled seed data, building screens, and reading what a screen shows or started.
 */
package com.valrelor.toothsos.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** What the tests share: seeding as the first launch does, the offline network, what a screen started. */
final class Screens {

    private Screens() {
    }

    /** Runs the first launch and takes the network away. */
    static void seedOffline() {
        Utils.languageInfo = null;
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        offline();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears both the active network info and the list of networks, so neither query on the
        // shadow manager reports a connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
    }

    /** The seed's top level for a language: 0 English, 1 Spanish. */
    static List<GetAllCategoryData.User> users(int languageIndex) {
        // Parses Constant.CATEGORY_DATA again on each call, so every caller gets new objects that
        // it can change.
        return new Gson().fromJson(Constant.CATEGORY_DATA, GetAllCategoryData.class).data.languagesData.get(languageIndex).data.user;
    }

    /** The root categories of the seed for a language: [0] injuries, [1] prevention. */
    static List<GetAllCategoryData.Categories_data> roots(int languageIndex) {
        return users(languageIndex).get(0).categories_data;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the intent at the given screen, so callers only need to put their extras
        // in it.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static Intent next(Activity activity) {
        // Robolectric hands out each started intent only once; a second call returns the next one,
        // or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextName(Activity activity) {
        Intent intent = next(activity);
        // Null when the activity started nothing, or when its intent was already taken by an
        // earlier call.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int drawable(Activity activity, int id) {
        return drawable(activity.getWindow().getDecorView(), id);
    }

    static int drawable(View parent, int id) {
        // The resource id that Robolectric records as the source of the ImageView's drawable.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lays the list out and gives the row at a position. */
    static View row(RecyclerView list, int position) {
        // Fixed bounds of 480 × 3000 px make the list lay out and bind its rows. A position
        // outside the rows that fit has no view holder, and the line below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

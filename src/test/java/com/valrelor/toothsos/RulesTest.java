/*
 * Exercises shared helpers directly against Robolectric's application. It covers MediaDBHelper
 * over its two tables and Utils.getString with and without a parsed language table. It also covers
 * language-name lookup, file-name extraction from URLs, and storage of the image list.
 * Utils.languageInfo is static, so it is cleared before each test. Otherwise a table parsed by one
 * test would change the string lookups of the next.
 */
package com.valrelor.toothsos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.google.gson.Gson;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.LanguageInfo;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the jobs rest on: the local database, the language strings, the image list and file names. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Application app;

    @Before
    public void reset() {
        Utils.languageInfo = null;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the smallest language JSON the helper stores: one entry with only a language_id. For
     * example, language("3") gives {"data":[{"language_id":"3"}]}.
     */
    private static String language(String id) {
        return "{\"data\":[{\"language_id\":\"" + id + "\"}]}";
    }

    @Test
    public void databaseInsertsUpdatesByIdAndReadsBothTables() {
        MediaDBHelper db = new MediaDBHelper(app);
        assertEquals(0, db.getLanguageCount());
        assertNull(db.getLanguageData());

        assertTrue(db.insertData("first"));
        assertTrue(db.insertData("second"));
        // Row id 1 is the first insert, so the update rewrites "first" and leaves "second". The
        // cursor then holds the id in column 0 and the text in column 1.
        assertTrue(db.updateData("changed", 1));
        Cursor rows = db.getData();
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        assertEquals("changed", rows.getString(1));
        rows.moveToNext();
        assertEquals("second", rows.getString(1));
        rows.close();

        assertTrue(db.insertLanguageData(language("2")));
        assertTrue(db.insertLanguageData(language("3")));
        assertEquals(2, db.getLanguageCount());
        // After two inserts, getLanguageData returns the row added second ("3"). Updating row 2
        // changes what it returns to "4".
        assertEquals("3", db.getLanguageData().data.get(0).language_id);
        assertTrue(db.updateLanguageData(language("4"), 2));
        assertEquals("4", db.getLanguageData().data.get(0).language_id);
    }

    @Test
    public void getStringFollowsSelectedLanguageAndFallsBackToResources() {
        assertEquals("Refer a friend", Utils.getString(app, "refer_a_friend"));
        // An unknown key gives an empty string, not the key itself or null.
        assertEquals("", Utils.getString(app, "no_such_key"));

        Utils.languageInfo = new Gson().fromJson(Constant.LANGUAGE_DATA, LanguageInfo.class);
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "3");
        assertEquals("Recomendar a un amigo", Utils.getString(app, "refer_a_friend"));
        assertEquals("", Utils.getString(app, "no_such_key"));
        // Under id 3 the test expects an empty result for "german" as well as for unknown keys.
        assertEquals("", Utils.getString(app, "german"));
        // With id 9 selected, even a known key gives an empty string, while getLanguageName below
        // names the same id "English".
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "9");
        assertEquals("", Utils.getString(app, "refer_a_friend"));
    }

    @Test
    public void languageNameOfKnownAndUnknownIds() {
        Utils.languageInfo = new Gson().fromJson(Constant.LANGUAGE_DATA, LanguageInfo.class);
        assertEquals("Español", Utils.getLanguageName("3"));
        assertEquals("English", Utils.getLanguageName("9"));
    }

    @Test
    public void fileNameFromUrlDropsQueryFragmentAndExtension() {
        // The query and fragment are removed before the name is cut at its first dot. So
        // "tooth.ache.jpg?w=200#top" gives "tooth", and "gum#part.2" gives "gum" rather than
        // "gum#part".
        assertEquals("tooth", Utils.getFileNameFromUrl("https://cdn.example/img/tooth.ache.jpg?w=200#top"));
        assertEquals("gum", Utils.getFileNameFromUrl("https://cdn.example/img/gum#part.2"));
        assertEquals("crown", Utils.getFileNameFromUrl("https://cdn.example/img/crown?v=1.5"));
        assertEquals("plain", Utils.getFileNameFromUrl("plain.png"));
    }

    @Test
    public void loadImagesGivesBackStoredListGrowable() {
        // Storing and loading must keep order. The add then checks that loadImages returns a
        // growable list, not a fixed-size one.
        Utils.storeImages(app, new ArrayList<>(Arrays.asList("https://cdn.example/a.png", "https://cdn.example/b.png")));
        ArrayList<String> images = Utils.loadImages(app);
        assertEquals(Arrays.asList("https://cdn.example/a.png", "https://cdn.example/b.png"), images);
        images.add("https://cdn.example/c.png");
        assertEquals(3, images.size());
    }
}

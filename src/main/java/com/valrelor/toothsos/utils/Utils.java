/*
 * Static helpers for an Android app: saving and reading strings and booleans in the private
 * preferences file "ladt", keeping Gson JSON of the category data and an image list in the default
 * shared preferences, checking connectivity, cutting a bare file name out of a URL, and looking up
 * display strings. String lookup depends on the shared static languageInfo. While it is null,
 * strings come from Android resources. Once it is set, strings are read by reflection from the
 * LanguageItem whose language_id matches the saved selected language.
 */
package com.valrelor.toothsos.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Patterns;

import com.google.gson.Gson;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.model.LanguageInfo;
import com.valrelor.toothsos.model.LanguageItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utils {


    /**
     * Shared by every caller. It must be non-null before getLanguageName is called, and setting it
     * moves getString from resource lookup to LanguageItem fields.
     */
    public static LanguageInfo languageInfo;

    /**
     * Logs at error level, then reads the time again, so the returned value can differ slightly
     * from the logged one.
     */
    public static Date getCurrentDate() {

        Calendar cal = Calendar.getInstance();
        Log.e("UTILS", "CURRENT DATE-" + cal.getTime());
        return cal.getTime();
    }

    public static boolean isValidEmailAddress(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * commit writes synchronously before returning, so a getFromUserDefaults call right after sees
     * the new value. Its boolean result is not checked.
     */
    public static void saveToUserDefaults(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
       SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Stores only value under key; the getters below read the same "ladt" file, so a key written
     * by any save method is visible to all of them.
     */
    public static void saveToUserDefaults11(Context context, String key, String value, String value2) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getFromUserDefaults11(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        // Returns "" for a missing key, so callers cannot tell an absent key from a stored empty
        // string.
        return sharedPreferences.getString(key, "");
    }

    public static String getFromUserDefaults(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void saveToUserDefaults1(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getFromUserDefaults1(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void saveBooleanToUserDefaults(Context context, String key, boolean value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBooleanFromUserDefaults(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }

    /**
     * Only the mobile and Wi-Fi network types are checked, and a connecting network counts as
     * connected. A null ConnectivityManager or any exception gives false.
     */
    public static boolean isInternetConnected(Context context) {

        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo netInfo2 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    return true;
                } else if (netInfo2 != null
                        && netInfo2.isConnectedOrConnecting())
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void saveUserType(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getUserType(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        // With no stored value, callers get Constant.PATIENT.
        return sharedPreferences.getString(key, Constant.PATIENT);
    }

    public static void saveLanguage(Context context, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getLanguage(Context context, String key) {
        Log.d("Utils", "Get:" + key);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        // With no stored value, callers get "2", which getString then uses as the language id to
        // match.
        return sharedPreferences.getString(key, "2");
    }

    /**
     * Reads from the default preferences, not "ladt". If setData has never run, json is null and
     * Gson returns null, so callers must handle a null result.
     */
    public static GetAllCategoryData getData(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(Constant.ALL_DATA, null);

        return new Gson().fromJson(json, GetAllCategoryData.class);
    }

    public static void setData(Context context, GetAllCategoryData obj) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        String json = new Gson().toJson(obj);
        editor.putString(Constant.ALL_DATA, json);
        editor.commit();
    }

    /**
     * Replaces any earlier list under "images" with this whole list as a JSON array.
     */
    public static void storeImages(Context context, ArrayList<String> imageList) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Editor editor = prefs.edit();
        String json = new Gson().toJson(imageList);
        editor.putString("images", json);
        editor.commit();


    }

    /**
     * Needs storeImages to have run first: with no "images" entry, Gson yields a null array and
     * Arrays.asList cannot wrap it.
     */
    public static ArrayList loadImages(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString("images", null);

        List images =
                Arrays.asList(new Gson().fromJson(json, String[].class));

        // Arrays.asList returns a fixed-size list that is not a java.util.ArrayList. Copying it
        // makes the list growable.
        return new ArrayList<String>(images);
    }

    /**
     * Unlike isInternetConnected, this looks at the active network of any type instead of checking
     * only mobile and Wi-Fi.
     */
    public static boolean isNetworkAvailable(Context cntx) {
        ConnectivityManager connectivityManager
                = ((ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static String getFileNameFromUrl(String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (fileName.contains("?")) {
            fileName = fileName.split("\\?")[0];
        }
        if (fileName.contains("#")) {
            fileName = fileName.split("#")[0];
        }

        // Cuts at the first dot, not the last, so everything after the first dot is dropped, not
        // only the extension.
        int dotIndex = fileName.indexOf('.');
        if (dotIndex >= 0) {
            fileName = fileName.substring(0, dotIndex);
        }

        return fileName;
    }

    public static void setVersion(Context context, String versionCode) {
        Log.d("Utils", "Saving:" + Constant.VERSION_CODE + ":" + versionCode);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        Editor edit = sharedPreferences.edit();
        edit.putString(Constant.VERSION_CODE, versionCode);
        edit.commit();
    }

    public static String getVersion(Context context) {
        Log.d("Utils", "Get:" + Constant.VERSION_CODE);
        SharedPreferences sharedPreferences = context.getSharedPreferences("ladt", Context.MODE_PRIVATE);
        return sharedPreferences.getString(Constant.VERSION_CODE, "");
    }

    /**
     * Returns "" when no LanguageItem matches the selected language, when LanguageItem has no
     * public field named strName, when that field is null, or when the resource fallback throws.
     */
    public static String getString(Context ctx, String strName) {

        try {
            // Without loaded language data, strName is treated as an Android string resource name.
            if (languageInfo == null) {
                Log.e("UTIL_STRING", strName + " :: NOT_FOUND");
                return getStringResourceByName(ctx, strName);
            } else {
                String languageID = getLanguage(ctx, Constant.SELECTED_LANGUAGE);
                for (int i = 0; i < languageInfo.data.size(); i++) {
                    if (languageInfo.data.get(i).language_id.equals(languageID)) {
                        // The requested string is the LanguageItem field of the same name
                        Field field = LanguageItem.class.getField(strName);
                        return field.get(languageInfo.data.get(i)).toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Takes the first data entry whose language_id equals languageID, then searches its languages
     * list for an entry whose id equals that same languageID.
     */
    public static String getLanguageName(String languageID) {
        for (int i = 0; i < languageInfo.data.size(); i++) {
            if (languageInfo.data.get(i).language_id.equals(languageID)) {
                for (int j = 0; j < languageInfo.data.get(i).languages.size(); j++) {
                    Log.e("LANGUAGE_ITERATOR", "" + languageInfo.data.get(i).languages.get(j));
                    if (languageInfo.data.get(i).languages.get(j).id.equals(languageID)) {
                        return languageInfo.data.get(i).languages.get(j).languageName;
                    }
                }
            }
        }
        // Also returned when the matching entry's languages list has no matching id.
        return "English";
    }


    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, which getString catches and turns into "".
     */
    public static String getStringResourceByName(Context context, String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getString(resId);
    }

}

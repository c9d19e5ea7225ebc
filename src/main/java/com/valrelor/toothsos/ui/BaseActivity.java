/*
 * Supplies behaviour shared by the app's screens: portrait orientation, a layout direction chosen
 * from the stored language, inflation of the child layout with the drawer's find-dentist entry
 * wired, network checks, an OK-only alert dialog, a bottom sheet and navigation helpers.
 * Subclasses must use setContentView(Activity, int) instead of the plain overload. That overload
 * applies the language settings before inflating and sets the drawer fields that the click
 * listener needs. The drawer, activity and bottom-sheet fields are per-instance state set by
 * setContentView and openBottomSheet; the other helpers build intents or dialogs and start them
 * from this activity.
 */
package com.valrelor.toothsos.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.listeners.OnAlertOkBtnClickListner;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.Locale;

/**
 * @description This class is responsible for handling common functionality of activity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Package-level so that subclasses in this package can read it; set in setContentView from
     * R.id.drawer_layout.
     */
    DrawerLayout drawer;
    private Activity activity;
    /**
     * Holds the most recent bottom sheet; each openBottomSheet call replaces it.
     */
    private Dialog mBottomSheetDialog;
    private View viewFindIADT;
    private View contentView;

    /**
     * This is a overridden method.
     * Used to set some attributes in this method.
     * Set portrait orientation
     *
     * @param savedInstanceState - A Bundle object.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks every subclass to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Applies the layout direction for the stored language. Code "8" selects the locale "iw",
     * Java's legacy code for Hebrew, so views mirror right to left; any other code gives "en",
     * which is left to right. Only the layout direction in the shared Resources configuration
     * changes, not the locale used for resources. The stored value must be non-null, because
     * equalsIgnoreCase is called on it.
     */
    public void setLanguage(Activity context) {
        String language = Utils.getLanguage(context, Constant.SELECTED_LANGUAGE);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = new Locale("en");
        if (language.equalsIgnoreCase("8")) {
            locale = new Locale("iw");
            conf.setLayoutDirection(locale);
        } else {
            conf.setLayoutDirection(locale);
        }
        // Must run before views are inflated, as setContentView does, for the direction to reach
        // them.
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * This method is used for set layout of child activity.
     * It inflates the given layout and sets up the "find IADT dentist" view of the drawer.
     *
     * @param layoutResID int: Resource id of activity layout
     */
    protected void setContentView(Activity activity, int layoutResID) {
        setLanguage(activity);
        this.activity = activity;
        // Inflated with no parent and then handed to the Activity; the layout must contain
        // view_find_iadt and drawer_layout, because both are used just below.
        contentView = View.inflate(activity, layoutResID, null);
        super.setContentView(contentView);
        viewFindIADT = (LinearLayout) findViewById(R.id.view_find_iadt);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Uses the activity parameter captured by the closure; the extras match those that
        // findDentistIntent builds, filled with the find-dentist constants.
        viewFindIADT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                Intent intent = new Intent(activity, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_FIND_DENTIST);
                intent.putExtra(Constant.LINK, Constant.FIND_DENTIST);
                startActivity(intent);
            }
        });
    }

    /**
     * This method is use for checking device is connected to network or not.
     *
     * @return boolean
     */
    public boolean isConnectingToInternet() {
        if (getApplicationContext() != null) {
            ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] networks = connectivity.getAllNetworks();
                    for (Network mNetwork : networks) {
                        NetworkInfo networkInfo = connectivity.getNetworkInfo(mNetwork);
                        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                } else {
                    if (connectivity != null) {
                        NetworkInfo[] info = connectivity.getAllNetworkInfo();
                        if (info != null) {

                            for (NetworkInfo anInfo : info)
                                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                                    return true;
                                }
                        }
                    }
                }

            }
            Toast.makeText(getApplicationContext(), Utils.getString(BaseActivity.this, "no_internet"), Toast.LENGTH_LONG).show();

        }
        // Also reached, with no toast, when the application context is null.
        return false;

    }

    /**
     * Static check of the active network only; unlike isConnectingToInternet, it counts a
     * connecting network as available and shows nothing.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * This method is use for redirect one acitivity to another activity.
     *
     * @param toClass - class or Activity
     */
    public void redirect(Class<?> toClass) {
        startActivity(new Intent(BaseActivity.this, toClass));
    }

    /**
     * This method is used show AlertDialog.
     *
     * @param context
     * @param title
     * @param msg
     * @param listener OnAlertOkBtnClickListner object
     */
    public void showAlertDialog(Context context, String title, String msg, final OnAlertOkBtnClickListner listener) {
        /**Create Alert Box Object**/
        final Dialog dialog = new Dialog(context);
        // A transparent window background lets the layout's own background show; the no-title
        // feature must be requested before setContentView, or the Dialog throws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvOkBtn = (TextView) dialog.findViewById(R.id.tv_ok);
        tvOkBtn.setText(Utils.getString(BaseActivity.this, "ok"));

        // A null or empty title hides the title row.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(title);
        tvMsg.setText(msg);
        // Back and outside taps cannot close the dialog, so the OK button is the only way out; the
        // listener runs before dismiss.
        dialog.setCancelable(false);

        tvOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnAlertOkBtnClickListner();
                }
                dialog.dismiss();
            }
        });

        // Showing a dialog on a finishing activity can fail because its window is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * GONE removes the views from the layout, so the rows below move up; each view passed must be
     * non-null.
     */
    public void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }

    }

    public void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a full-width dialog anchored to the bottom with patient, professional and cancel
     * choices. When isHome is true the patient choice only dismisses, since the caller is already
     * home; when isPdfView is true the professional choice does the same. Each choice dismisses
     * the sheet after any navigation.
     */
    public void openBottomSheet(final boolean isHome, final boolean isPdfView) {
        View dialogView = getLayoutInflater().inflate(R.layout.open_gallary_camera_dialog, null);
        TextView tvPatient = (TextView) dialogView.findViewById(R.id.tv_patient);
        TextView tvProfessional = (TextView) dialogView.findViewById(R.id.tv_professional);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        tvPatient.setText(Utils.getString(this, "patients"));
        tvProfessional.setText(Utils.getString(this, "professional"));
        tvCancel.setText(Utils.getString(this, "str_cancel"));

        mBottomSheetDialog = new Dialog(this);
        mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.setCancelable(true);
        // Size and gravity are set on the window after setContentView, so the sheet spans the
        // width and sits at the bottom.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        tvPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isHome) {
                    redirectToHome();
                }
                mBottomSheetDialog.dismiss();
            }
        });
        tvProfessional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPdfView) {
                    redirect(PDFViewerActivity.class);

                }
                mBottomSheetDialog.dismiss();
            }
        });

    }

    public void shareLink() {
        // Plain-text ACTION_SEND through a chooser, so the user picks the target app each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Checkout this app for Dental Emergency - https://play.google.com/store/apps/details?id=com.valrelor.toothsos");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    public void findDentistIntent(String link, String linkFor) {
        // Puts the link and its type tag under Constant.LINK and Constant.LINK_FOR, the same keys
        // the drawer's find-dentist listener uses.
        Intent intent = new Intent(this, FindDentistActivity.class);
        intent.putExtra(Constant.LINK_FOR, linkFor);
        intent.putExtra(Constant.LINK, link);
        startActivity(intent);
    }

    public void redirectToHome() {
        Intent intent = new Intent(this, DashboardNewActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the dashboard becomes
        // the root and back from it leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}

/*
 * Starts the guidelines viewer and home without extras and drives the profile sheet, which
 * ShadowDialog exposes as the latest dialog. The sheet acts by host. From home, the professional
 * entry opens the viewer. Inside the viewer it only dismisses the sheet, and the patient entry
 * goes home. Utils.languageInfo is cleared first so that strings come from resources.
 */
package com.valrelor.toothsos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 16 and 18: the published guidelines and the profile sheet. */
@RunWith(RobolectricTestRunner.class)
public class GuidelinesTest {

    @Before
    public void reset() {
        Utils.languageInfo = null;
    }

    @Test
    public void viewerLoadsGuidelinesLink() {
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class).setup().get();
        WebView webView = viewer.findViewById(R.id.webview);
        // The viewer loads the constant with loadUrl, so the shadow's last loaded URL is what gets
        // compared.
        assertEquals(Constant.LINK_PUBLISHED_GUIDELINES, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void profileSheetOpensViewerFromHomeButOnlyClosesInsideIt() {
        DashboardNewActivity home = Robolectric.buildActivity(DashboardNewActivity.class).setup().get();
        home.findViewById(R.id.iv_profile).performClick();
        // On home the sheet's professional entry starts the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_professional).performClick();
        assertEquals(PDFViewerActivity.class.getName(), Screens.nextName(home));

        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class).setup().get();
        viewer.findViewById(R.id.iv_profile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_professional).performClick();
        // The sheet is dismissed and nextName gives null, so no screen was started.
        assertFalse(sheet.isShowing());
        assertNull(Screens.nextName(viewer));

        viewer.findViewById(R.id.iv_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_patient).performClick();
        // The patient entry inside the viewer goes back to home.
        assertEquals(DashboardNewActivity.class.getName(), Screens.nextName(viewer));

        viewer.findViewById(R.id.iv_profile).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the sheet and starts nothing.
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertNull(Screens.nextName(viewer));
    }
}

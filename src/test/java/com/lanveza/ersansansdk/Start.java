package com.lanveza.ersansansdk;

import android.app.Dialog;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (the host's part, README): Robolectric creates UnionApplication from the manifest and
 * launches GongGaoActivity; this prints what the screen shows. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        GongGaoActivity activity = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        // Only prints; nothing here is asserted.
        System.out.println(text(activity.findViewById(R.id.game_name)));
        System.out.println(text(activity.findViewById(R.id.comp_name)));
        System.out.println(text(activity.findViewById(R.id.ruanzhu_no)));
        Dialog consent = ShadowDialog.getLatestDialog();
        // Null when consent was already stored and the game started directly.
        if (consent != null) {
            System.out.println(text(consent.findViewById(R.id.uniform_dialog_title)));
            System.out.println(text(consent.findViewById(R.id.protocol_center_content)));
        }
    }

    private static CharSequence text(Object view) {
        return ((TextView) view).getText();
    }
}

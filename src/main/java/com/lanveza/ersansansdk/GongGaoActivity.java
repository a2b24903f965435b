/*
 * Shows the launch notice with the configured app name, rights holder, registration number and an
 * age icon, then decides whether to ask for consent. When the stored consent flag is already 1 it
 * goes straight to MainActivity; otherwise a ProtocolDialog is shown whose agree starts the game
 * and whose cancel closes this screen. On both paths this activity finishes, so it never stays on
 * the back stack under the game.
 */
package com.lanveza.ersansansdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;

/**
 * Launcher: the notice screen (app name, company, registration number, age icon), then the
 * first-launch privacy consent, then MainActivity, where the game runs.
 */
public class GongGaoActivity extends Activity {

    // ProtocolDialog takes its orientation from this activity.
    public static Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (UnionApplication.isLandscape(this)) {
            setContentView(R.layout.gonggao_landscape_activity);
        } else {
            setContentView(R.layout.gonggao_activity);
        }
        ((TextView) findViewById(R.id.game_name)).setText(AdConfig.APP_NAME);
        ((TextView) findViewById(R.id.comp_name)).setText(getString(R.string.comp_name) + AdConfig.COMPANY_NAME);
        ((TextView) findViewById(R.id.ruanzhu_no)).setText(getString(R.string.ruanzhu_no) + AdConfig.RUAN_ZHU_NO);
        ImageView rightAge = findViewById(R.id.gonggao_right_age);
        // Only 8 and 12 have their own icons; any other value, such as 16 or 0, gets the age16
        // icon.
        if (AdConfig.RIGHT_AGE == 8) {
            rightAge.setImageResource(R.drawable.age8);
        } else if (AdConfig.RIGHT_AGE == 12) {
            rightAge.setImageResource(R.drawable.age12);
        } else {
            rightAge.setImageResource(R.drawable.age16);
        }

        // The flag that ProtocolDialog stores on agree.
        if (getSharedPreferences(AdConfig.PACKAGE_NAME, MODE_PRIVATE).getInt(AdConfig.PACKAGE_NAME, 0) == 1) {
            startGame();
            // Without this return the consent dialog would still be built and shown over an
            // activity that is already finishing.
            return;
        }
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
            @Override
            public void agree() {
                startGame();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Finishing right after the start means Back from the game does not return to the notice
     * screen.
     */
    private void startGame() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

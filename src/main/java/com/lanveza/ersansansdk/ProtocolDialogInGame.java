/*
 * Shows the privacy terms from assets/privacy.txt as read-only text, with a back button that
 * dismisses the dialog; it stores no consent and has no callback. The layout follows the
 * orientation of UnityPlayer.currentActivity, and the text gets the same company-name substitution
 * as the consent dialog.
 */
package com.lanveza.ersansansdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProtocolDialogInGame extends Dialog {

    private TextView title;
    private TextView content;

    private Button backButton;

    private Context context;

    public ProtocolDialogInGame(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // isLandscape treats a null currentActivity as landscape.
        if (UnionApplication.isLandscape(UnityPlayer.currentActivity)) {
            setContentView(R.layout.dialog_protocol_landscape_ingame);
        } else {
            setContentView(R.layout.dialog_protocol_ingame);
        }
        init();
    }

    private void init() {
        title = findViewById(R.id.uniform_dialog_title);
        // The title here is fixed text, while the consent dialog reads it from a string resource.
        title.setText("隐私协议说明");

        content = findViewById(R.id.protocol_center_content);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Empty when privacy.txt cannot be read.
        String privacyStr = getPrivacy();

        // Same placeholder substitution as ProtocolDialog.
        if (AdConfig.PRIVACY_COMPANY_NAME != null && !privacyStr.contains(AdConfig.PRIVACY_COMPANY_NAME)) {
            privacyStr = privacyStr.replace("示例公司名称", AdConfig.PRIVACY_COMPANY_NAME);
        }

        // No clickable span is added, so the text only scrolls.
        content.setText(privacyStr);

        backButton = findViewById(R.id.base_backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Reads the file the same way as ProtocolDialog: each line of privacy.txt ends with a newline,
     * and an IOException gives "".
     */
    private String getPrivacy() {
        StringBuilder privacyString = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open("privacy.txt")));
            String result;
            while ((result = bf.readLine()) != null) {
                privacyString.append(result).append("\n");
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return privacyString.toString();
    }

}

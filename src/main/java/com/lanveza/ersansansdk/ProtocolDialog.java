/*
 * Shows the privacy terms from assets/privacy.txt as a consent dialog with confirm and cancel
 * buttons. onCreate picks a layout by orientation, fills in the text, swaps a placeholder company
 * name and makes one character range clickable; a click starts an activity by the
 * ACTION_OAID_SETTING action. Confirm writes 1 under PACKAGE_NAME in the SharedPreferences file of
 * the same name, dismisses the dialog and calls agree; cancel only dismisses and calls cancel.
 * setCallback must be called before a button is pressed for the caller to learn the choice.
 */
package com.lanveza.ersansansdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanveza.chuanshanjiasdklib.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ProtocolDialog extends Dialog {
    private static final String TAG = "OppoSdk";
    private static final String PREV = "[ProtocolDialog] - ";

    private Context mContext;
    private LayoutInflater inflater;
    private TextView titleTv;
    private TextView protocolTv;
    private Button confirmButton, cancelButton;
    /**
     * Null unless setCallback was called; the button handlers then only dismiss.
     */
    private ProtocolDialogCallback mCallback;

    private static final String ACTION_OAID_SETTING = "com.huawei.hms.action.OAID_SETTING";
    private static final String ACTION_SIMPLE_PRIVACY = "com.huawei.hms.ppskit.ACTION.SIMPLE_PRIVACY";

    /**
     * 弹窗回调接口
     */
    public interface ProtocolDialogCallback {
        void agree();

        void cancel();
    }

    public ProtocolDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public void setCallback(ProtocolDialogCallback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before any content is set, or the window throws, so it runs
        // before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //但此时布局还没有进行初始化，所以必须使用非findviewById方式获取到此时显示的界面布局
        inflater = LayoutInflater.from(mContext);
        ViewGroup viewGroup;
        // The orientation comes from GongGaoActivity.mContext, not from this dialog's context.
        // isLandscape returns true for null, so the landscape layout is used when that field is
        // null.
        if (UnionApplication.isLandscape(GongGaoActivity.mContext)) {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.dialog_protocol_landscape, null);
        } else {
            viewGroup = (ViewGroup) inflater.inflate(R.layout.dialog_protocol, null);
        }
        setContentView(viewGroup);
        titleTv = findViewById(R.id.uniform_dialog_title);
        titleTv.setText(mContext.getString(R.string.protocol_title));

        protocolTv = findViewById(R.id.protocol_center_content);
        initClickableSpan();

        initButtonBar(viewGroup);
    }

    /**
     * 渲染确定、取消按钮
     */
    private void initButtonBar(ViewGroup viewGroup) {
        //确定
        confirmButton = viewGroup.findViewById(R.id.base_okBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存储状态到本地
                SharedPreferences preference = mContext.getSharedPreferences(AdConfig.PACKAGE_NAME, Context.MODE_PRIVATE);
                // The preferences file and the key are both PACKAGE_NAME, which may be the
                // manifest override rather than the real package name. commit writes
                // synchronously, so the flag is stored before agree runs.
                preference.edit().putInt(AdConfig.PACKAGE_NAME, 1).commit();
                //关闭窗口
                ProtocolDialog.this.dismiss();

                Log.i(TAG, PREV + "Show protocol dialog.");
                if (mCallback != null) {
                    mCallback.agree();
                }
            }
        });
        //取消
        cancelButton = viewGroup.findViewById(R.id.base_cancelBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog.this.dismiss();
                if (mCallback != null) {
                    mCallback.cancel();
                }
            }
        });
    }

    private void initClickableSpan() {
        // This is replaced by LinkMovementMethod at the end. That class also scrolls, so the text
        // keeps scrolling and the link becomes clickable.
        protocolTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        String privacyStr = getPrivacy();

        if (AdConfig.PRIVACY_COMPANY_NAME != null && !privacyStr.contains(AdConfig.PRIVACY_COMPANY_NAME)) {
            // The placeholder is replaced only when the configured name is not already in the
            // text.
            privacyStr = privacyStr.replace("示例公司名称", AdConfig.PRIVACY_COMPANY_NAME);
        }

        // The span offsets come from integer resources and index this substituted text. A company
        // name longer or shorter than the placeholder, placed before the range, shifts which
        // characters become the link.
        SpannableStringBuilder spannable = new SpannableStringBuilder(privacyStr);
        // An empty text (privacy.txt unreadable) has no link to attach.
        if (spannable.length() >= mContext.getResources().getInteger(R.integer.personalized_end)) {
            // setSpan throws for an end beyond the text length, so any text shorter than
            // personalized_end gets no link. For example, with an end of 120, a 100-character text
            // stays plain.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Clicking the range starts the activity for ACTION_OAID_SETTING, or shows an
                    // alert when no activity handles it.
                    startActivity(ACTION_OAID_SETTING);
                }
            }, mContext.getResources().getInteger(R.integer.personalized_start),
                    mContext.getResources().getInteger(R.integer.personalized_end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        protocolTv.setText(spannable);
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads assets/privacy.txt line by line and ends each line with "\n". Returns "" on
     * IOException.
     */
    private String getPrivacy() {
        StringBuilder privacySb = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(mContext.getAssets().open("privacy.txt")));
            String result;
            while ((result = bf.readLine()) != null) {
                privacySb.append(result).append("\n");
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return privacySb.toString();
    }

    /**
     * 启动指定页面
     *
     * @param action
     */
    private void startActivity(String action) {
        Intent intent = new Intent(action);
        PackageManager packageManager = mContext.getPackageManager();
        if (packageManager != null) {
            // The query uses the action alone. Only after a match is the intent restricted to a
            // fixed package; an empty result shows the alert instead.
            List<ResolveInfo> actList = packageManager.queryIntentActivities(intent, 0);
            if (!actList.isEmpty()) {
                intent.setPackage("com.huawei.hwid");
                mContext.startActivity(intent);
            } else {
                addAlertView();
            }
        }
    }

    //获取确定按钮对象
    public Button getOkBtn() {
        // Null until onCreate has run, which happens when the dialog is first created or shown.
        return confirmButton;
    }

    //获取取消按钮对象
    public Button getCancelBtn() {
        return cancelButton;
    }

    /**
     * 用户未安装此应用时的提示
     */
    private void addAlertView() {
        // The positive button has a null listener, so it only dismisses the alert.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(mContext.getString(R.string.alert_title));
        alert.setMessage(mContext.getString(R.string.alert_content));
        alert.setPositiveButton(mContext.getString(R.string.alert_confirm), null);
        alert.show();
    }
}

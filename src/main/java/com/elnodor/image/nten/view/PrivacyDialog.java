/*
 * Shows a consent dialog that cannot be cancelled. Its fixed message has two clickable blue
 * segments, each opening `PrivacyActivity`. `showPrivacy` reads the "first" flag in the
 * "LuckyPrivacy" preferences and shows the dialog only while the flag is true. Pressing the
 * positive button writes false, so later calls skip the dialog. Both buttons dismiss the dialog
 * and then call the optional `OnClickBottomListener`. Setters return `this` for chaining.
 * `onCreate` builds the views, and `show` reapplies `refreshView` every time the dialog appears.
 */
package com.elnodor.image.nten.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.activity.PrivacyActivity;

/**
 * @Description: 隐私政策弹窗
 */
public class PrivacyDialog extends Dialog {

    private int imageResId = -1;

    /**
     * When true, `refreshView` hides the negative button and its divider line.
     */
    private boolean isSingle = false;

    private String message;

    private String negtive;

    private Button negtiveBn;

    /**
     * May be null. Both button handlers check it before calling.
     */
    public OnClickBottomListener onClickBottomListener;

    private String positive;

    private Button positiveBn;

    private String title;

    private TextView titleTv;

    private TextView messageTv;

    private View columnLineView;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void initEvent() {
        // Order: dismiss, store first=false, then notify. `apply` updates the in-memory
        // preferences at once, so the listener already sees the flag cleared.
        this.positiveBn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrivacyDialog.this.dismiss();
                getContext().getSharedPreferences(
                                "LuckyPrivacy",
                                Context.MODE_PRIVATE).edit()
                        .putBoolean("first", false).apply();
                if (PrivacyDialog.this.onClickBottomListener != null) {
                    PrivacyDialog.this.onClickBottomListener.onPositiveClick();
                }
            }
        });
        // The flag is not written here, so `showPrivacy` will show the dialog again next time.
        this.negtiveBn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrivacyDialog.this.dismiss();
                if (PrivacyDialog.this.onClickBottomListener != null) {
                    PrivacyDialog.this.onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Must run after `setContentView`, or every `findViewById` here returns null.
     */
    private void initView() {
        this.negtiveBn = findViewById(R.id.negtive);
        this.positiveBn = findViewById(R.id.positive);
        this.titleTv = findViewById(R.id.title);
        this.messageTv = findViewById(R.id.message);
        this.columnLineView = findViewById(R.id.column_line);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The first segment starts `PrivacyActivity` with 1, the second with 0.
                PrivacyActivity.start(getContext(), 1);

            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);

            }
        };
        // Offsets 9–13 and 16–20, end exclusive, cover the four characters inside the first and
        // second pair of angle brackets. They must change if the text changes.
        builder.setSpan(userAgreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.messageTv.setText(builder);
        ForegroundColorSpan privacyPolicyColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(userAgreementColor, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicyColor, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // `ClickableSpan` receives taps only once `LinkMovementMethod` is set on the `TextView`.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so the text includes the colour spans added after the first `setText`.
        messageTv.setText(builder);

    }

    /**
     * Rebuilds the same spanned text as `initView`, then applies `isSingle`. It runs from both
     * `onCreate` and `show`.
     */
    private void refreshView() {
        this.messageTv.setText(this.message);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 1);

            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);

            }
        };
        builder.setSpan(userAgreementSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.messageTv.setText(builder);
        ForegroundColorSpan privacyPolicyColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(userAgreementColor, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicyColor, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(builder);
        // Both branches set visibility explicitly, so calling `setSingle` and then `show` again
        // updates the buttons.
        if (this.isSingle) {
            this.columnLineView.setVisibility(View.GONE);
            this.negtiveBn.setVisibility(View.GONE);
            return;
        }
        this.negtiveBn.setVisibility(View.VISIBLE);
        this.columnLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the dialog was shown. A missing key defaults to true, so on first run this
     * shows the dialog and returns true. After the positive button it returns false and shows
     * nothing.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener clickBottomListener) {
        boolean isPrivacy = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean
                ("first", true);

        if (isPrivacy) {
            PrivacyDialog dialog = new PrivacyDialog(context).setOnClickBottomListener(clickBottomListener);
            dialog.show();
        }
        return isPrivacy;
    }


    public int getImageResId() {
        return this.imageResId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNegtive() {
        return this.negtive;
    }

    public String getPositive() {
        return this.positive;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSingle() {
        return this.isSingle;
    }

    /**
     * The layout comes first, then `initView`, because `refreshView` and `initEvent` use the
     * fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        refreshView();
        initEvent();
    }

    public PrivacyDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public PrivacyDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PrivacyDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public PrivacyDialog setOnClickBottomListener(OnClickBottomListener clickBottomListener) {
        this.onClickBottomListener = clickBottomListener;
        return this;
    }

    public PrivacyDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public PrivacyDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    public PrivacyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // On first show this triggers `onCreate`, so the views exist before `refreshView` runs.
        super.show();
        refreshView();
    }

    /**
     * Both callbacks run after the dialog has been dismissed.
     */
    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }
}

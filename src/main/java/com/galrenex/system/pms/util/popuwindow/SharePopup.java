/*
 * Offers a bottom share sheet that pairs a generated four-character password with a chosen
 * validity period. Both go to a ShareListener when the user taps a share target. The password is
 * created when the views are wired and can be regenerated. A RadioGroup sets validityDays to 3, 7,
 * 30, or 0 for permanent. Each text change of a TextClock drives updateValidity, which shows the
 * expiry as the clock time plus that many days. Tapping copy, weixin, qq or email passes that
 * target string, the current password and validityDays to the listener.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextClock;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.ClickUtils;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.galrenex.pms.prd.R;

import java.security.SecureRandom;

/**
 * 分享
 */
public class SharePopup extends PopupWindow implements View.OnClickListener
{
    private final Activity activity;
    private final ShareListener listener;
    private TextView passwordView;
    /**
     * Holds the last generated value; generatePassword writes it and the field shows the same
     * return value, so notifyShare sends the password on screen.
     */
    private String password = "";
    private TextView validityView;
    private TextClock clock;
    /**
     * Days the share lasts: 3, 7 or 30, or 0 for permanent. It is 3 until a radio button changes
     * it.
     */
    private int validityDays = 3;

    public SharePopup(Activity context, ShareListener listener)
    {
        activity = context;
        this.listener = listener;
        init();
    }

    private void setWindowAlpha(float alpha)
    {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private void notifyShare(String target)
    {
        // A share goes through only when ClickUtils.isClickAllowed() returns true, and nothing
        // happens without a listener. The popup stays open after sharing.
        if (ClickUtils.isClickAllowed())
        {
            if (listener != null)
            {
                listener.onShare(target, password, validityDays);
            }
        }
    }

    private void hookInit()
    {
    }

    private void init()
    {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
        {
            View view = inflater.inflate(R.layout.pms_popu_oc_share, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            setContentView(view);
            setOutsideTouchable(false);
            setFocusable(true);
            setTouchable(true);
            setAnimationStyle(R.style.ActionSheetDialogAnimation);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            hookInit();
            initViews(view);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void initViews(View view)
    {
        ImageView closeButton = view.findViewById(R.id.pms_oc_share_close);
        closeButton.setOnClickListener(this);

        passwordView = view.findViewById(R.id.pms_oc_share_password);
        TextView rePasswd = view.findViewById(R.id.pms_oc_share_password_reset);
        rePasswd.setOnClickListener(this);
        // Generating here both shows the first password and sets the password field before any
        // share can be sent.
        passwordView.setText(generatePassword());

        LinearLayout copyLinkButton = view.findViewById(R.id.pms_oc_share_copy_link);
        copyLinkButton.setOnClickListener(this);

        LinearLayout weixinButton = view.findViewById(R.id.pms_oc_share_weixin);
        weixinButton.setOnClickListener(this);

        LinearLayout qqButton = view.findViewById(R.id.pms_oc_share_qq);
        qqButton.setOnClickListener(this);

        LinearLayout emailButton = view.findViewById(R.id.pms_oc_share_email);
        emailButton.setOnClickListener(this);

        RadioGroup group = view.findViewById(R.id.pms_oc_share_time_radiogroup);
        group.setOnCheckedChangeListener((radioGroup, i) -> onValidityChanged(radioGroup, i));

        validityView = view.findViewById(R.id.pms_oc_share_validity_period_time);
        clock = view.findViewById(R.id.pms_oc_share_text_clock);
        // Each change of the clock's text recomputes the expiry from the time now shown, so the
        // displayed date moves with the clock.
        clock.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Permanent (0) is skipped because onValidityChanged has already written the
                // permanent text, which does not depend on time.
                if (validityDays != 0)
                {
                    String time = clock.getText().toString();
                    updateValidity(time);
                }
            }
        });
    }

    private void onValidityChanged(RadioGroup radioGroup, int i)
    {
        // Switches on the checked id, not the i argument. For 3, 7 and 30 only validityDays
        // changes, and the shown expiry catches up on the clock's next text change. Permanent
        // updates the text at once.
        switch (radioGroup.getCheckedRadioButtonId())
        {
            case R.id.pms_oc_share_time_7:
                Logger.log("onCheckedChanged  7天" + i);
                validityDays = 7;
                break;
            case R.id.pms_oc_share_time_3:
                Logger.log("onCheckedChanged  3天");
                validityDays = 3;
                break;
            case R.id.pms_oc_share_time_30:
                Logger.log("onCheckedChanged  30天=" + i);
                validityDays = 30;
                break;
            case R.id.pms_oc_share_time_aways:
                Logger.log("onCheckedChanged  永久" + i);
                validityDays = 0;
                validityView.setText(activity.getString(R.string.permanent));
                break;
        }
    }

    /**
     * 生成随机密码
     */
    private String generatePassword()
    {
        // Draws four times from 36 symbols with SecureRandom, so repeats are allowed and there are
        // 36^4 = 1,679,616 possible passwords.
        String s = "0123456789qwertyuiopasdfghjklzxcvbnm";
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; ++i)
        {
            int index = random.nextInt(s.length()); //生成随机数
            char ch = s.charAt(index); //根据随机数获取字符
            builder.append(ch);
        }

        password = builder.toString();
        return password;
    }


    /**
     * 更新日期
     *
     * @param time 起始日期
     */
    private void updateValidity(String time)
    {
        try
        {
            // The clock text is parsed with the same pattern the expiry is formatted with. Any
            // failure is caught and only logged, and the old text stays.
            long dateValue = ActivityStack.stringToTime(time, "yyyy/MM/dd HH:mm:ss");
            switch (validityDays)
            {
                case 3:
                    // The trailing L makes the last multiplication long. 30*24*3600 = 2,592,000
                    // fits in an int, but times 1000 it is 2,592,000,000 ms, above the int
                    // maximum, so that step must be long. 3 days adds 259,200,000 ms.
                    String t2 = ActivityStack.formatTime(dateValue + 3 * 24 * 3600 * 1000L, "yyyy/MM/dd HH:mm:ss");
                    validityView.setText(t2);
                    break;
                case 7:
                    t2 = ActivityStack.formatTime(dateValue + 7 * 24 * 3600 * 1000L, "yyyy/MM/dd HH:mm:ss");
                    validityView.setText(t2);
                    break;
                case 30:
                    t2 = ActivityStack.formatTime(dateValue + 30 * 24 * 3600 * 1000L, "yyyy/MM/dd HH:mm:ss");
                    validityView.setText(t2);
                    break;
                // Covers 0 and any other value, and shows the permanent text.
                default:
                    validityView.setText(activity.getString(R.string.permanent));
                    break;
            }
        }
        catch (Exception e)
        {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void dismiss()
    {
        // Restores full window alpha after each dismissal, undoing the 0.4 set by show.
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    public void show(View parent)
    {
        setWindowAlpha(0.4f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //==========================================================================================
    //  事件处理相关
    //==========================================================================================

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        // The suppression lets this switch use resource ids, which lint flags because they are not
        // constants in every module.
        int id = v.getId();
        switch (id)
        {
            case R.id.pms_oc_share_close:
            {
                if (ClickUtils.isClickAllowed())
                {
                    dismiss();
                }
                break;
            }
            case R.id.pms_oc_share_password_reset:
            {
                if (ClickUtils.isClickAllowed())
                {
                    // Regenerating also replaces the password that later shares send.
                    passwordView.setText(generatePassword());
                }
                break;
            }
            case R.id.pms_oc_share_copy_link:
            {
                notifyShare("copy");
                break;
            }
            case R.id.pms_oc_share_weixin:
            {
                notifyShare("weixin");
                break;
            }
            case R.id.pms_oc_share_qq:
            {
                notifyShare("qq");
                break;
            }
            case R.id.pms_oc_share_email:
            {
                notifyShare("email");
                break;
            }
        }
    }

    /**
     * target is one of copy, weixin, qq or email; validityDays is 3, 7, 30, or 0 for permanent.
     */
    public interface ShareListener
    {
        void onShare(String target, String password, int validityDays);
    }
}

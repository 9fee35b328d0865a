/*
 * Builds and drives a reading-settings popup with three controls: a brightness slider, a text-size
 * radio group and a skin radio group. The constructor inflates the layout and syncs each control
 * with the current state, which is the static Constant.PRESENT_TEXT_SIZE and the stored
 * "huanfu_set_color" preference. It then attaches the listeners and wraps the view in a
 * PopTypeChoose. Only show() displays it, and it first reloads the slider from the screen
 * brightness. Changes reach the rest of the app through the shared static field, the preference
 * store and EventBus posts.
 */
package com.norvinex.tc5.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.utils.BrightnessUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.zhy.changeskin.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class PopSetting implements SeekBar.OnSeekBarChangeListener {
    private BaseActivity mActivity;
    private PopTypeChoose pop;
    private SeekBar seekBar;

    public PopSetting(final BaseActivity activity, int popDirection, View parent) {
        this.mActivity = activity;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_setting, null);
        seekBar = (SeekBar) view.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(this);

        // 默认字大小设置
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        RadioButton rbS = (RadioButton) view.findViewById(R.id.rb_small);
        RadioButton rbM = (RadioButton) view.findViewById(R.id.rb_middle);
        RadioButton rbB = (RadioButton) view.findViewById(R.id.rb_big);

        // Small is checked first as the fallback. Only the exact float values 1.0, 1.5 and 2.0
        // select a button, so any other stored size leaves Small checked. These checks run before
        // the listener is attached, so syncing posts no text-size event.
        rbS.setChecked(true);
        rbM.setChecked(false);
        rbB.setChecked(false);
        if (Constant.PRESENT_TEXT_SIZE == 1 * 1.0f) {
            rbS.setChecked(true);
        } else if (Constant.PRESENT_TEXT_SIZE == 1 * 1.5f) {
            rbM.setChecked(true);
        } else if (Constant.PRESENT_TEXT_SIZE == 1 * 2.0f) {
            rbB.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Writes the chosen multiplier to the shared static field and then always posts
                // "changeTextSize" so subscribers re-read it. The value is not saved to
                // preferences here.
                switch (checkedId) {
                    case R.id.rb_big:
                        Constant.PRESENT_TEXT_SIZE = 1 * 2.0f;
                        break;
                    case R.id.rb_middle:
                        Constant.PRESENT_TEXT_SIZE = 1 * 1.5f;
                        break;
                    case R.id.rb_small:
                        Constant.PRESENT_TEXT_SIZE = 1 * 1.0f;
                        break;
                }
                EventBus.getDefault().post(new EvenBusBean("changeTextSize", ""));
            }
        });

        // 默认换肤设置
        RadioGroup radioModelGroup = (RadioGroup) view.findViewById(R.id.model_group);
        RadioButton rbModelEye = (RadioButton) view.findViewById(R.id.model_eye);
        RadioButton rbModelNight = (RadioButton) view.findViewById(R.id.model_night);
        RadioButton rbModelDaytime = (RadioButton) view.findViewById(R.id.model_daytime);
        rbModelEye.setChecked(false);
        rbModelNight.setChecked(false);
        // Daytime is the default; a stored "black" switches to night and a stored "eyes" to
        // eye-care.
        rbModelDaytime.setChecked(true);

        if ("black".equals((String) PreferenceUtils.get("huanfu_set_color", ""))) {
            rbModelNight.setChecked(true);
            rbModelDaytime.setChecked(false);
        } else if ("eyes".equals((String) PreferenceUtils.get("huanfu_set_color", ""))) {
            rbModelEye.setChecked(true);
            rbModelDaytime.setChecked(false);
        }

        // Each case applies the skin and saves its name under "huanfu_set_color" so the next popup
        // checks the same button. It then posts "adapter_change_skin" with that name. Daytime
        // saves "normal", which matches neither check above, so the next popup falls back to the
        // Daytime default.
        radioModelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.model_eye:
                        SkinManager.getInstance().changeSkin("eyes");
                        PreferenceUtils.put("huanfu_set_color", "eyes");
                        EventBus.getDefault().post(new EvenBusBean("adapter_change_skin", "eyes"));
                        break;
                    case R.id.model_night:
                        SkinManager.getInstance().changeSkin("black");
                        PreferenceUtils.put("huanfu_set_color", "black");
                        EventBus.getDefault().post(new EvenBusBean("adapter_change_skin", "black"));
                        break;
                    case R.id.model_daytime:
                        SkinManager.getInstance().removeAnySkin();
                        PreferenceUtils.put("huanfu_set_color", "normal");
                        EventBus.getDefault().post(new EvenBusBean("adapter_change_skin", "normal"));
                        break;
                }
            }
        });

        pop = new PopTypeChoose(mActivity, parent, view, null, popDirection);
    }

    /**
     * Setting the progress from code fires onProgressChanged when the value differs. That applies
     * the same brightness to the activity, since fromUser is not checked.
     */
    public void show() {
        // 设置当前屏幕亮度值为seekBar初始值
        seekBar.setProgress(BrightnessUtils.getScreenBrightness(mActivity));
        pop.show();
    }

    /**
     * Runs on every change, whether dragged or set from code, and passes progress through
     * unchanged, so the slider range must match the scale BrightnessUtils uses.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BrightnessUtils.setActivityBrightness(mActivity, progress);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Lets the user pick an exam day on a calendar covering the current month through five months
 * ahead. The chosen day starts as today and is replaced by each single-day selection whose type is
 * 1, while the header text follows the month on display. Confirming stores the day under
 * CURRENT_TIME, opens the main screen and posts a tab event.
 */
package com.fentatix.MoudlePublic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.utils.DateUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

public class XuanzhekaoshiriqiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.calendar)
    CalendarView calendarView;
    @BindView(R.id.tv_month)
    TextView tv_month;
    /**
     * Only the first three entries are used, as year, month and day, to build the initial page and
     * the preselected day.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    private String currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults the choice to today, so confirming without tapping a day stores today's date.
        currentTime = DateUtils.now("yyyy-MM-dd");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_xuanzhekaoshiriqi;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Nothing is stored or opened when no day string is set.
            if (TextUtils.isEmpty(currentTime)) {
                return;
            }
            PreferenceUtils.put("CURRENT_TIME", currentTime);
            openActivity(MainNewActivity.class);
            // The activity is not finished here, so it stays in the back stack under the main
            // screen.
            rxPost("TAB_SHOUYE_TAB", "");

        }
    }

    private void initview() {
        tv_month.setText(DateUtils.getCurrYear() + "年" + DateUtils.getCurrMonth() + "月");
        // selectable range: from today to five months ahead
        String str = DateUtils.addMonth(DateUtils.now("yyyy-MM-dd"), 5, "yyyy-MM-dd");
        // str has the yyyy-MM-dd form, so substring(0,4) is the year, (5,7) the two-digit month
        // and from 8 the day. The same span of today to five months ahead sets both the month
        // pages and the day bounds.
        calendarView.setStartEndDate(DateUtils.getCurrYear() + "." + DateUtils.getCurrMonth(), str.substring(0, 4) + "." + str.substring(5, 7))
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                .setDisableStartEndDate(DateUtils.getCurrYear() + "." + DateUtils.getCurrMonth() + "." + DateUtils.getCurrDay(),
                        str.substring(0, 4) + "." + str.substring(5, 7) + "." + str.substring(8))
                .init();
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] pageDate) {
                tv_month.setText(pageDate[0] + "年" + pageDate[1] + "月");
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View v, DateBean dateBean) {
                if (dateBean.getType() == 1) {
                    // Parts are joined without padding, so month 3 day 5 gives "-3-5", unlike the
                    // zero-padded default from onCreate. Choices of any other type leave the
                    // previous value.
                    currentTime = dateBean.getSolar()[0] + "-" + dateBean.getSolar()[1] + "-" + dateBean.getSolar()[2];

                }
            }
        });
    }
}

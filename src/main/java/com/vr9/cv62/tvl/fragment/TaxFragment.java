/*
 * Shows a seven-day strip of day-of-month numbers around today, writes today's full date as
 * year.month.day, and turns a button and an image into launchers for two library activities.
 * finishCreateView applies the inherited status-height helper to iv_screen, fills the dates once,
 * then attaches the click handler.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.remembrance.ui.RemembranceDayActivity;
import com.bafenyi.tax.ui.TaxActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import java.util.Calendar;
import java.util.Date;

/*
报税功能
 */
public class TaxFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_data_1)
    public TextView tv_data_1;
    @BindView(R.id.tv_data_2)
    public TextView tv_data_2;
    @BindView(R.id.tv_data_3)
    public TextView tv_data_3;
    @BindView(R.id.tv_data_4)
    public TextView tv_data_4;
    @BindView(R.id.tv_data_5)
    public TextView tv_data_5;
    @BindView(R.id.tv_data_6)
    public TextView tv_data_6;
    @BindView(R.id.tv_data_7)
    public TextView tv_data_7;
    @BindView(R.id.tv_tax_1)
    public TextView tv_tax_1;
    @BindView(R.id.iv_tax_1)
    public ImageView iv_tax_1;
    @BindView(R.id.btn_tax_1)
    public Button btn_tax_1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tax;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        setupDates();
        setTaxClickListeners();
    }

    /**
     * Steps one Calendar forward a day at a time from three days back, so tv_data_1 to tv_data_7
     * show today−3 through today+3, with tv_data_4 as today. Calendar.add rolls over months and
     * years; on the 2nd of a month that follows a 28-day month, the strip reads 27, 28, 1, 2, 3,
     * 4, 5.
     */
    public final void setupDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -3);
        int tvDay1 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_1.setText(String.valueOf(tvDay1));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay2 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_2.setText(String.valueOf(tvDay2));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay3 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_3.setText(String.valueOf(tvDay3));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay4 = calendar.get(Calendar.DAY_OF_MONTH);

        // Year and month are read while the calendar still points at today, before later adds can
        // carry it into another month or year; MONTH counts from zero, hence the + 1.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Month and day are padded to two digits, so the 5th of month 3 is written as 03.05 after
        // the year.
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String tvDay4Str = tvDay4 < 10 ? "0" + tvDay4 : String.valueOf(tvDay4);
        tv_tax_1.setText(year + "." + monthStr + "." + tvDay4Str);

        tv_data_4.setText(String.valueOf(tvDay4));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay5 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_5.setText(String.valueOf(tvDay5));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay6 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_6.setText(String.valueOf(tvDay6));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int tvDay7 = calendar.get(Calendar.DAY_OF_MONTH);
        tv_data_7.setText(String.valueOf(tvDay7));
    }

    public final void setTaxClickListeners() {
        // The button opens TaxActivity from a Context, while the image opens
        // RemembranceDayActivity from the hosting Activity; taps flagged by the inherited
        // isFastClick check are ignored.
        addClick(new int[]{R.id.btn_tax_1, R.id.iv_tax_1}, view -> {
            if (isFastClick()) return;
            switch (view.getId()) {
                case R.id.btn_tax_1:
                    TaxActivity.startActivity(requireContext(), "YOUR_APP_ID");
                    break;
                case R.id.iv_tax_1:
                    RemembranceDayActivity.startActivity(requireActivity(), "YOUR_APP_ID");
                    break;
            }
        });
    }
}

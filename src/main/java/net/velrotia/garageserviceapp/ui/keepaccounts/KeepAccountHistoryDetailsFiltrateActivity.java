/*
 * Shows a filter form with a start date, an end date and a supplier name, and hands the chosen
 * values back to the activity that started it. Tapping either date field opens a date picker that
 * writes its pick into that field, and the reset button empties all three inputs. Confirm returns
 * the values as trimmed strings under the extras startDate, endDate and supplierName with
 * RESULT_OK. Tapping the outer area finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;

public class KeepAccountHistoryDetailsFiltrateActivity extends BaseActivity {
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_init)
    TextView tvInit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_lift)
    View viewLift;
    @BindView(R.id.ed_supplier_name)
    EditText edSupplierName;

    /**
     * Captured once when the activity is created and never updated, so both pickers always open on
     * that day rather than on a previously chosen date.
     */
    private Calendar c = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate);
        ButterKnife.bind(this);
    }

    /**
     * All five views route here and are told apart by their id. The listeners themselves are
     * attached by the view binding.
     */
    @OnClick({R.id.view_lift, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_init, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_lift:
                finish();
                break;
            case R.id.tv_start_date:
                DatePickerDialog startDate = new DatePickerDialog(
                        this,
                        R.style.MyDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker's month is 0-based, hence the +1. Only the day is
                                // zero-padded: month index 2 with day 5 gives year-3-05, and month
                                // index 10 with day 12 gives year-11-12.
                                String startDate = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                tvStartDate.setText(startDate);
                            }
                        },
                        c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                startDate.show();
                break;
            case R.id.tv_end_date:
                DatePickerDialog endDate = new DatePickerDialog(
                        this,
                        R.style.MyDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String startDate = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                                tvEndDate.setText(startDate);
                            }
                        },
                        c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                endDate.show();
                break;
            // Clears the inputs but does not close the screen. Confirming afterwards sends empty
            // strings for all three extras.
            case R.id.tv_init:
                tvStartDate.setText("");
                tvEndDate.setText("");
                edSupplierName.setText("");
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // Values are sent as display text and are empty when nothing was picked or typed,
                // so the caller has to parse and check them.
                intent.putExtra("startDate", tvStartDate.getText().toString().trim());
                intent.putExtra("endDate", tvEndDate.getText().toString().trim());
                intent.putExtra("supplierName", edSupplierName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}

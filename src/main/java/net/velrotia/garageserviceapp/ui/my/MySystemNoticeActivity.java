/*
 * Shows a notification settings screen with a master notice switch and voice and shock switches,
 * each kept in step with the values LoginUtil stores. onCreate sets the layout, binds the views,
 * and then initUI loads the stored values. After that, every tap goes to onViewClicked, which
 * updates the switches and writes the result back through LoginUtil. The voice and shock rows are
 * visible only while the master switch is on, and changing the master switch forces both sub
 * switches to match it.
 */
package net.velrotia.garageserviceapp.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.LoginUtil;

public class MySystemNoticeActivity extends BaseActivity {
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tb_is_notice)
    ToggleButton tbIsNotice;
    @BindView(R.id.tb_is_voice)
    ToggleButton tbIsVoice;
    @BindView(R.id.rl_is_voice)
    RelativeLayout rlIsVoice;
    @BindView(R.id.tb_is_shock)
    ToggleButton tbIsShock;
    @BindView(R.id.rl_is_shock)
    RelativeLayout rlIsShock;
    @BindView(R.id.rl_is_notice)
    RelativeLayout rlIsNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_system_notice);
        // Binding must follow setContentView because it searches the window's views, and initUI
        // relies on the bound fields.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }


    private void initUI() {
        titleNameText.setText("通知设置");
        // The sub switch states are restored from storage whatever the master value is, so hidden
        // rows may still hold a checked switch.
        tbIsNotice.setChecked(LoginUtil.getSysNotice());
        if(LoginUtil.getSysNotice()){
            rlIsVoice.setVisibility(View.VISIBLE);
            rlIsShock.setVisibility(View.VISIBLE);
        }
        else{
            rlIsVoice.setVisibility(View.GONE);
            rlIsShock.setVisibility(View.GONE);
        }
        tbIsVoice.setChecked(LoginUtil.getSysVoice());
        tbIsShock.setChecked(LoginUtil.getSysShock());
    }

    /**
     * Each ToggleButton and the row around it are both clickable. A ToggleButton has already
     * flipped itself when its click arrives, so its case only saves isChecked. A row click must
     * flip its switch first.
     */
    @OnClick({R.id.tb_is_notice, R.id.tb_is_voice, R.id.rl_is_voice, R.id.tb_is_shock, R.id.rl_is_shock, R.id.rl_is_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Turning the master on checks voice and shock and shows their rows, and turning it
            // off unchecks and hides them. Earlier sub choices are lost either way: with the
            // master on and voice off, switching the master off and on again leaves voice on.
            case R.id.tb_is_notice:
                LoginUtil.setSysNotice(tbIsNotice.isChecked());
                if(tbIsNotice.isChecked()){
                    rlIsVoice.setVisibility(View.VISIBLE);
                    rlIsShock.setVisibility(View.VISIBLE);
                    tbIsVoice.setChecked(true);
                    tbIsShock.setChecked(true);
                }
                else{
                    rlIsVoice.setVisibility(View.GONE);
                    rlIsShock.setVisibility(View.GONE);
                    tbIsVoice.setChecked(false);
                    tbIsShock.setChecked(false);
                }
                LoginUtil.setSysVoice(tbIsVoice.isChecked());
                LoginUtil.setSysShock(tbIsShock.isChecked());
                break;
            case R.id.tb_is_voice:
                LoginUtil.setSysVoice(tbIsVoice.isChecked());
                break;
            case R.id.rl_is_voice:
                // Equivalent to negating isChecked. setChecked does not pass through
                // onViewClicked, so the new value is saved on the next line.
                tbIsVoice.setChecked(tbIsVoice.isChecked()?false:true);
                LoginUtil.setSysVoice(tbIsVoice.isChecked());
                break;
            case R.id.tb_is_shock:
                LoginUtil.setSysShock(tbIsShock.isChecked());
                break;
            case R.id.rl_is_shock:
                tbIsShock.setChecked(tbIsShock.isChecked()?false:true);
                LoginUtil.setSysShock(tbIsShock.isChecked());
                break;
            // Mirrors the tb_is_notice case after flipping the master switch by hand, because a
            // row click does not toggle it.
            case R.id.rl_is_notice:
                tbIsNotice.setChecked(tbIsNotice.isChecked()?false:true);
                LoginUtil.setSysNotice(tbIsNotice.isChecked());
                if(tbIsNotice.isChecked()){
                    rlIsVoice.setVisibility(View.VISIBLE);
                    rlIsShock.setVisibility(View.VISIBLE);
                    tbIsVoice.setChecked(true);
                    tbIsShock.setChecked(true);
                }
                else{
                    rlIsVoice.setVisibility(View.GONE);
                    rlIsShock.setVisibility(View.GONE);
                    tbIsVoice.setChecked(false);
                    tbIsShock.setChecked(false);
                }
                LoginUtil.setSysVoice(tbIsVoice.isChecked());
                LoginUtil.setSysShock(tbIsShock.isChecked());
                break;
        }
    }

}

/*
 * Shows a hang-up request's summary from the Intent extras, then fetches the legal name, phone and
 * amount by "id". Pass or reject posts the id, the status and the trimmed remark as a JSON body.
 * On success, and on back, the screen opens ApproveListActivity with the caller's "pageIndex" and
 * finishes itself.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.NumberFormatUtil;
import net.velrotia.garageserviceapp.vo.ApproveDetailBean;
import net.velrotia.garageserviceapp.vo.BaseVO;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A garage's hang-up request (extra "id") and its audit. The list closed itself when it opened
 * this screen, so leaving reopens ApproveListActivity on the same tab ("pageIndex").
 */
public class ApproveDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in onCreate and shared by the detail fetch and the audit request.
     */
    private KeepAccountApi guaZhangApi;
    /**
     * Read from the Intent in onCreate and used as the key for both the fetch and the audit.
     */
    private String id;
    private EditText etRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_details);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        ((TextView) findViewById(R.id.titleNameText)).setText("挂账审批详情");
        ((TextView) findViewById(R.id.tv_member_name)).setText(intent.getStringExtra("memberName"));
        ((TextView) findViewById(R.id.tv_date)).setText(intent.getStringExtra("date"));
        ((TextView) findViewById(R.id.tv_status)).setText(intent.getStringExtra("statusName"));
        // The pass and reject controls appear only when the caller sets openFlag. Without it the
        // screen is read-only.
        findViewById(R.id.ll_audit).setVisibility(intent.getBooleanExtra("openFlag", false) ? View.VISIBLE : View.GONE);
        etRemark = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.tv_pass).setOnClickListener(this);
        findViewById(R.id.tv_reject).setOnClickListener(this);
        guaZhangApi = initApi(KeepAccountApi.class);
        initData();
    }

    private void initData() {
        requestEnqueue(guaZhangApi.getHangUpDetail(id), new ApiCallback<ApproveDetailBean>() {
            @Override
            public void onResponse(Call<ApproveDetailBean> call, Response<ApproveDetailBean> response) {
                // Fields are filled only for a successful body with data; otherwise the
                // load-failed toast is shown.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null) {
                    ApproveDetailBean.DataBean data = response.body().getData();
                    ((TextView) findViewById(R.id.tv_legal_name)).setText(data.getLegalName());
                    ((TextView) findViewById(R.id.tv_legal_phone)).setText(data.getLegalPhone());
                    ((TextView) findViewById(R.id.tv_hang_up_amount)).setText(NumberFormatUtil.formatTwoDecimals(data.getHangUpAmount()));
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ApproveDetailBean> call, Throwable t) {
                showToast("加载失败");
            }
        });
    }

    private void audit(String auditStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("auditStatus", auditStatus);
        // The remark is optional: an empty box sends an empty string.
        map.put("auditRemark", etRemark.getText().toString().trim());
        requestEnqueue(guaZhangApi.auditHangUpApply(RequestBodies.toJsonBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    showToast("审核成功");
                    // Success leaves through onBackPressed, so the list reopens on the same tab.
                    onBackPressed();
                } else {
                    // Shows the server's message when a body arrived, otherwise a generic
                    // audit-failed toast.
                    showToast(response.body() != null ? response.body().getMsg() : "审核失败");
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                showToast("审核失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.tv_pass:
                // The server is sent the literal status string "pass".
                audit("pass");
                break;
            case R.id.tv_reject:
                // The server is sent the literal status string "reject".
                audit("reject");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts a new list screen instead of returning to an earlier one, and carries pageIndex
        // through unchanged as a string.
        Intent intent = new Intent(this, ApproveListActivity.class);
        intent.putExtra("pageIndex", getIntent().getStringExtra("pageIndex"));
        startActivity(intent);
        // Finishing keeps this detail screen from staying under the reopened list.
        finish();
    }
}

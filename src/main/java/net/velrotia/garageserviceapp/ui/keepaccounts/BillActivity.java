/*
 * Shows every bill of one garage and reports the one the user picks. The garage id comes from the
 * "garageId" extra and is sent as the only field of the getAllBillList request. A successful reply
 * replaces the shared data list that the list adapter renders. A tap posts a BillSelectEvent
 * carrying the garage id and the tapped bill's id, then closes the screen.
 */
package net.velrotia.garageserviceapp.ui.keepaccounts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.KeepAccountApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.BillSelectEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.vo.BillVO;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 全部账单: every bill of the garage in extra "garageId"; a pick posts BillSelectEvent and closes.
 */
public class BillActivity extends BaseActivity {
    /**
     * Shared by the adapter and the click handler, so a click position indexes exactly the bill
     * shown in that row.
     */
    private final List<BillVO.DataBean> data = new ArrayList<>();
    private CommonAdapter<BillVO.DataBean> adapter;
    private String garageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        initBackBtn();
        ((TextView) findViewById(R.id.titleNameText)).setText("全部账单");
        // Read once and reused both in the request and in the posted event; it is null when the
        // extra is absent.
        garageId = getIntent().getStringExtra("garageId");
        ListView lvBill = (ListView) findViewById(R.id.lv_bill);
        // The empty image shows whenever data is empty: before the first reply arrives and after a
        // failed load.
        lvBill.setEmptyView(findViewById(R.id.iv_empty));
        adapter = new CommonAdapter<BillVO.DataBean>(this, data, R.layout.item_bill) {
            @Override
            public void convert(Viewholder holder, BillVO.DataBean item) {
                holder.setText(R.id.tv_bill_name, item.getFullName());
                // isIsPaid true shows 已还清; false shows 未还清.
                holder.setText(R.id.tv_bill_status, item.isIsPaid() ? "已还清" : "未还清");
            }
        };
        lvBill.setAdapter(adapter);
        lvBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bill id is sent as a string, so a bill with id 42 posts "42" together with
                // the garage id it was listed for.
                BusProvider.getInstance().post(new BillSelectEvent(garageId, String.valueOf(data.get(position).getId())));
                finish();
            }
        });
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("garageId", garageId);
        requestEnqueue(initApi(KeepAccountApi.class).getAllBillList(RequestBodies.toJsonBody(map)), new ApiCallback<BillVO>() {
            @Override
            public void onResponse(Call<BillVO> call, Response<BillVO> response) {
                // Only a successful reply with non-null data replaces the list. On any other reply
                // the old rows stay and a toast is shown.
                if (response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null) {
                    data.clear();
                    data.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(Call<BillVO> call, Throwable t) {
                showToast("加载失败");
            }
        });
    }
}

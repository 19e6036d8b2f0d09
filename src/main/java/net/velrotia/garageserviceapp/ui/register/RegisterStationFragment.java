/*
 * Shows a bottom-sheet dialog for picking an area one level at a time: province, city, district
 * and, when needed, street. Each item tap stores the chosen name and id in a header TextView,
 * moves levelNow on, and calls initData with that id to list the children. When a leaf is chosen
 * at the district or street level, the joined names and the leaf id are posted as a
 * RegisterAddressSelectedEvent, and the dialog closes. Tapping a header works as a breadcrumb: it
 * reloads that level and clears the deeper choices. Because pendingCall is cancelled and compared,
 * only the latest reply fills the shared data list.
 */
package net.velrotia.garageserviceapp.ui.register;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garage.admin.RetrofitClient;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonPositionAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.event.model.RegisterAddressSelectedEvent;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.RegisterStationVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterStationFragment extends DialogFragment {
    /**
     * Bundle keys that newInstance and onCreate share.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private LinearLayout province_layout,city_layout,country_layout,street_layout;
    private TextView add_address_province,add_address_city,add_address_country,add_address_street;
    private View line_province_view,line_city_view,line_country_view,line_street_view;
    private ListView add_code_listview;
    /**
     * Items of the level now shown; the adapter reads this same list.
     */
    private List<RegisterStationVO.DataBean.ListBean> data = new ArrayList<RegisterStationVO.DataBean.ListBean>();
    private CommonPositionAdapter adapter;
    private GarageAcquisitionApi registerApi;
    /**
     * The most recent list request; initData cancels the one before it, and replies from any other
     * call are ignored.
     */
    private Call<RegisterStationVO> pendingCall;
    private String userId;
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    /**
     * The current level: 0 province, 1 city, 2 district, 3 street; the item click handler branches
     * on it.
     */
    private int levelNow = 0;

    public RegisterStationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegisterStationFragment.
     */
    public static RegisterStationFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, so onCreate can read them back even when the
        // fragment is recreated.
        RegisterStationFragment fragment = new RegisterStationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(this.getActivity(), R.style.BottomDialog);
        dialog.setContentView(R.layout.fragment_register_station);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // bottom sheet covering three quarters of the screen height
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps the integer result exact, for example 1920 * 3 / 4 =
        // 1440; computing 3/4 first would give 0.
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight()*3/4;

        window.setAttributes(lp);
        // initView must run before initData, because initData uses the adapter and registerApi
        // that initView sets.
        initView(dialog);
        // Loads the list for level 0; the province header repeats this same call when tapped.
        initData("");
        return dialog;
    }

    private void initView(final Dialog dialog) {
        ApiServiceFactory.createAdminApi();
        registerApi = RetrofitClient.getInstance().createService(GarageAcquisitionApi.class);
        userId = (String) PreferenceUtils.getParam("userId", "");
        province_layout = (LinearLayout)dialog.findViewById(R.id.province_layout);
        city_layout = (LinearLayout)dialog.findViewById(R.id.city_layout);
        country_layout = (LinearLayout)dialog.findViewById(R.id.country_layout);
        street_layout = (LinearLayout)dialog.findViewById(R.id.street_layout);
        add_address_province = (TextView) dialog.findViewById(R.id.add_address_province);
        add_address_city = (TextView) dialog.findViewById(R.id.add_address_city);
        add_address_country = (TextView) dialog.findViewById(R.id.add_address_country);
        add_address_street = (TextView) dialog.findViewById(R.id.add_address_street);
        line_province_view = dialog.findViewById(R.id.line_province_view);
        line_city_view = dialog.findViewById(R.id.line_city_view);
        line_country_view = dialog.findViewById(R.id.line_country_view);
        line_street_view = dialog.findViewById(R.id.line_street_view);

        ImageView dialogClose = (ImageView) dialog.findViewById(R.id.address_filter_close);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        add_code_listview = (ListView) dialog.findViewById(R.id.add_code_listview);
        adapter = new CommonPositionAdapter<RegisterStationVO.DataBean.ListBean>(getActivity(),data,R.layout.item_register_area) {
            @Override
            public void convert(Viewholder holder, RegisterStationVO.DataBean.ListBean listBean, int position) {
                // Each row shows only the item's text.
                holder.setText(R.id.tv_area_name, listBean.getText());
            }
        };
        add_code_listview.setAdapter(adapter);
        add_code_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(levelNow == 0){
                    levelNow = 1;
                    // Scrolls back to the top, because the list is about to be replaced by the
                    // children of the chosen item.
                    add_code_listview.setSelection(0);
                    province_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_province_view.setVisibility(View.GONE);
                    line_city_view.setVisibility(View.VISIBLE);
                    add_address_province.setText(data.get(position).getText());
                    // The tag keeps the chosen id, so the city header can later reload this
                    // province's children.
                    add_address_province.setTag(data.get(position).getId());
                    initData(String.valueOf(data.get(position).getId()));
                }else if(levelNow==1){
                    levelNow = 2;
                    add_code_listview.setSelection(0);
                    country_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_city_view.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    add_address_city.setText(data.get(position).getText());
                    add_address_city.setTag(data.get(position).getId());
                    initData(String.valueOf(data.get(position).getId()));
                }else if(levelNow==2){
                    add_address_country.setText(data.get(position).getText());
                    add_address_country.setTag(data.get(position).getId());
                    // At the district level, a leaf ends the selection; for names A, B and C, the
                    // posted text is "A B C", together with the district id.
                    if(data.get(position).isLeaf()){
                        BusProvider.getInstance().post(new RegisterAddressSelectedEvent(add_address_province.getText().toString()+" "+add_address_city.getText().toString()+" "+add_address_country.getText().toString(),String.valueOf(data.get(position).getId())));
                        dialog.dismiss();
                    }else {
                        // A non-leaf district opens the street level and lists its children.
                        levelNow = 3;
                        add_code_listview.setSelection(0);
                        street_layout.setVisibility(View.VISIBLE);
                        country_layout.setVisibility(View.VISIBLE);
                        line_country_view.setVisibility(View.GONE);
                        line_street_view.setVisibility(View.VISIBLE);
                        initData(String.valueOf(data.get(position).getId()));
                    }
                }else if(levelNow==3){
                    // At the street level, only a leaf closes the dialog; a non-leaf tap just
                    // updates the street text.
                    add_address_street.setText(data.get(position).getText());
                    if(data.get(position).isLeaf()){
                        BusProvider.getInstance().post(new RegisterAddressSelectedEvent(add_address_province.getText().toString()+" "+add_address_city.getText().toString()+" "+add_address_country.getText().toString()+" "+add_address_street.getText().toString(),String.valueOf(data.get(position).getId())));
                        dialog.dismiss();
                    }
                }
            }
        });

        add_address_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to level 0: reloads the first list, clears the stored names and ids, and
                // hides the deeper tabs.
                initData("");
                add_address_province.setText("");
                add_address_province.setTag(null);
                add_address_city.setText("");
                add_address_city.setTag(null);
                add_address_country.setText("");
                add_address_country.setTag(null);
                city_layout.setVisibility(View.GONE);
                country_layout.setVisibility(View.GONE);
                street_layout.setVisibility(View.GONE);
                line_province_view.setVisibility(View.VISIBLE);
                line_city_view.setVisibility(View.GONE);
                line_country_view.setVisibility(View.GONE);
                line_street_view.setVisibility(View.GONE);
                levelNow = 0;
            }
        });

        add_address_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only after a province was chosen, because its stored id is needed to reload
                // the city list.
                if(add_address_province.getTag()!=null) {
                    initData(String.valueOf((String) add_address_province.getTag()));
                    add_address_city.setText("");
                    add_address_city.setTag(null);
                    add_address_country.setText("");
                    add_address_country.setTag(null);
                    country_layout.setVisibility(View.GONE);
                    street_layout.setVisibility(View.GONE);
                    line_city_view.setVisibility(View.VISIBLE);
                    line_country_view.setVisibility(View.GONE);
                    line_street_view.setVisibility(View.GONE);
                    levelNow = 1;
                }
            }
        });

        add_address_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only after a city was chosen, and reloads that city's districts.
                if(add_address_city.getTag()!=null) {
                    initData(String.valueOf((String) add_address_city.getTag()));
                    add_address_country.setText("");
                    add_address_country.setTag(null);
                    street_layout.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    line_street_view.setVisibility(View.GONE);
                    levelNow = 2;
                }
            }
        });
    }

    private void initData(String areaId) {
        // The list is cleared before the request, so the old level's items are not shown while the
        // new ones load.
        data.clear();
        adapter.notifyDataSetChanged();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = registerApi.listServiceStations(userId,areaId);
        pendingCall.enqueue(new Callback<RegisterStationVO>() {
            @Override
            public void onResponse(Call<RegisterStationVO> call, Response<RegisterStationVO> response) {
                // Drops a late reply, for example when a province is tapped and the province
                // header is tapped again before the first reply arrives.
                if (call != pendingCall) {
                    return;
                }
                if(response.isSuccessful()&&response.body().isSuccess()){
                    // Adds the returned children to the list that was emptied when this request
                    // began.
                    data.addAll(response.body().getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the list stays empty, as it was cleared before the request.
            @Override
            public void onFailure(Call<RegisterStationVO> call, Throwable t) {

            }
        });
    }
}

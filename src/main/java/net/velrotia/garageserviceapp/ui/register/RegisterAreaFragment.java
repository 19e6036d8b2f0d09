/*
 * Shows a bottom dialog in which the user drills down through up to four area levels (province,
 * city, county, street), each loaded from the server by the parent's id. levelNow decides what a
 * row tap does: it records the tapped name in that level's header tab, opens the next tab and
 * reloads the shared data list with the children. Once a county or street marked as a leaf is
 * tapped, an AreaSelectedEvent carrying the joined names and the leaf's id is posted on the bus
 * and the dialog closes. Tapping an earlier header tab resets the later levels and reloads that
 * level's list. initData keeps only the newest request alive, so fast taps cannot mix two lists.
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
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.AreaSelectedEvent;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.AreaVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterAreaFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared with the adapter: initData clears and refills this same list in place, so the adapter
     * always reads the current level's rows.
     */
    private List<AreaVO.AreaDetail>data=new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private LinearLayout street_layout;
    private LinearLayout province_layout;
    private TextView add_address_province;
    private LinearLayout city_layout;
    private TextView add_address_city;
    private LinearLayout country_layout;
    private TextView add_address_country;
    private TextView add_address_street;
    private ListView add_code_listview;
    private CommonPositionAdapter adapter;
    private GarageAcquisitionApi registerApi;
    /**
     * The newest area request; any older one is cancelled and its late response is ignored.
     */
    private Call<AreaVO> pendingCall;
    private int provinceIndex=-1;
    private int cityIndex=-1;
    private int areaIndex=-1;
    private String userId;
    /**
     * 0 = province, 1 = city, 2 = county, 3 = street; picks the branch a row tap takes in the item
     * listener.
     */
    private int levelNow=0;
    private View line_province_view;
    private View line_city_view;
    private View line_country_view;
    private View line_street_view;

    public RegisterAreaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegisterAreaFragment.
     */
    public static RegisterAreaFragment newInstance(String param1, String param2) {
        RegisterAreaFragment fragment = new RegisterAreaFragment();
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
        final Dialog dialog=new Dialog(getActivity(),R.style.BottomDialog);
        //填充布局
        dialog.setContentView(R.layout.fragment_register_area);
        //点击外边可以消失
        dialog.setCanceledOnTouchOutside(true);
        //自定义布局的大小
        Window window=dialog.getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.gravity=Gravity.BOTTOM;
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        // Three quarters of the display height; on a 1920 px high display this gives 1440 px,
        // anchored to the bottom edge.
        params.height=getActivity().getWindowManager().getDefaultDisplay().getHeight()*3/4;
        window.setAttributes(params);
        // initView must run first because initData uses the adapter and registerApi that initView
        // creates; "-1" asks for the top-level list.
        initView(dialog);
        initData("-1");
        return dialog;
    }

    private void initView(final Dialog dialog) {
        ApiServiceFactory.createAdminApi();
        registerApi= RetrofitClient.getInstance().createService(GarageAcquisitionApi.class);
        userId = (String) PreferenceUtils.getParam("userId", "");
        province_layout = ((LinearLayout) dialog.findViewById(R.id.province_layout));
        city_layout = (LinearLayout) dialog.findViewById(R.id.city_layout);
        country_layout = (LinearLayout) dialog.findViewById(R.id.country_layout);
        street_layout = (LinearLayout) dialog.findViewById(R.id.street_layout);

        add_address_province = (TextView) dialog.findViewById(R.id.add_address_province);
        add_address_city = (TextView) dialog.findViewById(R.id.add_address_city);
        add_address_country = (TextView) dialog.findViewById(R.id.add_address_country);
        add_address_street = (TextView) dialog.findViewById(R.id.add_address_street);
        line_province_view = (View) dialog.findViewById(R.id.line_province_view);
        line_city_view = (View) dialog.findViewById(R.id.line_city_view);
        line_country_view = (View) dialog.findViewById(R.id.line_country_view);
        line_street_view = (View) dialog.findViewById(R.id.line_street_view);
        ImageView cancel_img = (ImageView) dialog.findViewById(R.id.address_filter_close);
        cancel_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        add_code_listview = (ListView) dialog.findViewById(R.id.add_code_listview);
        // Each row shows only the area's name; the position-based click listener below reads id
        // and leaf flag from data.
        adapter=new CommonPositionAdapter<AreaVO.AreaDetail>(getActivity(),data,R.layout.item_register_area) {
            @Override
            public void convert(Viewholder holder, AreaVO.AreaDetail item, int position) {
                holder.setText(R.id.tv_area_name, item.getName());
            }
        };
        add_code_listview.setAdapter(adapter);
        add_code_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province chosen: its id is stored as the tag so the city tab can later reload
                // this province's children.
                if(levelNow==0){
                    levelNow=1;
                    // Jumps back to the first row so the new child list does not open scrolled to
                    // the old position.
                    add_code_listview.setSelection(0);
                    province_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_province_view.setVisibility(View.GONE);
                    line_city_view.setVisibility(View.VISIBLE);
                    add_address_province.setText(data.get(position).getName());
                    add_address_province.setTag(data.get(position).getId());
                    // initData is called last because it clears data; reading data.get(position)
                    // after it would find an empty list.
                    initData(String.valueOf(data.get(position).getId()));
                }else if(levelNow==1){
                    levelNow=2;
                    add_code_listview.setSelection(0);
                    country_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_city_view.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    add_address_city.setText(data.get(position).getName());
                    add_address_city.setTag(data.get(position).getId());
                    initData(String.valueOf(data.get(position).getId()));
                }else if(levelNow==2){
                    add_address_country.setText(data.get(position).getName());
                    add_address_country.setTag(data.get(position).getId());
                    if(data.get(position).isLeaf()){
                        // Names are joined with no separator, e.g. "A" + "B" + "C" becomes "ABC",
                        // paired with the county's id.
                        BusProvider.getInstance().post(new AreaSelectedEvent(add_address_province.getText().toString()+add_address_city.getText().toString()+add_address_country.getText().toString(), String.valueOf(data.get(position).getId())));
                        dialog.dismiss();
                    }else{
                        levelNow=3;
                        add_code_listview.setSelection(0);
                        street_layout.setVisibility(View.VISIBLE);
                        country_layout.setVisibility(View.VISIBLE);
                        line_country_view.setVisibility(View.GONE);
                        line_street_view.setVisibility(View.VISIBLE);
                        initData(String.valueOf(data.get(position).getId()));
                    }
                }else if(levelNow==3){
                    add_address_street.setText(data.get(position).getName());
                    if(data.get(position).isLeaf()){
                        // Same event as the county case, with the street name appended and the
                        // street's id.
                        BusProvider.getInstance().post(new AreaSelectedEvent(add_address_province.getText().toString()+add_address_city.getText().toString()+add_address_country.getText().toString()+add_address_street.getText().toString(), String.valueOf(data.get(position).getId())));
                        dialog.dismiss();
                    }
                }
            }
        });
        // Resets to level 0: reloads the top list, clears province, city and county labels and
        // tags, and hides every later tab.
        add_address_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData("-1");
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
                levelNow=0;
            }
        });
        add_address_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts once a province is chosen; the tag holds the province id, and the cast
                // expects it was stored as an Integer.
                if(add_address_province.getTag()!=null){
                    // Reloads the cities of the chosen province and clears the city and county
                    // picks, returning to level 1.
                    initData(String.valueOf((Integer)add_address_province.getTag()));
                    add_address_city.setText("");
                    add_address_city.setTag(null);
                    add_address_country.setText("");
                    add_address_country.setTag(null);
                    country_layout.setVisibility(View.GONE);
                    street_layout.setVisibility(View.GONE);
                    line_city_view.setVisibility(View.VISIBLE);
                    line_country_view.setVisibility(View.GONE);
                    line_street_view.setVisibility(View.GONE);
                    levelNow=1;
                }
            }
        });
        add_address_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts once a city is chosen; reloads that city's counties and returns to
                // level 2.
                if(add_address_city.getTag()!=null){
                    initData(String.valueOf((Integer)add_address_city.getTag()));
                    add_address_country.setText("");
                    add_address_country.setTag(null);
                    street_layout.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    line_street_view.setVisibility(View.GONE);
                    levelNow=2;
                }

            }
        });
    }

    /**
     * Takes the parent area id as a string; "-1" loads the top level.
     */
    private void initData(String string) {
        // The list is emptied and redrawn at once, so old rows disappear while the new request is
        // in flight.
        data.clear();
        adapter.notifyDataSetChanged();
        // Cancelling the previous request keeps two quick taps from each adding their lists to
        // data.
        if(pendingCall!=null){
            pendingCall.cancel();
        }
        pendingCall = registerApi.listAreasByPickingCenter(string);
        pendingCall.enqueue(new Callback<AreaVO>() {
            @Override
            public void onResponse(Call<AreaVO> call, Response<AreaVO> response) {
                // The identity check drops a response from a superseded call even if it arrives
                // despite the cancel.
                if(call!=pendingCall){
                    return;
                }
                // Rows are added only when both the HTTP status and the body's own success flag
                // hold; otherwise the list stays empty.
                if(response.isSuccessful()&&response.body().isSuccess()){
                    data.addAll(response.body().getData().getAreaList());
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures, including cancelled calls, are ignored, and the list stays empty.
            @Override
            public void onFailure(Call<AreaVO> call, Throwable t) {
            }
        });

    }

}

/*
 * A bottom-sheet dialog for picking a region one level at a time: province, city, county, then
 * street. Each list row tap records the choice, moves `levelNow` up one level, and calls
 * `initData` with the row's id so the list refills with its children. Tapping a header label drops
 * back to that level and reloads it. In that case `clickIndex` is 0, so the response handler marks
 * the earlier pick using the saved position fields. The result goes out as a `StationSelectEvent`
 * on the shared bus. This happens on a leaf tap or on confirm, and then the dialog closes.
 */
package net.velrotia.garageserviceapp.ui.form;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import net.velrotia.garageserviceapp.event.model.StationSelectEvent;
import net.velrotia.garageserviceapp.init.ApiServiceFactory;
import net.velrotia.garageserviceapp.util.PreferenceUtils;
import net.velrotia.garageserviceapp.vo.RegisterStationVO;
import net.velrotia.garageserviceapp.widget.LoadingDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Level state lives in `levelNow`, `clickIndex` and the three index fields. The header, list and
 * confirm handlers all read and write them, so they must be changed together.
 */
public class SelectprovinceCompanyFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private GarageAcquisitionApi registerApi;
    private String mParam1;
    private String mParam2;
    /**
     * Backing list of the adapter for the level now shown. `initData` empties it and refills it
     * from each response.
     */
    private List<RegisterStationVO.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Copy of the list as it was when a row was last tapped at levels 0 to 2. Confirm reads tree
     * paths from it after `data` has been replaced by the next level.
     */
    private List<RegisterStationVO.DataBean.ListBean> tempData = new ArrayList<>();
    private TextView add_address_province;
    private TextView add_address_city;
    private TextView add_address_country;
    private CommonPositionAdapter adapter;
    private TextView confirm;
    private String userId;
    public LoadingDialog loadDialog;
    private LinearLayout province_layout, city_layout, country_layout, street_layout;
    private TextView add_address_street;
    private ListView add_code_listview;
    private View line_city_view;
    private View line_country_view;
    private View line_street_view;
    private View line_province_view;
    /**
     * Set to -1 at start, 1 after any list row tap, and 0 after a header tap. The response handler
     * marks a prior pick only when it is 0.
     */
    private int clickIndex = -1;
    /**
     * Row position tapped at level 1, in the list that was showing then. For example, tapping the
     * third row sets it to 2. It is reset to -1 when a level-0 row is tapped.
     */
    private int provinceIndex = -1;
    /**
     * Row position tapped at level 2. It indexes `tempData` on confirm at level 3, and marks the
     * row when level 2 is reloaded from its header.
     */
    private int cityIndex = -1;
    /**
     * Row position tapped at level 3. It marks that row if level 3 is ever reloaded with
     * `clickIndex` 0.
     */
    private int countryIndex = -1;
    /**
     * Tree path of the row tapped at level 1. The confirm handler sends it after a county-header
     * tap, when `tempData` may no longer hold that list.
     */
    private String cityTreePath;

    /**
     * Current depth: 0 province, 1 city, 2 county, 3 street. It is set to 4 just before a street
     * leaf closes the dialog.
     */
    private int levelNow = 0;

    /**
     * Stores both strings in the arguments bundle so they survive re-creation. `onCreate` reads
     * them back, and `mParam1` is later passed on every list request.
     */
    public static SelectprovinceCompanyFragment newInstance(String param1, String param2) {
        SelectprovinceCompanyFragment fragment = new SelectprovinceCompanyFragment();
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
        // Created before `initView` and `initData` because `initData` shows it immediately.
        loadDialog = new LoadingDialog(getActivity());
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.setContentView(R.layout.fragment_select_province_company);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Three quarters of the display height, using integer math. For example, a 1920-pixel-high
        // display gives 1920 * 3 / 4 = 1440.
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        window.setAttributes(lp);
        // `initView` must run first: it creates `registerApi` and `adapter`, and `initData` uses
        // both. The empty id requests the top level.
        initView(dialog);
        initData("");
        return dialog;
    }

    private void initView(final Dialog dialog) {
        ApiServiceFactory.createAdminApi();
        RetrofitClient client = RetrofitClient.getInstance();
        registerApi = client.createService(GarageAcquisitionApi.class);
        // Empty string when no user id has been stored. It is sent as-is with each request.
        userId = (String) PreferenceUtils.getParam("userId", "");
        province_layout = (LinearLayout) dialog.findViewById(R.id.province_layout);
        city_layout = (LinearLayout) dialog.findViewById(R.id.city_layout);
        country_layout = (LinearLayout) dialog.findViewById(R.id.country_layout);
        street_layout = (LinearLayout) dialog.findViewById(R.id.street_layout);
        add_address_province = (TextView) dialog.findViewById(R.id.add_address_province);
        add_address_city = (TextView) dialog.findViewById(R.id.add_address_city);
        add_address_country = (TextView) dialog.findViewById(R.id.add_address_country);
        add_address_street = (TextView) dialog.findViewById(R.id.add_address_street);
        line_province_view = dialog.findViewById(R.id.line_province_view);
        line_city_view = dialog.findViewById(R.id.line_city_view);
        line_country_view = dialog.findViewById(R.id.line_country_view);
        line_street_view = dialog.findViewById(R.id.line_street_view);
        confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        ImageView back = (ImageView) dialog.findViewById(R.id.address_filter_close_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm posts what the headers show for levels 2 and 3. At level 0 it posts an empty
        // event. Level 1 falls through with no action, and confirm is also disabled there.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (levelNow == 2) {
                    if (clickIndex == 0) {//如果没有点击过  点击确定使用原始值
                        // A header tap reloaded this level with the city's counties, so the
                        // city's tree path kept at its click is sent.
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString(), cityTreePath, "0"));
                    } else {//如果点击过，写入
                        // After a level-1 row tap, `tempData` is the city-level snapshot and
                        // `provinceIndex` is the tapped row. So this reads that row's tree path.
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString(), tempData.get(provinceIndex).getExtra().getTreePath(), "0"));
                    }
                    dismiss();
                } else if (levelNow == 3) {
                    if (clickIndex == 0) {//如果没有点击过  点击确定使用原始值
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString() + " " + add_address_country.getText().toString(), data.get(cityIndex).getExtra().getTreePath(), "0"));
                    } else {//如果点击过，写入
                        // `tempData` still holds the county-level snapshot, because street taps
                        // skip the copy. `cityIndex` is the county row tapped, so the county's
                        // tree path is sent.
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString() + " " + add_address_country.getText().toString(), tempData.get(cityIndex).getExtra().getTreePath(), "0"));
                    }
                    dismiss();
                } else if (levelNow == 0) {
                    BusProvider.getInstance().post(new StationSelectEvent("", "", ""));
                    dismiss();
                }
            }
        });
        add_code_listview = (ListView) dialog.findViewById(R.id.add_code_listview);
        // `convert` runs for each visible row. `ListView` reuses row views, so each unselected row
        // must be actively reset, or it keeps the highlight of an earlier selected row.
        adapter = new CommonPositionAdapter<RegisterStationVO.DataBean.ListBean>(getActivity(), data, R.layout.item_select_province_company) {
            @Override
            public void convert(Viewholder holder, RegisterStationVO.DataBean.ListBean t, int position) {
                holder.setText(R.id.tv_area_name, t.getText());
                View row = holder.getView(R.id.rll_select_pc);
                // The defaults are stored once per row view, under the row's own id as tag key. A
                // later reuse then restores what the layout inflated, not a highlight applied in
                // between.
                if (row.getTag(R.id.rll_select_pc) == null) {
                    // Defaults as inflated, used to clear a reused view that showed a selected row.
                    Drawable bg = row.getBackground();
                    row.setTag(R.id.rll_select_pc, new Object[]{bg == null ? null : bg.getConstantState(), holder.getView(R.id.iv_select).getVisibility(), ((TextView) holder.getView(R.id.tv_area_name)).getTextColors()});
                }
                if (t.isSelect()){
                    holder.getView(R.id.rll_select_pc).setBackgroundColor(getResources().getColor(R.color.color_ffefe7));
                    holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_area_name)).setTextColor(getResources().getColor(R.color.colorbill2pay));

                } else {
                    Object[] d = (Object[]) row.getTag(R.id.rll_select_pc);
                    // A new drawable is made from the saved constant state each time, so reused
                    // rows do not share one drawable instance.
                    row.setBackgroundDrawable(d[0] == null ? null : ((Drawable.ConstantState) d[0]).newDrawable());
                    holder.getView(R.id.iv_select).setVisibility((Integer) d[1]);
                    ((TextView) holder.getView(R.id.tv_area_name)).setTextColor((ColorStateList) d[2]);
                }

            }
        };
        add_code_listview.setAdapter(adapter);
        // Each tap moves one level deeper and loads the tapped row's children. County and street
        // taps on a leaf finish the selection at once.
        add_code_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Snapshot the list being clicked before initData clears data for the next level;
                // street clicks keep the county snapshot that confirm reads.
                if (levelNow != 3) {
                    tempData.clear();
                    tempData.addAll(data);
                }
                // Marks this as a list tap, so the coming response does not re-mark an old
                // selection.
                clickIndex = 1;
                if (levelNow == 0) {
                    levelNow = 1;
                    confirm.setTextColor(getResources().getColor(R.color.color999));
                    confirm.setEnabled(false);
                    add_code_listview.setSelection(0);
                    province_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_province_view.setVisibility(View.GONE);
                    line_city_view.setVisibility(View.VISIBLE);
                    add_address_province.setText(data.get(position).getText());
                    add_address_province.setTag(data.get(position).getId());
                    // A new province makes all deeper positions stale, so they are cleared before
                    // its children load.
                    provinceIndex = cityIndex = countryIndex = -1;
                    initData(String.valueOf(data.get(position).getId()));
                } else if (levelNow == 1) {
                    levelNow = 2;
                    confirm.setTextColor(getResources().getColor(R.color.colorbill2pay));
                    // Confirm becomes usable once a city is chosen. A province alone cannot be
                    // confirmed.
                    confirm.setEnabled(true);
                    add_code_listview.setSelection(0);
                    country_layout.setVisibility(View.VISIBLE);
                    city_layout.setVisibility(View.VISIBLE);
                    line_city_view.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    add_address_city.setText(data.get(position).getText());
                    add_address_city.setTag(data.get(position).getId());
                    // For example, tapping row 2 of the city list sets `provinceIndex` to 2.
                    // `cityTreePath` keeps that row's path for a later county-header confirm.
                    provinceIndex = position;
                    cityIndex = countryIndex = -1;
                    cityTreePath = data.get(position).getExtra().getTreePath();
                    initData(String.valueOf(data.get(position).getId()));
                } else if (levelNow == 2) {
                    add_address_country.setText(data.get(position).getText());
                    add_address_country.setTag(data.get(position).getId());
                    // A county with no children ends the pick here, sending its own tree path. No
                    // street level is shown.
                    if (data.get(position).isLeaf()) {//如果是叶子的话给赋值直接完成！
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString() + " " + add_address_country.getText().toString(), data.get(position).getExtra().getTreePath(), "0"));
                        dialog.dismiss();
                    } else {
                        levelNow = 3;
                        confirm.setTextColor(getResources().getColor(R.color.colorbill2pay));
                        confirm.setEnabled(true);
                        add_code_listview.setSelection(0);
                        street_layout.setVisibility(View.VISIBLE);
                        country_layout.setVisibility(View.VISIBLE);
                        line_country_view.setVisibility(View.GONE);
                        line_street_view.setVisibility(View.VISIBLE);
                        // Saved so confirm at level 3 can read this county from `tempData`.
                        cityIndex = position;
                        countryIndex = -1;
                        initData(String.valueOf(data.get(position).getId()));
                    }
                } else if (levelNow == 3) {
                    confirm.setTextColor(getResources().getColor(R.color.colorbill2pay));
                    confirm.setEnabled(true);

                    // A non-leaf street only updates the label and stays at level 3. Nothing below
                    // street level is loaded.
                    countryIndex = position;
                    add_address_street.setText(data.get(position).getText());
                    if (data.get(position).isLeaf()) {//如果是叶子的话给赋值直接完成！
                        levelNow = 4;
                        // Unlike other posts, the second value is the street row's id rather than
                        // a tree path, and the third value is "1".
                        BusProvider.getInstance().post(new StationSelectEvent(add_address_province.getText().toString() + " " + add_address_city.getText().toString() + " " + add_address_country.getText().toString() + " " + add_address_street.getText().toString(), String.valueOf(data.get(position).getId()), "1"));
                        dialog.dismiss();
                    }
                }
            }
        });
        // Resets to the province list and clears every deeper label and tag. The street label is
        // not among those cleared.
        add_address_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response comes back later on the main thread, after this handler has set
                // `levelNow` and `clickIndex`. The handler therefore sees level 0 and marks
                // nothing.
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
                clickIndex = 0;
                confirm.setTextColor(getResources().getColor(R.color.color999));
                confirm.setEnabled(false);

            }
        });
        add_address_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province tag holds the chosen province id, set on a level-0 tap. Without it
                // there is no city list to reload.
                if (add_address_province.getTag() != null) {
                    // Reloads the chosen province's cities. With `levelNow` 1 and `clickIndex` 0,
                    // the response re-marks the row at `provinceIndex`.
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
                    clickIndex = 0;
                    confirm.setTextColor(getResources().getColor(R.color.color999));
                    confirm.setEnabled(false);
                }
            }
        });
        add_address_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the counties of the chosen city and keeps confirm enabled. The response
                // marks the row at `cityIndex`.
                if (add_address_city.getTag() != null) {
                    initData(String.valueOf((String) add_address_city.getTag()));
                    add_address_country.setText("");
                    add_address_country.setTag(null);
                    street_layout.setVisibility(View.GONE);
                    line_country_view.setVisibility(View.VISIBLE);
                    line_street_view.setVisibility(View.GONE);
                    levelNow = 2;
                    clickIndex = 0;
                    confirm.setTextColor(getResources().getColor(R.color.colorbill2pay));
                    confirm.setEnabled(true);
                }
            }
        });
    }

    /**
     * An empty id asks for the top level, and any other id asks for that row's children. `data` is
     * emptied first, so the list stays blank while the request runs. If the request fails, it
     * stays empty.
     */
    private void initData(String id) {
        loadDialog.show();
        data.clear();
        adapter.notifyDataSetChanged();
        registerApi.listServiceStationsByPickingCenter(userId, id, mParam1).enqueue(new Callback<RegisterStationVO>() {
            @Override
            public void onResponse(Call<RegisterStationVO> call, Response<RegisterStationVO> response) {
                loadDialog.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    List<RegisterStationVO.DataBean.ListBean> list = response.body().getData().getList();
                    // Only a header tap (`clickIndex` 0) reapplies the earlier pick. For example,
                    // at level 2 with `cityIndex` 5, row 5 is marked selected and every other row
                    // is unmarked. The stored position must still be within the new list.
                    if (clickIndex == 0) {
                        if (levelNow == 1) {
                            if (provinceIndex != -1) {
                                list.get(provinceIndex).setSelect(true);
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != provinceIndex) {
                                        list.get(i).setSelect(false);
                                    }
                                }
                            }
                        } else if (levelNow == 2) {
                            if (cityIndex != -1) {
                                list.get(cityIndex).setSelect(true);
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != cityIndex) {
                                        list.get(i).setSelect(false);
                                    }
                                }
                            }
                        } else if (levelNow == 3) {
                            if (countryIndex != -1) {
                                list.get(countryIndex).setSelect(true);
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != countryIndex) {
                                        list.get(i).setSelect(false);
                                    }
                                }
                            }
                        }
                    }
                    // Rows are appended to the emptied list and the adapter is refreshed. An
                    // unsuccessful response leaves the list empty.
                    data.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RegisterStationVO> call, Throwable t) {
                // Only the loading dialog is closed. The list stays empty and the level state is
                // unchanged.
                loadDialog.dismiss();
            }
        });
    }


}

/*
 * Shows a paged list of returned goods for one status taken from the arguments. The user can
 * filter it by garage or supplier through a search popup, select rows, and confirm the selection
 * in one of two dialogs. initData posts the status, page and filter ids, and updateData replaces
 * or appends rows. Each dialog image slot is filled by the chain showPop, onActivityResult,
 * lubanYasuo and uploadImg, which stores the uploaded URL in the slot's tag. Confirm reads those
 * tags and posts the selected ids; on success a ReceivingSuccessEvent is posted, which this
 * fragment also receives to reload page 1.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import okhttp3.MultipartBody;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.util.Image;
import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garage.admin.ProgressRequestBody;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.api.GarageAcquisitionApi;
import net.velrotia.garageserviceapp.api.RequestBodies;
import net.velrotia.garageserviceapp.api.ShipOrderApi;
import net.velrotia.garageserviceapp.adapter.commonadapter.CommonAdapter;
import net.velrotia.garageserviceapp.adapter.commonadapter.Viewholder;
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseFragment;
import net.velrotia.garageserviceapp.util.LoginUtil;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.PopuwindowQXZVO;
import net.velrotia.garageserviceapp.vo.ReceivingReturnListVO;
import net.velrotia.garageserviceapp.vo.RecevingAllLogisticsVO;
import net.velrotia.garageserviceapp.vo.UploadImageVO;
import net.velrotia.garageserviceapp.widget.BottomDialog;
import net.velrotia.garageserviceapp.widget.RoundImageSmallView;
import net.velrotia.garageserviceapp.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivingReturnListFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @BindView(R.id.tv_check_collect)
    TextView tvCheckCollect;
    @BindView(R.id.lly_check)
    LinearLayout llyCheck;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_qxz_del)
    ImageView ivQxzDel;
    @BindView(R.id.tv_qxz_name)
    TextView tvQxzName;
    @BindView(R.id.lly_qxz)
    LinearLayout llyQxz;
    @BindView(R.id.iv_gys_del)
    ImageView ivGysDel;
    @BindView(R.id.tv_gys_name)
    TextView tvGysName;
    @BindView(R.id.lly_gys)
    LinearLayout llyGys;
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Status from the arguments. It is sent as the list's status filter and compared with
     * "Uncollected" and "Deliveried" to choose the bottom bar, the confirm dialog and the
     * selection rule.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated, bound and set up once
     * per fragment instance.
     */
    private View view;
    private CommonAdapter commonAdapter;

    /**
     * Next page to request. At 1, the reply replaces the list. updateData increments it only after
     * a non-empty page, so onLoadMore asks for the following page.
     */
    private int pageNumber = 1;
    // Counts started list requests; only the reply to the latest one is applied.
    private int requestSerial = 0;
    private ReceivingReturnListAdapter receivingReturnListAdapter;
    /**
     * Rows backing the list adapter. Each row's isSelect flag is the selection state, so replacing
     * the rows on page 1 also drops every selection.
     */
    private List<ReceivingReturnListVO.DataBean.ListBean> data = new ArrayList<>();

    private ShipOrderApi receivingApi;
    private GarageAcquisitionApi registerApi;
    /**
     * Logistics firms for the dispatch dropdown, filled by getAllLogistics and handed to each
     * dispatch dialog's adapter.
     */
    List<RecevingAllLogisticsVO.DataBean.RetListBean> logisticsList = new ArrayList<>();
    /**
     * Firm last picked from the dropdown. These three fields outlive the dialog that set them.
     * Confirm accepts them only while the text box still shows logisticsname, and logisticsflag
     * stays -1 until a pick.
     */
    private String logisticsname = "";
    private int logisticsid = 0;
    private int logisticsflag = -1;
    /**
     * Request code passed with both the storage and the camera permission requests in showPop.
     */
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    private BottomDialog bottomDialog;
    /**
     * Slot whose picture is being picked, set together with tampDeleteImageView just before
     * showPop. lubanYasuo shows the preview here, and uploadImg stores the URL in its tag and
     * reveals the paired delete icon. Only one pick can be pending, since tapping another slot
     * overwrites both fields.
     */
    private ImageView tampImageView;
    /**
     * Horizontal progress dialog from 0 to 100, advanced by the upload percentage and dismissed
     * when the upload replies either way.
     */
    private ProgressDialog pd;
    private ImageView tampDeleteImageView;
    /**
     * File the camera was told to write. It is set only when the camera choice launches the
     * camera, and is read back in the 1000 result branch.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Search results shown in the filter popup. The popup's adapter reads this list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<PopuwindowQXZVO.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Latest text typed in the popup's search box; replies to searches for any other text are
     * discarded.
     */
    private String searchText;
    /**
     * Keyword highlighted in result names. Only getQxzList sets it, after its results have been
     * shown.
     */
    private String searchTextTemp;
    private InputMethodManager manager;
    private PopupWindow popupWindow;
    /**
     * Filter the cached popupWindow was built for. onViewClicked passes 1 for the garage filter
     * and 2 for the supplier filter.
     */
    private int popupType;
    private ListView listView;
    /**
     * Filter ids sent with every list request as memberId and supplierId. They are set from a
     * popup pick and cleared by the matching delete icon.
     */
    private String garageId = "";
    private String supplierId = "";

    public ReceivingReturnListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle, which the framework restores when it recreates
     * the fragment, so onCreate can read them again.
     */
    public static ReceivingReturnListFragment newInstance(String param1, String param2) {
        ReceivingReturnListFragment fragment = new ReceivingReturnListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onReceivingSuccess receives events for the
        // fragment's whole life, not only while its view is shown.
        BusProvider.getInstance().register(this);
        // Arguments are optional; without them mParam1 stays null, which initUI treats like a
        // missing status and hides the bottom bar.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A recreated fragment view reuses the cached one, keeping the list, filters and adapter
        // as they were instead of rebuilding them.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_receiving_return_list, container, false);
            ButterKnife.bind(this, view);
            initUI();
        }
        return view;
    }

    /**
     * Runs after either dialog's submit succeeds. refresh() goes through onRefresh, which reloads
     * page 1 and so removes the submitted rows and their selection.
     */
    @Subscribe
    public void onReceivingSuccess(ReceivingSuccessEvent event) {
        pageNumber = 1;
        recyclerview.refresh();
    }

    /**
     * Called once, from the first onCreateView. It creates the two API clients and sets up the
     * bottom bar for the status. It then wires the list adapter and its paging listener, and
     * starts the first load.
     */
    private void initUI() {
        receivingApi = initApi(ShipOrderApi.class);
        registerApi = initApi(GarageAcquisitionApi.class);

        // Not cancellable, so the dialog cannot be dismissed while an image upload runs. The max
        // of 100 matches the percentage passed to setProgress.
        pd = new ProgressDialog(getActivity());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMessage("");
        pd.setMax(100);

        // A null or empty status hides the whole selection bar. "Uncollected" also hides the
        // supplier filter, and "Deliveried" preloads the logistics firms its dialog needs.
        if (TextUtils.isEmpty(mParam1)) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mParam1, "Uncollected")) {
                tvSubmit.setText("");
                llyGys.setVisibility(View.GONE);
            } else if (TextUtils.equals(mParam1, "Deliveried")) {
                tvSubmit.setText("");
                getAllLogistics("");
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);

        // The first listener opens the detail screen for the tapped row; the second toggles that
        // row's selection.
        receivingReturnListAdapter = new ReceivingReturnListAdapter(mParam1, getActivity(), data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int postion) {
                // The row id is passed as a String extra named returnId.
                Intent intent = new Intent(getActivity(), ReceivingReturnDetailActivity.class);
                intent.putExtra("returnId", String.valueOf(data.get(postion).getId()));
                startActivity(intent);
            }
        }, new OnPositionClickListener() {
            @Override
            public void onitemclick(int postion) {
                // Deselecting is always allowed. In Deliveried mode, selecting is checked against
                // the first row already selected.
                if (data.get(postion).isSelect()) {
                    data.get(postion).setSelect(false);
                    receivingReturnListAdapter.notifyDataSetChanged();
                } else {
                    if (TextUtils.equals("Deliveried", mParam1)) {
                        // Zero here means no selected row was found. Example: the selected rows
                        // have member 7 and supplier 3; tapping a row with member 7 and supplier 4
                        // shows the toast and leaves it unselected. If the first selected row has
                        // a zero id on either side, the check is skipped.
                        long memberId = 0;
                        long supplierId = 0;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isSelect()) {
                                memberId = data.get(i).getMemberId();
                                supplierId = data.get(i).getSupplierId();
                                break;
                            }
                        }
                        if (memberId != 0 && supplierId != 0) {
                            if (data.get(postion).getMemberId() != memberId || data.get(postion).getSupplierId() != supplierId) {
                                showToast("\u540c\u4e00\u6c7d\u4fee\u7ad9\uff0c\u540c\u4e00\u4f9b\u5e94\u5546\u7684\u8d27\u624d\u80fd\u4e00\u8d77\u53d1");
                                return;
                            }
                        }
                    }

                    data.get(postion).setSelect(true);
                    receivingReturnListAdapter.notifyDataSetChanged();
                }

                // Refreshes the counter after selecting or deselecting; the early return above
                // skips it because nothing changed.
                totalSelectNum();
            }
        });

        recyclerview.setAdapter(receivingReturnListAdapter);
        // Pull-to-refresh restarts at page 1; load-more requests whatever pageNumber updateData
        // left behind.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                initData();
            }
        });

        // The first load goes through onRefresh, so it also resets pageNumber and is closed by
        // refreshComplete when the reply arrives.
        recyclerview.refresh();


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of selected rows in list order; they become the backId list
                // that the dialog's confirm sends.
                List<Long> submitData = new ArrayList<>();
                int num = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        num++;
                        submitData.add(data.get(i).getId());
                    }
                }

                if (num > 0) {
                    // The prompt is HTML, rendered with Html.fromHtml in the dialog, with the
                    // count inside a colored font tag. Deliveried rows get the dialog that asks
                    // for logistics details; Uncollected rows get the photo-only dialog.
                    if (TextUtils.equals("Deliveried", mParam1)) {
                        String showContent = "\u662f\u5426\u5bf9\u8be5<font color='#ff6414'>" + num
                                + "\u5355</font>\u53d1\u8d27\u786e\u8ba4\uff1f";
                        showDeliverSubmitDialog(showContent, submitData);
                    } else if (TextUtils.equals("Uncollected", mParam1)) {
                        String showContent = "\u662f\u5426\u5bf9\u8be5<font color='#ff6414'>" + num + "";
                        showSubmitDialog(showContent, submitData);
                    }
                } else {
                    showToast("");
                }
            }
        });

        // Clears every selection, then refreshes both the rows and the counter.
        tvCancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        data.get(i).setSelect(false);
                    }
                }

                receivingReturnListAdapter.notifyDataSetChanged();
                totalSelectNum();
            }
        });
    }

    /**
     * Runs only for Deliveried mode. A failed or unsuccessful reply leaves logisticsList as it
     * was, so the dropdown has nothing to pick and dispatch confirm stays refused.
     */
    private void getAllLogistics(String s) {
        receivingApi.findLogisticsFirms("").enqueue(new Callback<RecevingAllLogisticsVO>() {
            @Override
            public void onResponse(Call<RecevingAllLogisticsVO> call, Response<RecevingAllLogisticsVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // addAll appends, so the list holds firms from every successful call;
                        // initUI makes the only call here.
                        logisticsList.addAll(response.body().getData().getRetList());
                    }
                }
            }

            @Override
            public void onFailure(Call<RecevingAllLogisticsVO> call, Throwable t) {

            }
        });
    }

    /**
     * Counts the selected rows by scanning data and writes the count after an opening parenthesis
     * into tvSelectNum.
     */
    private void totalSelectNum() {
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                num++;
            }
        }

        tvSelectNum.setText("(" + num + "");
    }

    /**
     * Requests pageNumber for the current status and both filters. Each call takes a new serial,
     * and a reply whose serial is no longer the latest is ignored entirely. Example: a load-more
     * with serial 4 is in flight when a filter pick starts serial 5 for page 1; the serial 4 reply
     * is dropped, so its rows are not appended to the new list.
     */
    private void initData() {
        Map map = new HashMap<>();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("type", "");
        map.put("status", mParam1);
        map.put("memberId", garageId);
        map.put("supplierId", supplierId);

        final int serial = ++requestSerial;
        receivingApi.listBackSupplierShipping(RequestBodies.toJsonBody(map)).enqueue(new Callback<ReceivingReturnListVO>() {
            @Override
            public void onResponse(Call<ReceivingReturnListVO> call, Response<ReceivingReturnListVO> response) {
                if (serial != requestSerial) {
                    return;
                }
                // Both indicators are completed, whichever of refresh or load-more started the
                // request.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                // A failed HTTP status, or a body whose isSuccess is false, leaves the rows
                // unchanged.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        updateData(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<ReceivingReturnListVO> call, Throwable t) {
                if (serial != requestSerial) {
                    return;
                }
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Applies one page. The parameter shadows the field, so this.data is the row list. Page 1
     * clears the rows and switches between the empty image and the list; later pages only append.
     */
    private void updateData(ReceivingReturnListVO.DataBean data) {
        if (pageNumber == 1) {
            this.data.clear();

            if (data.getList() == null || data.getList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null) {
                    recyclerview.setVisibility(View.GONE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }

        if (data.getList() != null) {
            this.data.addAll(data.getList());
        }
        receivingReturnListAdapter.notifyDataSetChanged();

        // Example: page 1 returns 10 rows, so pageNumber becomes 2. If page 2 comes back empty,
        // pageNumber stays 2 and the next load-more asks for page 2 again.
        if (data.getList() != null && data.getList().size() != 0) {
            pageNumber++;
        }

        // Final list visibility follows the total row count, so an empty later page does not hide
        // rows already shown.
        if (recyclerview != null) {
            if (this.data.size() != 0) {
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                recyclerview.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only RESULT_OK replies are handled, and both branches hand a file path to lubanYasuo, which
     * fills the slot held in tampImageView. The 1000 branch uses the path stored when the camera
     * choice ran; the 1001 branch turns the returned content Uri into a path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Skipped when no camera path has been stored.
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        lubanYasuo(mCurrentPhotoPath);
                    }

                    break;
                case 1001:
                    if (data != null && data.getData() != null) {
                        Uri albumUri = data.getData();
                        String patch = ImageUtils.getPathFromUri(getActivity(), albumUri);
                        lubanYasuo(patch);
                    }
                    break;
            }
        }
    }

    /**
     * Photo-only confirmation for Uncollected rows. Up to six optional pictures can be attached.
     * Confirm joins the URL tags of the filled slots and calls submitDeliveryConfirmData, which
     * posts to collectBackSupplier. The dialog stays open until that call succeeds.
     */
    private void showSubmitDialog(String showContent, final List<Long> submitData) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_receiving_return_uncollected, null);
        final ViewHolder viewHolder = new ViewHolder(contentView);
        final Dialog dialogNum = new AlertDialog.Builder(getActivity()).create();
        // The content view is set after show(), once the AlertDialog has built its own layout. The
        // focus flags are cleared so the dialog can take focus and raise the soft keyboard.
        dialogNum.show();
        dialogNum.setCanceledOnTouchOutside(false);
        dialogNum.getWindow().setContentView(contentView);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        List<ImageView> imgViewList = new ArrayList<>();
        imgViewList.add(viewHolder.ivImg1);
        imgViewList.add(viewHolder.ivImg2);
        imgViewList.add(viewHolder.ivImg3);
        imgViewList.add(viewHolder.ivImg4);
        imgViewList.add(viewHolder.ivImg5);
        imgViewList.add(viewHolder.ivImg6);

        List<ImageView> imgDeleteViewList = new ArrayList<>();
        imgDeleteViewList.add(viewHolder.ivImgDelete1);
        imgDeleteViewList.add(viewHolder.ivImgDelete2);
        imgDeleteViewList.add(viewHolder.ivImgDelete3);
        imgDeleteViewList.add(viewHolder.ivImgDelete4);
        imgDeleteViewList.add(viewHolder.ivImgDelete5);
        imgDeleteViewList.add(viewHolder.ivImgDelete6);

        viewHolder.tvShowContent.setText(Html.fromHtml(showContent));
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the tags in slot order, each followed by a comma. Example: slots 1 and 3
                // uploaded as a and c give "a,c,".
                String collectPic = "";
                List<ImageView> imgViewList = new ArrayList<>();
                imgViewList.add(viewHolder.ivImg1);
                imgViewList.add(viewHolder.ivImg2);
                imgViewList.add(viewHolder.ivImg3);
                imgViewList.add(viewHolder.ivImg4);
                imgViewList.add(viewHolder.ivImg5);
                imgViewList.add(viewHolder.ivImg6);
                for (int i = 0; i < imgViewList.size(); i++) {
                    // Tags are only ever String URLs from uploadImg or null from a delete, so this
                    // picks exactly the slots with a finished upload.
                    if (imgViewList.get(i).getTag() != null && imgViewList.get(i).getTag() instanceof String) {
                        collectPic += imgViewList.get(i).getTag() + ",";
                    }
                }
                submitDeliveryConfirmData(submitData, collectPic, dialogNum);
            }
        });

        // Each slot records itself and its delete icon as the pending target before opening the
        // picker sheet.
        viewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete1;
                showPop();
            }
        });

        viewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete2;
                showPop();
            }
        });

        viewHolder.ivImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete3;
                showPop();
            }
        });

        viewHolder.ivImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete4;
                showPop();
            }
        });

        viewHolder.ivImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete5;
                showPop();
            }
        });

        viewHolder.ivImg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete6;
                showPop();
            }
        });

        // Delete empties the slot: its tag goes back to null so confirm skips it, and the
        // placeholder image returns.
        viewHolder.ivImgDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete1.setVisibility(View.GONE);
                viewHolder.ivImg1.setTag(null);
                viewHolder.ivImg1.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete2.setVisibility(View.GONE);
                viewHolder.ivImg2.setTag(null);
                viewHolder.ivImg2.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete3.setVisibility(View.GONE);
                viewHolder.ivImg3.setTag(null);
                viewHolder.ivImg3.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete4.setVisibility(View.GONE);
                viewHolder.ivImg4.setTag(null);
                viewHolder.ivImg4.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete5.setVisibility(View.GONE);
                viewHolder.ivImg5.setTag(null);
                viewHolder.ivImg5.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete6.setVisibility(View.GONE);
                viewHolder.ivImg6.setTag(null);
                viewHolder.ivImg6.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
    }

    /**
     * Dispatch confirmation for Deliveried rows. Confirm checks, in this order, a firm picked from
     * the dropdown whose name is still in the box, a non-empty number, and an uploaded picture in
     * ivFapiao. Each failing check shows a toast and stops; the six extra pictures are optional.
     * It then calls submitConfirmData, which posts to consignBackSupplier.
     */
    private void showDeliverSubmitDialog(String showContent, final List<Long> submitData) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_receiving_return_deliveried, null);
        final ViewHolder1 viewHolder = new ViewHolder1(contentView);
        final Dialog dialogNum = new AlertDialog.Builder(getActivity()).create();
        dialogNum.show();
        dialogNum.setCanceledOnTouchOutside(false);
        dialogNum.getWindow().setContentView(contentView);
        dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The dropdown lists logisticsList. A pick copies the item's name into the box, moves the
        // cursor to its end, and stores the item's id, name and flag in the fragment fields.
        final ReceivingReturnLogisticsListAdapter adapter = new ReceivingReturnLogisticsListAdapter(getActivity(), logisticsList);
        viewHolder.autoTextView.setAdapter(adapter);
        viewHolder.autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                viewHolder.autoTextView.setText(adapter.getDatas().get(position).getName());
                viewHolder.autoTextView.dismissDropDown();
                viewHolder.autoTextView.setSelection(adapter.getDatas().get(position).getName().length());

                logisticsid = adapter.getDatas().get(position).getId();
                logisticsname = adapter.getDatas().get(position).getName();
                logisticsflag = adapter.getDatas().get(position).getXiuxiuFlag();
            }
        });

        // Tapping either the box or the arrow area opens the full dropdown without typing.
        viewHolder.autoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.autoTextView.showDropDown();
            }
        });

        viewHolder.llSelectDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.autoTextView.showDropDown();
            }
        });

        List<ImageView> imgViewList = new ArrayList<>();
        imgViewList.add(viewHolder.ivImg1);
        imgViewList.add(viewHolder.ivImg2);
        imgViewList.add(viewHolder.ivImg3);
        imgViewList.add(viewHolder.ivImg4);
        imgViewList.add(viewHolder.ivImg5);
        imgViewList.add(viewHolder.ivImg6);

        List<ImageView> imgDeleteViewList = new ArrayList<>();
        imgDeleteViewList.add(viewHolder.ivImgDelete1);
        imgDeleteViewList.add(viewHolder.ivImgDelete2);
        imgDeleteViewList.add(viewHolder.ivImgDelete3);
        imgDeleteViewList.add(viewHolder.ivImgDelete4);
        imgDeleteViewList.add(viewHolder.ivImgDelete5);
        imgDeleteViewList.add(viewHolder.ivImgDelete6);

        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
            }
        });
        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three must hold: a nonzero id, a name, and box text equal to that name.
                // Example: after picking a firm, editing one letter of its name makes the text
                // differ from logisticsname, so confirm is refused until the firm is picked again.
                if (logisticsid != 0 && !TextUtils.isEmpty(logisticsname) && TextUtils.equals(logisticsname, viewHolder.autoTextView.getText().toString())) {

                } else {
                    showToast("");
                    return;
                }

                if (TextUtils.isEmpty(viewHolder.etPiaohao.getText().toString())) {
                    showToast("");
                    return;
                }

                // The picture counts only once its upload has stored a String URL in the tag; a
                // preview without a finished upload does not pass.
                if (viewHolder.ivFapiao.getTag() == null || !(viewHolder.ivFapiao.getTag() instanceof String)) {
                    showToast("");
                    return;
                }

                List<ImageView> imgViewList = new ArrayList<>();
                String collectPic = "";
                imgViewList.add(viewHolder.ivImg1);
                imgViewList.add(viewHolder.ivImg2);
                imgViewList.add(viewHolder.ivImg3);
                imgViewList.add(viewHolder.ivImg4);
                imgViewList.add(viewHolder.ivImg5);
                imgViewList.add(viewHolder.ivImg6);
                for (int i = 0; i < imgViewList.size(); i++) {
                    if (imgViewList.get(i).getTag() != null && imgViewList.get(i).getTag() instanceof String) {
                        collectPic += imgViewList.get(i).getTag() + ",";
                    }
                }

                // Arguments in order are the ids, the extra picture URLs, the dialog, the firm
                // name, the typed number, and the firm flag. Then come the ivFapiao URL and the
                // firm id, which submitConfirmData calls supplierId.
                submitConfirmData(submitData, collectPic, dialogNum, logisticsname, viewHolder.etPiaohao.getText().toString(), String.valueOf(logisticsflag), (String) viewHolder.ivFapiao.getTag(), String.valueOf(logisticsid));
            }
        });

        // The ivFapiao slot pairs with ivCardFaceDel as its delete icon and resets to its own
        // placeholder image.
        viewHolder.ivFapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivCardFaceDel;
                showPop();
            }
        });

        viewHolder.ivCardFaceDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivCardFaceDel.setVisibility(View.GONE);
                viewHolder.ivFapiao.setTag(null);
                viewHolder.ivFapiao.setImageResource(R.mipmap.icon_paizhao);
            }
        });

        viewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete1;
                showPop();
            }
        });

        viewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete2;
                showPop();
            }
        });

        viewHolder.ivImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete3;
                showPop();
            }
        });

        viewHolder.ivImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete4;
                showPop();
            }
        });

        viewHolder.ivImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete5;
                showPop();
            }
        });

        viewHolder.ivImg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampImageView = (ImageView) v;
                tampDeleteImageView = viewHolder.ivImgDelete6;
                showPop();
            }
        });

        viewHolder.ivImgDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete1.setVisibility(View.GONE);
                viewHolder.ivImg1.setTag(null);
                viewHolder.ivImg1.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete2.setVisibility(View.GONE);
                viewHolder.ivImg2.setTag(null);
                viewHolder.ivImg2.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete3.setVisibility(View.GONE);
                viewHolder.ivImg3.setTag(null);
                viewHolder.ivImg3.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete4.setVisibility(View.GONE);
                viewHolder.ivImg4.setTag(null);
                viewHolder.ivImg4.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete5.setVisibility(View.GONE);
                viewHolder.ivImg5.setTag(null);
                viewHolder.ivImg5.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
        viewHolder.ivImgDelete6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivImgDelete6.setVisibility(View.GONE);
                viewHolder.ivImg6.setTag(null);
                viewHolder.ivImg6.setImageResource(R.mipmap.pic_bulu_shangchuan);

            }
        });
    }

    /**
     * Posts the Deliveried confirmation to consignBackSupplier with backId, the current user, the
     * extra pictures and the five consignee logistics fields. On success it shows a toast, posts
     * ReceivingSuccessEvent so this list reloads, and closes the dialog. A server message or a
     * failure leaves the dialog open to try again.
     */
    private void submitConfirmData(List<Long> submitData, String collectPic, final Dialog dialog, String compenyName, String trainNo, String flag, String pql, String supplierId) {
        Map map = new HashMap();
        map.put("backId", submitData);
        map.put("userId", LoginUtil.getUserId());
        map.put("collectPic", collectPic);

        map.put("consigneeLogisticsName", compenyName);
        map.put("consigneeLogisticsNo", trainNo);
        map.put("consigneeLogisticsFlag", flag);
        map.put("consigneeLogisticsPic", pql);
        map.put("consigneeLogisticsId", supplierId);

        requestEnqueue(receivingApi.consignBackSupplier(RequestBodies.toJsonBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        dialog.dismiss();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }

    /**
     * Posts the Uncollected confirmation to collectBackSupplier with only backId, the user and the
     * pictures, and handles the reply the same way as submitConfirmData.
     */
    private void submitDeliveryConfirmData(List<Long> submitData, String collectPic, final Dialog dialog) {
        Map map = new HashMap();
        map.put("backId", submitData);
        map.put("userId", LoginUtil.getUserId());
        map.put("collectPic", collectPic);
        requestEnqueue(receivingApi.collectBackSupplier(RequestBodies.toJsonBody(map)), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        dialog.dismiss();
                    } else {
                        showToast(response.body().getMsg());
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }

    /**
     * The two delete icons clear a filter and reload page 1 at once. The two rows open the search
     * popup for garages (1) or suppliers (2).
     */
    @OnClick({R.id.iv_qxz_del, R.id.lly_qxz, R.id.iv_gys_del, R.id.lly_gys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qxz_del:
                tvQxzName.setText("");
                garageId = "";
                ivQxzDel.setVisibility(View.GONE);
                pageNumber = 1;
                initData();
                break;
            case R.id.lly_qxz:
                showPopuWindow(1);
                break;
            case R.id.iv_gys_del:
                tvGysName.setText("");
                supplierId = "";
                pageNumber = 1;
                ivGysDel.setVisibility(View.GONE);
                initData();
                break;
            case R.id.lly_gys:
                showPopuWindow(2);
                break;
        }
    }

    /**
     * Bottom sheet with album, camera and cancel choices. Without the needed permission, a choice
     * only requests it and closes the sheet, so the slot must be tapped again after granting. The
     * camera choice stores the returned path in mCurrentPhotoPath for onActivityResult.
     */
    private void showPop() {
        View view = View.inflate(getActivity(), R.layout.layout_bottom_dialog, null);
        TextView albumTv = (TextView) view.findViewById(R.id.tv_album);
        TextView cameraTv = (TextView) view.findViewById(R.id.tv_camera);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            Image.goToAlbum(ReceivingReturnListFragment.this);
                        }
                        break;
                    case R.id.tv_camera:
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            mCurrentPhotoPath = Image.goToCamera(ReceivingReturnListFragment.this);
                        }
                        break;
                }

                // Every choice, cancel included, closes the sheet.
                closePopupWindow();
            }
        };
        albumTv.setOnClickListener(click);
        cameraTv.setOnClickListener(click);
        cancelTv.setOnClickListener(click);
        bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Dismisses and drops the bottom sheet; does nothing when it is absent or already hidden.
     */
    public void closePopupWindow() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * Uploads the compressed file as the multipart part "image" while the progress dialog shows
     * percent done. On success, the pending slot's tag becomes the returned URL and its delete
     * icon appears. An unsuccessful reply only closes the progress dialog, leaving the new preview
     * while the tag keeps its previous value.
     */
    private void uploadImg(String filePath) {
        pd.show();
        File file = new File(filePath);
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8", new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgressUpdate(int percentage) {
                pd.setProgress(percentage);
            }

            public void onError() {
            }

            public void onFinish() {
            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        registerApi.uploadImage(part).enqueue(new Callback<UploadImageVO>() {
            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Only the first entry of the returned data is used.
                        tampImageView.setTag(response.body().getData().get(0).getUrl());
                        tampDeleteImageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Compresses the chosen image with Luban, then shows the result in the pending slot and
     * uploads it. apply returns false for empty paths and for .gif files, which excludes them from
     * compression.
     */
    private void lubanYasuo(String patch) {
        AppLogger.info(patch);
        Luban.with(getActivity())
                .load(patch)
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dialog.dismiss();
                        AppLogger.info("lubanLog--" + file.getAbsolutePath());
                        AppLogger.info("lubanLognew/\u56fe\u7247\u7684\u5927\u5c0f\u4e3a\uff1a" + file.length() / 1024 + "");
                        // The preview is set before the upload starts, so it appears even if the
                        // upload later fails.
                        Bitmap bm = getLoacalBitmap(file.getAbsolutePath());
                        tampImageView.setImageBitmap(bm);
                        uploadImg(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        showToast("");
                    }
                }).launch();
    }

    /**
     * Decodes the file into a Bitmap; returns null when the file cannot be opened or decoded.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Opens the search popup under viewTop. Building a new popup clears old results and wires the
     * search box, the item pick and both close handlers to this type.
     */
    private void showPopuWindow(final int type) {
        // A popup closed by an outside tap is kept for reopening, but only for the same filter
        if (popupWindow == null || popupType != type) {
            popupType = type;
            listBean.clear();
            final View contentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.popuwindow_collectin_select_qxz, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            listView = (ListView) contentView.findViewById(R.id.popuwindow_list);
            final EditText editText = (EditText) contentView.findViewById(R.id.ed_content);
            TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancle);

            if (type == 1 || type == 3) {
                editText.setHint("");
            } else {
                editText.setHint("");
            }

            // Closing through cancel or the backdrop view discards the popup and its results, so
            // the next open builds a fresh one.
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    listBean.clear();
                }
            });

            contentView.findViewById(R.id.popu_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    listBean.clear();
                }
            });

            // Highlights every occurrence of searchTextTemp in a name. Example: the name "East
            // Gate" with keyword "Ga" renders as East <font>Ga</font>te in the highlight color.
            commonAdapter = new CommonAdapter<PopuwindowQXZVO.DataBean.ListBean>(getActivity(), listBean, R.layout.item_popuwindow_collectin) {
                @Override
                public void convert(Viewholder viewholder, PopuwindowQXZVO.DataBean.ListBean vo) {
                    if (vo != null) {
                        String name = vo.getName();
                        String keyword = searchTextTemp;
                        TextView tv_name = (TextView) viewholder.getView(R.id.name);
                        if (!TextUtils.isEmpty(keyword)) {
                            tv_name.setText(Html.fromHtml(name.replace(keyword, "<font color='#ff6414'>" + keyword + "</font>")));
                        } else {
                            tv_name.setText(vo.getName());
                        }
                    }
                }
            };
            listView.setAdapter(commonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick sets the filter's label, shows its delete icon and stores the id,
                    // then reloads page 1. Clearing the box below also fires afterTextChanged with
                    // empty text, which empties the results before the popup is discarded.
                    if (type == 1) {
                        tvQxzName.setText(listBean.get(position).getName());
                        ivQxzDel.setVisibility(View.VISIBLE);
                        garageId = String.valueOf(listBean.get(position).getId());
                    } else if (type == 2) {
                        tvGysName.setText(listBean.get(position).getName());
                        ivGysDel.setVisibility(View.VISIBLE);
                        supplierId = String.valueOf(listBean.get(position).getId());
                    }

                    pageNumber = 1;
                    initData();

                    editText.setText("");
                    listBean.clear();
                    commonAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces searchText before its request, so replies for earlier
                    // text are dropped by the check in getQxzList and getGysList. Types 1 and 3
                    // search garages and types 2 and 4 search suppliers; empty text only empties
                    // the list.
                    searchText = s.toString();
                    if (!TextUtils.isEmpty(searchText)) {
                        listBean.clear();
                        if (type == 1) {
                            getQxzList(searchText);
                        } else if (type == 2) {
                            getGysList(searchText);
                        } else if (type == 3) {
                            getQxzList(searchText);
                        } else if (type == 4) {
                            getGysList(searchText);
                        }
                    } else {
                        listBean.clear();
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            });

            // 设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(viewTop);
        } else {
            // A cached popup reopens with its previous search text and results.
            popupWindow.showAsDropDown(viewTop);
        }
        // Toggles the soft keyboard each time the popup is shown.
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Supplier search. Example: typing "ab" then "abc" sends two requests; if the "ab" reply
     * arrives last, it no longer equals searchText and is ignored. Unlike getQxzList, this leaves
     * searchTextTemp unchanged.
     */
    private void getGysList(final String searchText) {
        receivingApi.findShippingSupplierByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!searchText.equals(ReceivingReturnListFragment.this.searchText)) return;
                if (response.isSuccessful() && response.body().isSuccess()) {
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * Garage search with the same stale-reply check. After showing results, it records the
     * searched text as the highlight keyword.
     */
    private void getQxzList(final String searchText) {
        receivingApi.findShippingMemberByName(searchText).enqueue(new Callback<PopuwindowQXZVO>() {
            @Override
            public void onResponse(Call<PopuwindowQXZVO> call, Response<PopuwindowQXZVO> response) {
                if (!searchText.equals(ReceivingReturnListFragment.this.searchText)) return;
                if (response.isSuccessful() && response.body().isSuccess()) {
                    listBean.clear();
                    listBean.addAll(response.body().getData().getList());
                    commonAdapter.notifyDataSetChanged();
                    searchTextTemp = searchText;
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PopuwindowQXZVO> call, Throwable t) {

            }
        });
    }

    /**
     * Holder for the views of layout_receiving_return_deliveried. The constructor binds every
     * annotated field and throws if any view is absent from the given root.
     */
    static class ViewHolder1 {
        @BindView(R.id.ll_sfz)
        LinearLayout llSfz;
        @BindView(R.id.et_piaohao)
        EditText etPiaohao;
        @BindView(R.id.iv_card_face_del)
        ImageView ivCardFaceDel;
        @BindView(R.id.iv_fapiao)
        RoundImageSmallView ivFapiao;
        @BindView(R.id.rl_fapiao)
        RelativeLayout rlFapiao;
        @BindView(R.id.iv_img_1)
        RoundImageView ivImg1;
        @BindView(R.id.iv_img_delete_1)
        ImageView ivImgDelete1;
        @BindView(R.id.iv_img_2)
        RoundImageView ivImg2;
        @BindView(R.id.iv_img_delete_2)
        ImageView ivImgDelete2;
        @BindView(R.id.iv_img_3)
        RoundImageView ivImg3;
        @BindView(R.id.iv_img_delete_3)
        ImageView ivImgDelete3;
        @BindView(R.id.iv_img_4)
        RoundImageView ivImg4;
        @BindView(R.id.iv_img_delete_4)
        ImageView ivImgDelete4;
        @BindView(R.id.iv_img_5)
        RoundImageView ivImg5;
        @BindView(R.id.iv_img_delete_5)
        ImageView ivImgDelete5;
        @BindView(R.id.iv_img_6)
        RoundImageView ivImg6;
        @BindView(R.id.iv_img_delete_6)
        ImageView ivImgDelete6;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;
        @BindView(R.id.autoTextView)
        AppCompatAutoCompleteTextView autoTextView;
        @BindView(R.id.ll_select_down)
        LinearLayout llSelectDown;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the views of layout_receiving_return_uncollected. The constructor binds every
     * annotated field and throws if any view is absent from the given root.
     */
    static class ViewHolder {
        @BindView(R.id.tv_show_content)
        TextView tvShowContent;
        @BindView(R.id.iv_img_1)
        RoundImageView ivImg1;
        @BindView(R.id.iv_img_delete_1)
        ImageView ivImgDelete1;
        @BindView(R.id.iv_img_2)
        RoundImageView ivImg2;
        @BindView(R.id.iv_img_delete_2)
        ImageView ivImgDelete2;
        @BindView(R.id.iv_img_3)
        RoundImageView ivImg3;
        @BindView(R.id.iv_img_delete_3)
        ImageView ivImgDelete3;
        @BindView(R.id.iv_img_4)
        RoundImageView ivImg4;
        @BindView(R.id.iv_img_delete_4)
        ImageView ivImgDelete4;
        @BindView(R.id.iv_img_5)
        RoundImageView ivImg5;
        @BindView(R.id.iv_img_delete_5)
        ImageView ivImgDelete5;
        @BindView(R.id.iv_img_6)
        RoundImageView ivImg6;
        @BindView(R.id.iv_img_delete_6)
        ImageView ivImgDelete6;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

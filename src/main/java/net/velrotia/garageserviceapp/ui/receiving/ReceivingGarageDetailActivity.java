/*
 * Shows one garage's UnDeliveried ship orders in a paged, pull-to-refresh list, lets the user
 * select orders by tapping them or scanning a code, and submits the selected ones as a delivery.
 * Paging runs through initData and updateData, which share pageNumber and the data list with the
 * adapter, and scans add to selectedIds, which each later list request carries. Submitting opens a
 * dialog with six photo slots and a signature slot. Photos are compressed and signatures saved to
 * a file, each is uploaded, and the returned URL is kept in the slot view's tag; confirm sends
 * those tags with the selected ids. After a successful submit, the server's collect-money check
 * either opens ReceivingPayActivity or closes this screen.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import okhttp3.MultipartBody;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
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
import net.velrotia.garageserviceapp.callback.ApiCallback;
import net.velrotia.garageserviceapp.callback.OnItemClickListener;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.event.BusProvider;
import net.velrotia.garageserviceapp.event.model.ReceivingSuccessEvent;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.ui.capture.CaptureActivity;
import net.velrotia.garageserviceapp.util.ImageUtils;
import net.velrotia.garageserviceapp.vo.BaseVO;
import net.velrotia.garageserviceapp.vo.CollectinListVO;
import net.velrotia.garageserviceapp.vo.CollectinScanVO;
import net.velrotia.garageserviceapp.vo.ReceivingDeliveryConfirmCheckVO;
import net.velrotia.garageserviceapp.vo.ReceivingPayDataVO;
import net.velrotia.garageserviceapp.vo.UploadImageVO;
import net.velrotia.garageserviceapp.widget.BottomDialog;
import net.velrotia.garageserviceapp.widget.CollectinConfirmInDialog;
import net.velrotia.garageserviceapp.widget.CollectinSubmitInDialog;
import net.velrotia.garageserviceapp.widget.RoundImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivingGarageDetailActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_bussiness_man)
    TextView tvBussinessMan;
    @BindView(R.id.ll_garage_info)
    LinearLayout llGarageInfo;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.iv_capture_btn)
    ImageView ivCaptureBtn;
    @BindView(R.id.rl_capture_btn)
    RelativeLayout rlCaptureBtn;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_cancel_select)
    TextView tvCancelSelect;
    @BindView(R.id.tv_jiaohuo_submit)
    TextView tvJiaohuoSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_pro_num)
    TextView tvOrderProNum;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_garage_name)
    TextView tvGarageName;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.tv_order_return_price)
    TextView tv_order_return_price;
    @BindView(R.id.tv_order_real_price)
    TextView tv_order_real_price;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_sale_man)
    TextView tvSaleMan;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    /**
     * Shows the formatted sum of the collect amounts of the selected orders.
     */
    @BindView(R.id.tv_price_total)
        TextView tvPriceTotal;
    private Context context;
    /**
     * Next page to request. Refresh resets it to 1, and updateData advances it only when a page
     * comes back non-empty.
     */
    private int pageNumber = 1;
    /**
     * Backs the adapter directly, so each change here must be followed by notifyDataSetChanged.
     * Each item's select flag is the selection state that totalSelectNum and the submit button
     * read.
     */
    private List<CollectinListVO.DataBean.RetListBean> data = new ArrayList<>();
    private ReceivingListAdapter collectinListAdapter;
    private ProgressDialog pd;
    /**
     * Read from the launching intent's garageId extra; it is sent with list requests and compared
     * against scanned orders to reject parcels that belong to other garages.
     */
    private String garageId;
    /**
     * Format template from resources; String.format fills in the price text for every total shown
     * here.
     */
    private String priceStr;
    private ShipOrderApi receivingApi;
    private GarageAcquisitionApi registerApi;
    /**
     * Comma-joined ids and sns of the selected orders, rebuilt on each submit tap; every entry
     * ends with a comma, so ids 7 and 9 give "7,9,".
     */
    private String submitData;
    private String submitDataSns;
    private BottomDialog bottomDialog;
    /**
     * Canvas of the signature pad. It is replaced each time the pad is laid out or reset, and the
     * touch listener draws into whichever canvas is current.
     */
    private Canvas canvas;
    private Paint paint;
    /**
     * Bounding box of the strokes on the signature pad. A maximum of 0 and a minimum of 9000 mean
     * unset: ACTION_DOWN seeds them from the first touch, and the pad's cancel, reset and confirm
     * buttons restore these values.
     */
    private float maxX = 0;
    private float maxY = 0;
    private float minX = 9000;
    private float minY = 9000;
    private Bitmap baseBitmap;
    /**
     * Photo slot and delete icon chosen by the last tap in the submit dialog. The compress and
     * upload chain writes its preview and URL into them, so the most recently tapped slot receives
     * the result.
     */
    private ImageView tampImageView;
    private ImageView tampDeleteImageView;
    /**
     * Signature slot of the open submit dialog. It is set before the pad opens and receives the
     * cropped bitmap and, after upload, the URL tag.
     */
    private ImageView qianmingView;
    /**
     * Always two decimals, so 15.5 becomes 15.50.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    /**
     * Draws the signature: a drag becomes a chain of short line segments on canvas, each from the
     * previous point to the current one, while the bounding box grows to cover every point.
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {
        private float downx = 0f, downy = 0f, upx = 0f, upy = 0f;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starts a new stroke at the touch point. The bounds are seeded only while
                    // still unset, so a later stroke on the same pad widens the existing box
                    // instead of replacing it.
                    downx = event.getX();
                    downy = event.getY();
                    upx = event.getX();
                    upy = event.getY();
                    downx = event.getX();
                    downy = event.getY();
                    upx = event.getX();
                    upy = event.getY();
                    if (maxX == 0)
                        maxX = upx;
                    if (minX == 9000)
                        minX = upx;
                    if (maxY == 0)
                        maxY = upy;
                    if (minY == 9000)
                        minY = upy;
                    break;
                case MotionEvent.ACTION_MOVE:
                    upx = event.getX();
                    upy = event.getY();
                    // Drawing from the previous point and then moving that point forward joins
                    // successive MOVE events into one continuous line; invalidate makes the
                    // ImageView redraw the bitmap it shows.
                    canvas.drawLine(downx, downy, upx, upy, paint);
                    v.invalidate();
                    downx = upx;
                    downy = upy;
                    if (upx > maxX)
                        maxX = upx;
                    // Minimums accept only positive coordinates, so moves at or past the left or
                    // top edge cannot pull the box to zero or below; maximums take any larger
                    // value.
                    if (upx < minX && upx > 0)
                        minX = upx;
                    if (upy > maxY)
                        maxY = upy;
                    if (upy < minY && upy > 0)
                        minY = upy;
                    break;
                default:
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what makes the view deliver the
            // following MOVE events to this listener.
            return true;
        }
    };
    /**
     * The same request code is used for every runtime permission request in this activity.
     */
    private int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Path returned by the camera helper in showPop, read when a result with request code 1000
     * comes back.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Ids of scanned orders, each followed by a comma. It grows with each scan that matches this
     * garage and is sent as selectedIds with every list request.
     */
    private String selectedIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_garage_detail);
        // Views must be bound before initUI, which uses them straight away.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();

    }

    /**
     * Reads the garage id and price template, builds the API clients, progress dialog and list,
     * wires the scan, clear and submit buttons, and triggers the first load through refresh.
     */
    private void initUI() {
        titleNameText.setText("");
        /*
         * 制作画笔 */
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(5); // 线的宽度为5
        context = this;
        garageId = getIntent().getStringExtra("garageId");
        priceStr = getResources().getString(R.string.price);
        receivingApi = initApi(ShipOrderApi.class);
        registerApi = initApi(GarageAcquisitionApi.class);
        // A horizontal bar with max 100 matches the percent values that the upload bodies report.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setMessage("");
        pd.setMax(100);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setRefreshProgressStyle(12);
        recyclerview.setLoadingMoreProgressStyle(9);
        // The first listener opens an order's detail; the second toggles its selection.
        collectinListAdapter = new ReceivingListAdapter("UnDeliveried", context, data, new OnPositionClickListener() {
            @Override
            public void onitemclick(int position) {
                Intent intent = new Intent(context, CollectinDetailActivity.class);
                intent.putExtra("collectinId", String.valueOf(data.get(position).getId()));

                startActivity(intent);
            }
        }, new OnPositionClickListener() {
            @Override
            public void onitemclick(final int position) {
                // Selecting an order with more than one label goes through a confirmation dialog,
                // and the order is marked only when the dialog calls back. An order with one label
                // or none is marked at once, and deselecting never asks.
                if (!data.get(position).isSelect()) {
                    if (data.get(position).getLabelList().size() > 1) {
                        new CollectinConfirmInDialog(context, data.get(position), new OnItemClickListener() {
                            @Override
                            public void onitemclick(int position1, int labelIndex) {
                                data.get(position).setSelect(true);
                                collectinListAdapter.notifyDataSetChanged();
                                totalSelectNum();
                            }
                        }, "", "").show();
                    } else {
                        data.get(position).setSelect(true);
                        collectinListAdapter.notifyDataSetChanged();
                        totalSelectNum();
                    }
                } else {
                    data.get(position).setSelect(false);
                    collectinListAdapter.notifyDataSetChanged();
                }
                // Runs after either branch, so the count and total also update on deselect. On the
                // dialog path it runs before the user answers, and the callback recomputes them
                // again.
                totalSelectNum();
            }
        });
        recyclerview.setAdapter(collectinListAdapter);
        // Refresh restarts at page 1 and replaces the list; load more requests the current
        // pageNumber and appends.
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
        // Calls onRefresh, which performs the first load.
        recyclerview.refresh();

        rlCaptureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this only requests it; the user has to tap again once
                // it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReceivingGarageDetailActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                } else {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    // Request code 400 routes the scanned text to getScanData in onActivityResult.
                    startActivityForResult(intent, 400);
                }
            }
        });

        tvCancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every selection and brings the count and total back to zero.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        data.get(i).setSelect(false);
                    }
                }
                collectinListAdapter.notifyDataSetChanged();
                totalSelectNum();
            }
        });
        tvJiaohuoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData = "";
                submitDataSns = "";
                int totalNum = 0;
                // Collects the ids and sns of the selected orders, in list order, for the submit
                // dialog.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        totalNum++;
                        submitData += data.get(i).getId() + ",";
                        submitDataSns += data.get(i).getSn() + ",";

                    }
                }
                // With nothing selected, only a toast is shown and no dialog opens.
                if (totalNum > 0) {
                    String content = "是否对该<font color='#ff6414'>" + totalNum + "";
                    showSubmitDialog(content, submitData, submitDataSns);
                } else {
                    showToast("");
                }
            }
        });
        // Shows a zero total before any page has loaded.
        tvPriceTotal.setText(String.format(priceStr, 0));
    }

    /**
     * Opens the delivery dialog for the given ids and sns. Photo and signature state lives only in
     * the dialog views' tags: a String tag is an uploaded URL, and a null tag is an empty slot.
     */
    private void showSubmitDialog(String content, final String submitIds, final String orderSns) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_receiving_delivery_send_apply, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        final Dialog dialogNum = new AlertDialog.Builder(context).create();
        dialogNum.show();
        // Touching outside does not dismiss the dialog, so the uploaded slots are not lost by a
        // stray tap.
        dialogNum.setCanceledOnTouchOutside(false);
        dialogNum.getWindow().setContentView(view);
        dialogNum.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 这句代码和上句代码能够弹出输入法
        dialogNum.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final List<ImageView> imgVList = new ArrayList<>();
        imgVList.add(viewHolder.ivImg1);
        imgVList.add(viewHolder.ivImg2);
        imgVList.add(viewHolder.ivImg3);
        imgVList.add(viewHolder.ivImg4);
        imgVList.add(viewHolder.ivImg5);
        imgVList.add(viewHolder.ivImg6);

        final List<ImageView> imgDeleteVList = new ArrayList<>();
        imgDeleteVList.add(viewHolder.ivImgDelete1);
        imgDeleteVList.add(viewHolder.ivImgDelete2);
        imgDeleteVList.add(viewHolder.ivImgDelete3);
        imgDeleteVList.add(viewHolder.ivImgDelete4);
        imgDeleteVList.add(viewHolder.ivImgDelete5);
        imgDeleteVList.add(viewHolder.ivImgDelete6);
        // Html.fromHtml renders the font colour markup built by the submit button.
        viewHolder.tvShowContent.setText(Html.fromHtml(content));

        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNum.dismiss();
            }
        });


        viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signature URL is required and photos are optional. Only slots whose tag is a
                // String are joined, each followed by a comma, so uploads in slots 1 and 3 give
                // "url1,url3,".
                if (viewHolder.ivQianming.getTag() != null && viewHolder.ivQianming.getTag() instanceof String) {
                    String imgs = "";
                    List<ImageView> temp = new ArrayList<>();
                    temp.add(viewHolder.ivImg1);
                    temp.add(viewHolder.ivImg2);
                    temp.add(viewHolder.ivImg3);
                    temp.add(viewHolder.ivImg4);
                    temp.add(viewHolder.ivImg5);
                    temp.add(viewHolder.ivImg6);
                    for (int i = 0; i < temp.size(); i++) {
                        if (temp.get(i).getTag() != null && temp.get(i).getTag() instanceof String) {
                            imgs += temp.get(i).getTag() + ",";
                        }
                    }
                    // The dialog is passed along so it closes only after the server accepts the
                    // delivery.
                    submitDeliveryConfirmData(submitIds, 0, orderSns, imgs, (String) viewHolder.ivQianming.getTag(),dialogNum);

                } else {
                    showToast("");
                }
            }
        });

        viewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers which slot and delete icon the picked image belongs to before the
                // album or camera choice opens.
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
                // Clearing the tag is what drops this photo from submission; the placeholder image
                // and hidden icon only reflect that.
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
        viewHolder.ivGotoQianming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points the pad's result at this dialog's signature slot; the tapped button is
                // hidden once a signature is confirmed.
                qianmingView = viewHolder.ivQianming;
                showSignNameView((ImageView) v);
            }
        });
    }

    /**
     * Opens a drawing pad dialog. On confirm the drawn area is cropped, shown in qianmingView,
     * saved to a file and uploaded, and the bounding box is reset for the next signature.
     */
    private void showSignNameView(final ImageView gotoQianmingView) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_receiving_delivery_sign_name, null);
        final Dialog dialogNum = new AlertDialog.Builder(context).create();
        dialogNum.show();
        dialogNum.getWindow().setContentView(view);

        final ImageView canvasView = (ImageView) view.findViewById(R.id.iv_canvas);
        RelativeLayout rlView = (RelativeLayout) view.findViewById(R.id.rl_view);
        // The bitmap needs the view's measured size, which exists only after layout, so its
        // creation is posted to run once the view has been laid out.
        canvasView.post(new Runnable() {
            @Override
            public void run() {
                baseBitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                canvas = new Canvas(baseBitmap);
                // Colour 0 is fully transparent, so the pad starts blank.
                canvas.drawColor(0);
                canvasView.setImageBitmap(baseBitmap);
            }
        });
        canvasView.setOnTouchListener(touch);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confire = (TextView) view.findViewById(R.id.tv_confire);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only resets the bounds; the drawn bitmap goes away with the dialog.
                maxX = 0;
                minX = 9000;
                maxY = 0;
                minY = 9000;
                dialogNum.dismiss();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset gives a fresh transparent bitmap of the same size and forgets the old
                // bounds.
                maxX = 0;
                minX = 9000;
                maxY = 0;
                minY = 9000;
                baseBitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                canvas = new Canvas(baseBitmap);
                canvas.drawColor(0);
                canvasView.setImageBitmap(baseBitmap);
            }
        });
        tv_confire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no movement, width or height is zero. A single tap, for example, seeds
                    // min and max to the same point, so nothing is cropped and a toast is shown.
                    if (maxX - minX <= 0 || maxY - minY <= 0) {
                        showToast("");
                        return;
                    }

                    // crop the drawn area out of the full canvas bitmap
                    int top = (int) minY;
                    int left = (int) minX;
                    int width = (int) (maxX - minX);
                    int hight = (int) (maxY - minY);
                    // Width and height are clipped so the crop stays inside the bitmap. For
                    // example, minX 20 and maxX 320 on a bitmap 300 pixels wide give left 20 and
                    // width 300, which is cut to 280.
                    if (left + width > baseBitmap.getWidth()) {
                        width = baseBitmap.getWidth() - left;
                    }
                    if (top + hight > baseBitmap.getHeight()) {
                        hight = baseBitmap.getHeight() - top;
                    }
                    Bitmap result = Bitmap.createBitmap(baseBitmap, left, top, width,
                            hight);
                    // The save and upload happen only when the sign button has set qianmingView
                    // before the pad opened.
                    if (qianmingView != null) {
                        gotoQianmingView.setVisibility(View.GONE);
                        qianmingView.setImageBitmap(result);
                        // The crop is written to a file first because the upload sends a file.
                        uploadImgInputStream(saveBitmap(result));
                    }
                    // The bounds are reset only after a successful crop; if an exception is caught
                    // below, the dialog stays open with the old bounds.
                    maxX = 0;
                    minX = 9000;
                    maxY = 0;
                    minY = 9000;
                    dialogNum.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG under DCIM/velrotia, named with a millisecond timestamp, and
     * returns the path. The path is returned even when the stream cannot be opened, and then
     * nothing has been written to it.
     */
    public String saveBitmap(Bitmap bm) {
        String photoName = "velrotia/IMG_" + String.valueOf(new Date().getTime() + ".jpg");
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), photoName);
        // Creates the folder on first use.
        if (!f.getParentFile().exists())
            f.getParentFile().mkdirs();
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return f.getPath();
        }
        // For the PNG format the quality argument has no effect, since PNG is lossless.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getPath();
    }

    /**
     * Uploads the signature file at the given path as the multipart part image, named
     * signname.jpg, and shows percent progress in pd. The first URL returned becomes
     * qianmingView's tag, which the submit dialog's confirm requires.
     */
    private void uploadImgInputStream(String inputStream) {
        pd.show();
        File file = new File(inputStream);
        ProgressRequestBody fileRequestBody = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8", new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgressUpdate(int percent) {
                pd.setProgress(percent);
            }

            public void onError() {

            }

            public void onFinish() {

            }
        });
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "signname.jpg", fileRequestBody);

        registerApi.uploadImage(body).enqueue(new Callback<UploadImageVO>() {
            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                if (pd != null)
                    pd.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    qianmingView.setTag(response.body().getData().get(0).getUrl());
                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                // On a network failure the dialog closes and the tag is left as it was, so confirm
                // still asks for a signature if none was uploaded before.
                pd.dismiss();
                Toast.makeText(context, "图片上传失败，稍后重试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Holds the views of the submit dialog layout; the constructor binds them through the
     * generated binding class.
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
        @BindView(R.id.iv_qianming)
        RoundImageView ivQianming;
        @BindView(R.id.iv_goto_qianming)
        ImageView ivGotoQianming;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_confire)
        TextView tvConfire;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bottom sheet offering the album or the camera for the slot stored in tampImageView; any
     * choice, including cancel, closes it.
     */
    private void showPop() {
        View view = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.tv_album:
                        // A missing permission only triggers the request; the album or camera
                        // opens on a later tap once it is granted.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ReceivingGarageDetailActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            Image.goToAlbum(context);
                        }


                        break;
                    case R.id.tv_camera:
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ReceivingGarageDetailActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                        } else {
                            // Keeps the path the camera helper returns so onActivityResult can
                            // pass it to compression.
                            mCurrentPhotoPath = Image.goToCamera(context);
                        }


                        break;
                    case R.id.tv_cancel:
                        break;
                }
                closePopupWindow();
            }
        };
        tvAlbum.setOnClickListener(listener);
        tvCamera.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Nulls the dialog after dismissing it, so showPop builds a new one each time; does nothing
     * when none is showing.
     */
    public void closePopupWindow() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * Uploads a compressed photo under its own file name. On success the returned URL becomes the
     * tag of the slot tapped last and its delete icon appears, which makes the photo part of the
     * next confirm.
     */
    private void uploadImg(String inputStream) {
        pd.show();
        File file = new File(inputStream);
        ProgressRequestBody fileRequestBody = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8", new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgressUpdate(int percent) {
                pd.setProgress(percent);
            }

            public void onError() {

            }

            public void onFinish() {

            }
        });
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), fileRequestBody);

        registerApi.uploadImage(body).enqueue(new Callback<UploadImageVO>() {
            @Override
            public void onResponse(Call<UploadImageVO> call, Response<UploadImageVO> response) {
                if (pd != null)
                    pd.dismiss();
                if (response.isSuccessful() && response.body().isSuccess()) {
                    tampImageView.setTag(response.body().getData().get(0).getUrl());
                    tampDeleteImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UploadImageVO> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(context, "图片上传失败，稍后重试", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Compresses the picked image with Luban, previews the result in the tapped slot and hands the
     * compressed file to uploadImg.
     */
    private void lubanYasuo(String path) {
        AppLogger.info(path);
        // ignoreBy sets the size, in kilobytes, below which Luban leaves a file uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    // skip empty paths and gif images
                    @Override
                    public boolean apply(String filePath) {
                        return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif");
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
                        // 压缩成功后调用，返回压缩后的图片文件
                        AppLogger.info("lubanLog--" + file.getAbsolutePath());
                        AppLogger.info("lubanLognew/图片的大小为：" + file.length() / 1024 + "");
                        Bitmap loacalBitmap = getLoacalBitmap(file.getAbsolutePath());
                        // The preview is decoded from the compressed file before the upload
                        // starts, so the slot shows the image even if the upload later fails; only
                        // the tag decides submission.
                        tampImageView.setImageBitmap(loacalBitmap);
                        uploadImg(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // 当压缩过程出现问题时调用
                        showToast("");
                    }
                }).launch();
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // Returns null when the file is missing; BitmapFactory also returns null for data it
            // cannot decode.
            bitmap = BitmapFactory.decodeStream(new FileInputStream(url));
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the selected ids with the photo URLs and the signature URL. On acceptance it posts
     * ReceivingSuccessEvent on the bus, asks the server what can be collected for the same sns,
     * reloads the list and closes the submit dialog. A rejected request shows the server message
     * and leaves the dialog open for another try.
     */
    private void submitDeliveryConfirmData(String ids, final double totalPrice, final String sns, String imageUrl, String signImageUrl, final Dialog dialog) {
        requestEnqueue(receivingApi.confirmReceivingDelivery(ids, imageUrl, signImageUrl), new ApiCallback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        showToast("");
                        BusProvider.getInstance().post(new ReceivingSuccessEvent());
                        // isToPay true makes the follow-up ask the user before it opens the
                        // payment screen.
                        submitDeliveryConfirmCheckData(sns,true);
                        recyclerview.refresh();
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
     * Asks the server what can be collected for the given sns. When collection is allowed, each
     * entry becomes a ReceivingPayDataVO of order sn and amount, serialized with Gson into the
     * dataStr extra along with the total and the ship order sns; otherwise this screen finishes.
     */
    private void submitDeliveryConfirmCheckData(final String snList, final boolean isToPay) {
        requestEnqueue(receivingApi.getActualCollectMoney(snList), new ApiCallback<ReceivingDeliveryConfirmCheckVO>() {
            @Override
            public void onResponse(Call<ReceivingDeliveryConfirmCheckVO> call, Response<ReceivingDeliveryConfirmCheckVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if(response.body().getData().isIsCanCollectMoney()){
                            List<ReceivingPayDataVO> tempData = new ArrayList<ReceivingPayDataVO>();
                            for (int i = 0; i < response.body().getData().getCollectMoneyList().size(); i++) {
                                ReceivingPayDataVO vo = new ReceivingPayDataVO();
                                vo.setGoSn(response.body().getData().getCollectMoneyList().get(i).getOrderSn());
                                vo.setPrice(response.body().getData().getCollectMoneyList().get(i).getCollectAmount());
                                tempData.add(vo);
                            }
                            final Intent intent = new Intent(context, ReceivingPayActivity.class);
                            intent.putExtra("payPrice", response.body().getData().getTotalCollectAmount());
                            intent.putExtra("dataStr", new Gson().toJson(tempData));
                            intent.putExtra("shipOrderSns", response.body().getData().getShipOrderSns());
                            // With isToPay the payment screen opens only after the user confirms
                            // in the dialog; without it, it opens straight away.
                            if(isToPay){
                                new CollectinSubmitInDialog(context, "交货成功，是否去收款？", "", "", new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int position, int labelIndex) {
                                        startActivity(intent);
                                    }
                                }).show();
                            }else{
                                startActivity(intent);
                            }
                        }else{
                            // Nothing to collect, so the screen closes.
                            finish();
                        }
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 400:
                    // Scan results carry the scanned text in result_string; telType is passed as
                    // "1".
                    getScanData(data.getStringExtra("result_string"), "1");
                    break;
                case 1000:
                    // Uses the path stored when the camera was chosen in showPop.
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        lubanYasuo(mCurrentPhotoPath);

                    }
                    break;
                case 1001:
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        // This result carries a content Uri, which is turned into a file path
                        // before compression.
                        String path = ImageUtils.getPathFromUri(context, uri);
                        lubanYasuo(path);
                    }
                    break;

            }
        }
    }

    /**
     * Looks up a scanned code and, if the order belongs to this garage, moves it to the top of the
     * list and offers to select it.
     */
    private void getScanData(String snInfo, String telType) {
        requestEnqueue(receivingApi.scanReceivingSn(snInfo, telType), new ApiCallback<CollectinScanVO>() {
            @Override
            public void onResponse(Call<CollectinScanVO> call, Response<CollectinScanVO> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Garage ids are compared as strings because garageId comes from an intent
                        // string extra.
                        if (TextUtils.equals(garageId, String.valueOf(response.body().getData().getShipOrder().getShipOrderInfo().getGarageId()))) {
                            ivEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            // Remembered so that later list requests send it in selectedIds.
                            selectedIds += response.body().getData().getShipOrder().getId() + ",";
                            // Looks for an existing row with the same id. If found, its selection
                            // flag is copied to the fresh server object and the row is replaced,
                            // so the list never holds the order twice. For example, order 12
                            // selected at position 5 moves to position 0, still selected, and no
                            // dialog opens.
                            int temp = -1;
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getId() == response.body().getData().getShipOrder().getId()) {
                                    temp = i;
                                    break;
                                }
                            }
                            if (temp == -1) {
                                data.add(0, response.body().getData().getShipOrder().getShipOrderInfo());
                            } else {
                                response.body().getData().getShipOrder().getShipOrderInfo().setSelect(data.get(temp).isSelect());
                                data.remove(temp);
                                data.add(0, response.body().getData().getShipOrder().getShipOrderInfo());
                            }


                            collectinListAdapter.notifyDataSetChanged();
                            recyclerview.scrollToPosition(0);
                            // An unselected scanned order is marked only after the confirmation
                            // dialog calls back; the scanned code is passed to the dialog.
                            if (!data.get(0).isSelect()) {
                                new CollectinConfirmInDialog(context, data.get(0), new OnItemClickListener() {
                                    @Override
                                    public void onitemclick(int position, int labelIndex) {
                                        data.get(0).setSelect(true);
                                        collectinListAdapter.notifyDataSetChanged();
                                        totalSelectNum();

                                    }
                                }, response.body().getData().getShipOrder().getScanSn(), "").show();
                            }
                        } else {
                            showToast("该包裹不属于当前汽修站");
                        }

                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            // A network failure leaves the list unchanged and shows nothing.
            @Override
            public void onFailure(Call<CollectinScanVO> call, Throwable t) {

            }
        });
    }

    /**
     * Recomputes the selected count and the sum of their collect amounts; amounts 12.5 and 3 give
     * a count of 2 and a total formatted as 15.50.
     */
    private void totalSelectNum() {
        int selectNum = 0;
        double price = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                selectNum++;
                price += data.get(i).getCollectAmount();
            }
        }
        tvSelectNum.setText("("+selectNum+"");
        tvPriceTotal.setText(String.format(priceStr, twoformat.format(price)));
    }

    /**
     * Requests page pageNumber of the garage's UnDeliveried orders as a JSON body, including the
     * selectedIds gathered from scans.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("status", "UnDeliveried");
        params.put("selectedIds", selectedIds);
        params.put("garageId", garageId);
        params.put("queryType", "group");
        // The page number at send time. A response is applied only if pageNumber still equals it,
        // so a load-more answer for page 3 that arrives after refresh reset pageNumber to 1 is
        // dropped instead of being appended to the new list.
        final int requestedPage = pageNumber;
        receivingApi.listReceivingShipOrders(RequestBodies.toJsonBody(params)).enqueue(new Callback<CollectinListVO>() {
            @Override
            public void onResponse(Call<CollectinListVO> call, Response<CollectinListVO> response) {
                // Both spinners are stopped whether or not the page is applied, so the list can
                // refresh or load again.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
                if (requestedPage == pageNumber && response.isSuccessful() && response.body().isSuccess()) {
                    updateData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CollectinListVO> call, Throwable t) {
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    /**
     * The parameter named data shadows the list field, so this.data is the list on screen and data
     * is the page from the server.
     */
    private void updateData(CollectinListVO.DataBean data) {
        // The first page replaces the list and refreshes the garage header; later pages only
        // append.
        if (pageNumber == 1) {
            this.data.clear();
            if (data.getRetList() == null || data.getRetList().size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                if (recyclerview != null)
                    recyclerview.setVisibility(View.GONE);
            } else {
                ivEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
            if (data.getGarageInfo() != null) {
                tvGarageName.setText(data.getGarageInfo().getGarageName());
                tvOrderProNum.setText(data.getGarageInfo().getOrderNum() + "");
                tvOrderTotalPrice.setText(String.format(priceStr, twoformat.format(data.getGarageInfo().getTotalAmount())));
                tv_order_return_price.setText(String.format(priceStr, twoformat.format(data.getGarageInfo().getRejectAmount())));
                tv_order_real_price.setText(String.format(priceStr, twoformat.format(data.getGarageInfo().getTotalCollectAmount())));
                tvSaleMan.setText("" + data.getGarageInfo().getStationAssistUserName() + " " + data.getGarageInfo().getStationAssistUserMobile());
                // The business contact line is filled only when both the name and the mobile are
                // present.
                if(TextUtils.isEmpty(data.getGarageInfo().getServiceStationUserName())||TextUtils.isEmpty(data.getGarageInfo().getServiceStationUserMobile())){
                    tvBussinessMan.setText("");
                } else{
                    tvBussinessMan.setText("" + data.getGarageInfo().getServiceStationUserName() + " " + data.getGarageInfo().getServiceStationUserMobile());

                }
            }
        }
        if (data.getRetList() != null) {
            this.data.addAll(data.getRetList());
        }
        collectinListAdapter.notifyDataSetChanged();
        // pageNumber advances only on a non-empty page; if page 3 comes back empty, the next load
        // more requests page 3 again.
        if (!(data.getRetList() == null || data.getRetList().size() == 0))
            pageNumber++;

        if (recyclerview != null) {
            // Visibility follows the whole list, not just this page.
            if (this.data.size() == 0) {
                recyclerview.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
            }
        }
        // Recomputed because a first page replaces every row and its selection flag.
        totalSelectNum();
    }
}

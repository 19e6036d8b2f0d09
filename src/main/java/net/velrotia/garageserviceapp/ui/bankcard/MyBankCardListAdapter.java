/*
 * Feeds a list widget with the user's saved bank cards, one inflated row per MyBankCardListVO.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag. It fills in the bank
 * name, type and masked card number, and picks a background and icon from the card's bank code.
 * The click listener passed to the constructor is shared by every row's unbind text, and each of
 * those views carries its row position as a tag.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.vo.MyBankCardListVO;

public class MyBankCardListAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged. getCount, getItem and getView all index into it.
     */
    private List<MyBankCardListVO> data;
    private View.OnClickListener clickListener;

    public MyBankCardListAdapter(Context context, List<MyBankCardListVO> data, View.OnClickListener clickListener) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MyBankCardListVO getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. The code inflates one, binds its
        // views once and keeps the holder in the tag, so later reuses skip the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_bank_card_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        MyBankCardListVO myBankCardListVO = data.get(position);
        viewHolder.tvBankName.setText(myBankCardListVO.getBank());
        viewHolder.tvBankType.setText(myBankCardListVO.getBank_type_name());
        // Only the getCard_no value is shown after a fixed mask; a value of 1234 displays as ****
        // **** **** 1234.
        viewHolder.tvBankCard.setText("**** **** **** " + myBankCardListVO.getCard_no());
        viewHolder.tvUnBind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        viewHolder.tvUnBind.getPaint().setAntiAlias(true);//抗锯齿

        // Both drawables are set in every branch because a recycled row still carries the previous
        // card's background and icon. Any code other than the six listed gets the default pair.
        if (myBankCardListVO.getBank_code().equals("ICBC")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_gongshang));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_gongshang));
        } else if (myBankCardListVO.getBank_code().equals("CMB")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_zhaoshang));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_zhaoshang));
        } else if (myBankCardListVO.getBank_code().equals("CCB")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_jianshe));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_jianshe));
        } else if (myBankCardListVO.getBank_code().equals("BOC")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_zhongguo));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_zhongguo));
        } else if (myBankCardListVO.getBank_code().equals("ABC")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_nonye));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_nonye));
        } else if (myBankCardListVO.getBank_code().equals("CITIC")) {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_zhongxin));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_zhongxin));
        } else {
            viewHolder.llRootView.setBackground(context.getResources().getDrawable(R.mipmap.pic_morenka));
            viewHolder.ivIconBank.setBackground(context.getResources().getDrawable(R.mipmap.icon_moren));
        }
        // This tag is the only row-specific data the shared listener receives with the clicked
        // view. It must be reset on every bind, or a reused row would report its old position.
        viewHolder.tvUnBind.setTag(position);
        viewHolder.tvUnBind.setOnClickListener(clickListener);

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_icon_bank)
        ImageView ivIconBank;
        @BindView(R.id.tv_un_bind)
        TextView tvUnBind;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_type)
        TextView tvBankType;
        @BindView(R.id.tv_bank_card)
        TextView tvBankCard;
        @BindView(R.id.ll_root_view)
        LinearLayout llRootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the branches of one bank in a RecyclerView, one row per MyBankSubAllVO with its branch
 * name, using the same row layout as the bank list. It keeps the caller's list itself rather than
 * a copy, so the caller refills that list and calls notifyDataSetChanged instead of passing in a
 * new list. A tap on a row hands that row's position to the callback given at construction, and
 * the callback reads the same list at that index.
 */
package net.velrotia.garageserviceapp.ui.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.callback.OnPositionClickListener;
import net.velrotia.garageserviceapp.vo.MyBankSubAllVO;

public class MyBankSubListAdapter extends RecyclerView.Adapter<MyBankSubListAdapter.MyViewHolder> {

    /**
     * Shared with the caller; it must not be null, because getItemCount and onBindViewHolder read
     * it without checks.
     */
    List<MyBankSubAllVO> data;
    private Context context;
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String priceStr;
    private OnPositionClickListener orderCallback;

    public MyBankSubListAdapter(Context context, List<MyBankSubAllVO> data, OnPositionClickListener orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        priceStr  =  context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_bank_list, so this holder binds the same two ids as the bank-list holder;
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_list, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MyBankSubAllVO vo = data.get(position);

        holder.tvBankName.setText(vo.getSub_bank_name());
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the position captured at bind time; rebinding replaces this listener,
                // so a recycled row reports its latest index.
                orderCallback.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so clearing it and notifying shows zero rows.
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.rl_root_view)
        LinearLayout rlRootView;

        public MyViewHolder(View view) {
            super(view);
            // Fills tvBankName and rlRootView from the inflated row; both ids must be present in
            // the row layout.
            ButterKnife.bind(this,view);
        }
    }

}

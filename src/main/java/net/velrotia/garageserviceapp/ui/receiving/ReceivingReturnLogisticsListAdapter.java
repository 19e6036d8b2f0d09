/*
 * Feeds logistics entries to a list view and narrows them with a text filter. The adapter keeps
 * two lists: data, which is what getCount, getItem and getView read, and dataTrans, a full copy
 * taken at construction. The inner filter searches dataTrans on a worker thread. Its result then
 * replaces data on the UI thread, followed by a redraw. Rows are recycled through a ViewHolder
 * stored in each row's tag.
 */
package net.velrotia.garageserviceapp.ui.receiving;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.garage.admin.AppLogger;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.vo.RecevingAllLogisticsVO;

public class ReceivingReturnLogisticsListAdapter extends BaseAdapter implements Filterable {

    private Context context = null;
    /**
     * Starts as the caller's own list instance; after any filter pass it is replaced by a new
     * result list.
     */
    private List<RecevingAllLogisticsVO.DataBean.RetListBean> data;
    /**
     * Holds references to the construction-time elements; later changes to the caller's list do
     * not reach it, so filtering always searches the original entries.
     */
    private List<RecevingAllLogisticsVO.DataBean.RetListBean> dataTrans = new ArrayList<>();
    private LayoutInflater mInflater;


    public ReceivingReturnLogisticsListAdapter(Context context, List<RecevingAllLogisticsVO.DataBean.RetListBean> data) {
        this.context= context;
        this.data = data;
        dataTrans.addAll(data);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the currently shown, possibly filtered, list rather than the full one.
     */
    public List<RecevingAllLogisticsVO.DataBean.RetListBean> getDatas() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RecevingAllLogisticsVO.DataBean.RetListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it refers to a different entry after a filter changes
        // data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A fresh row gets a holder stored in its tag; a recycled row reuses that holder instead
        // of looking views up again.
        if (convertView == null) {
            // With a null parent, the root layout params declared in the row layout are ignored.
            convertView = mInflater.inflate(R.layout.item_receving_return_list_logistics, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        RecevingAllLogisticsVO.DataBean.RetListBean itemData = data.get(position);
        vh.tvLogisticsName.setText(itemData.getName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_logistics_name)
        TextView tvLogisticsName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it keeps no state of its own and works on the
        // adapter's fields.
        return new MyFilter();
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint becomes "", which takes the else branch and restores
            // every entry.
            String cc = constraint==null || constraint.length()==0 ? "" :  String.valueOf(constraint);
            AppLogger.info(cc);
            List<RecevingAllLogisticsVO.DataBean.RetListBean> listResult = new ArrayList<>();

            if (!TextUtils.isEmpty(cc)) {
                for (RecevingAllLogisticsVO.DataBean.RetListBean itemData : dataTrans) {
                    // The match is a case-sensitive substring test. For example, "Ex" matches
                    // "Express" but not "express".
                    if(itemData.getName().contains(cc)){
                        listResult.add(itemData);
                    }
                }
            }else {
                listResult.addAll(dataTrans);
            }
            results.values = listResult;
            results.count = listResult.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList in values.
            data = (ArrayList<RecevingAllLogisticsVO.DataBean.RetListBean>)results.values;
            notifyDataSetChanged();
        }
    }
}

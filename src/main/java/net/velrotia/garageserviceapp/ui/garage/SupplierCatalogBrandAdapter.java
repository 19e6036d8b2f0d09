/*
 * BaseAdapter over a list of brand items. Each row inflates the brand layout once, reuses it after
 * that, and shows the item's brand name. A null list gives an empty list view.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.vo.SupplierCatalogBrandVO;

/**
 * One row per brand, showing its name; rows map one to one to the list.
 */
public class SupplierCatalogBrandAdapter extends BaseAdapter {
    private Context context;
    private List<SupplierCatalogBrandVO.DataBean> list;

    public SupplierCatalogBrandAdapter(Context context, List<SupplierCatalogBrandVO.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows, so the view asks for no positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only the text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_catalog_brand, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_brand_name)).setText(list.get(position).getBrandName());
        return convertView;
    }
}

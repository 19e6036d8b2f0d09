/*
 * Fills a RecyclerView with supplier shops, each row showing a name, a legal person, an address, a
 * grid of vehicle makes, and a collapsible section of contact persons built by hand from a child
 * layout. The expand flag lives on each ShopListBean, so the arrow click flips the bean and
 * redraws the list, and onBindViewHolder reads the flag back to pick the arrow icon and the
 * section's visibility. Two nested BaseAdapters turn comma-separated name strings into grid cells,
 * one for the shop and one for each contact. Contact rows offer chat through MyChatActivity and
 * dialing through callPhone.
 */
package net.velrotia.garageserviceapp.ui.garage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.vo.SupplierCatalogVO;
import net.velrotia.garageserviceapp.widget.NoScrollGridView;

public class SupplierCatalogAdapter extends RecyclerView.Adapter<SupplierCatalogAdapter.ViewHolder> {
    /**
     * The list is stored as given, not copied, so changes made to it elsewhere show up on the next
     * count or bind. The context is used for resources, for chat, and for starting the dialer.
     */
    public SupplierCatalogAdapter(Context context, List<SupplierCatalogVO.DataBean.ShopListBean> data,View.OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.onClickListener=onClickListener;
    }

    /**
     * Inflater from the constructor's context, used for contact rows and grid cells;
     * onCreateViewHolder inflates from the parent's context instead.
     */
    private LayoutInflater mInflater;
    private Context context;
    private List<SupplierCatalogVO.DataBean.ShopListBean> data;
    private View.OnClickListener onClickListener;

    @Override
    public SupplierCatalogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row, since RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_catalog, parent, false);
        return new SupplierCatalogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SupplierCatalogAdapter.ViewHolder holder, int position) {
        // The bean object itself is captured by the click listeners below, so toggling it changes
        // list state that survives rebinding.
        final SupplierCatalogVO.DataBean.ShopListBean shopListBean = data.get(position);
        holder.tvSupplierName.setText(shopListBean.getShopName());
        holder.tvPerson.setText("法人："+shopListBean.getLegalName());
        holder.tvAddress.setText("地址："+shopListBean.getAddress());
        // Both branches set the icon and the visibility, because a recycled holder may still show
        // the state of the shop it displayed before.
        if(shopListBean.isExpand()){
            holder.ivMenuArrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_minglu_up));
            holder.llSupplierPerson.setVisibility(View.VISIBLE);
        }else {
            holder.ivMenuArrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_minglu_down));
            holder.llSupplierPerson.setVisibility(View.GONE);
        }
        holder.ivMenuArrow .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and then calling notifyDataSetChanged rebinds every visible
                // row, which also rebuilds this row's contact views. For example, a collapsed shop
                // becomes expanded and shows the up arrow on the next bind.
                shopListBean.setExpand(!shopListBean.isExpand());
                notifyDataSetChanged();
            }
        });
        // Names are split on commas without trimming, so "A,B" gives the cells "A" and "B", while
        // "A, B" keeps the leading space in " B". A trailing comma adds no empty cell, because
        // split drops trailing empty strings.
        if(!TextUtils.isEmpty(shopListBean.getMakeNames())){
            holder.nsgCarModel .setVisibility(View.VISIBLE);
            String[] cMake = shopListBean.getMakeNames().split(",");

            List listCmake = new ArrayList<>();
            for(int j=0;j<cMake.length;j++){
                listCmake.add(cMake[j]);
            }
            // A new grid adapter is built on every bind rather than reused.
            MakesAdapter makesAdapter = new MakesAdapter(context,listCmake);
            holder.nsgCarModel.setAdapter(makesAdapter);
        }else{
            holder.nsgCarModel.setVisibility(View.GONE);
        }
        // The contact section is cleared before it is refilled; otherwise rebinding a recycled
        // holder would append a second copy of the contacts. The else branch also clears it, so a
        // shop without users shows none left over from an earlier shop.
        if(shopListBean.getUsers()!=null&&shopListBean.getUsers().size()!=0){
            holder.llSupplierPerson.removeAllViews();
            for(int i=0;i<shopListBean.getUsers().size();i++) {
                final SupplierCatalogVO.DataBean.ShopListBean.UsersBean usersBean = shopListBean.getUsers().get(i);
                // Inflated with a null parent, so the child layout's root layout attributes are
                // ignored and the LinearLayout's default params apply on addView.
                View view = mInflater.inflate(R.layout.layout_supplier_catalog_child, null);
                TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                TextView tvUserPhone = (TextView) view.findViewById(R.id.tv_user_phone);
                TextView tvUserPhone2 = (TextView) view.findViewById(R.id.tv_user_phone_fix);
                ImageView ivToChat = (ImageView) view.findViewById(R.id.iv_to_chat);
                ImageView ivToCall = (ImageView) view.findViewById(R.id.iv_to_call);
                NoScrollGridView nsgCarModel = (NoScrollGridView) view.findViewById(R.id.nsg_user_car_model);
                // usersBean is final for each iteration, so each listener chats with or dials its
                // own contact.
                ivToChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the chat keyed by the contact's IM user name.
                        MyChatActivity.startChat(context, usersBean.getImUserName());
                    }
                });
                ivToCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(usersBean.getMobile());
                    }
                });
                tvUserName.setText(usersBean.getRealName());
                tvUserPhone.setText(usersBean.getMobile());
                if(!TextUtils.isEmpty(usersBean.getVehicleNames())){
                    nsgCarModel.setVisibility(View.VISIBLE);
                    String[] vName = usersBean.getVehicleNames().split(",");

                    List listCmake = new ArrayList<>();
                    for(int j=0;j<vName.length;j++){
                        listCmake.add(vName[j]);
                    }
                    MakesUserAdapter makesUserAdapter = new MakesUserAdapter(context,listCmake);
                    nsgCarModel.setAdapter(makesUserAdapter);
                }else{
                    nsgCarModel.setVisibility(View.GONE);
                }
                holder.llSupplierPerson.addView(view);
                if(!TextUtils.isEmpty(usersBean.getFixPhone())){
                    tvUserPhone2.setText(usersBean.getFixPhone());
                }else {
                    tvUserPhone2.setText("");
                }
            }
        }else {
            holder.llSupplierPerson.removeAllViews();
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. NEW_TASK
     * is set because the context may not be an activity, and starting an activity from a
     * non-activity context needs that flag. A null phone becomes the text "tel:null".
     */
    void callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:"+phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        // The count is the current size of the list given to the constructor.
        return data.size();
    }

    /**
     * Grid adapter for the shop-level make names. It differs from MakesUserAdapter only in the
     * cell layout it inflates.
     */
    class MakesAdapter extends BaseAdapter {
        private Context context;
        private List<String> data;

        public MakesAdapter(Context context, List<String>mList){
            this.context = context;
            this.data = mList;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids stay stable only while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled cell and its tagged holder when the grid offers one, and inflates
            // only when view is null; the tag is what carries the holder between calls.
            if(view == null){
                viewHolder=new ViewHolder();
                // Uses the enclosing adapter's mInflater with a null parent, so the cell root's
                // layout attributes are ignored.
                view = mInflater.inflate(R.layout.item_supplier_catalog_makes_p, null);
                viewHolder.tv_make_name = (TextView) view.findViewById(R.id.tv_make_name);
                view.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) view.getTag();
            }
            viewHolder.tv_make_name.setText(data.get(position));

            return view;
        }

        class ViewHolder {
            private TextView tv_make_name;
        }
    }
    /**
     * Same cell logic as MakesAdapter but inflating item_supplier_catalog_makes_c; it renders each
     * contact's vehicle names.
     */
    class MakesUserAdapter extends BaseAdapter {
        private Context context;
        private List<String> data;

        public MakesUserAdapter(Context context, List<String>mList){
            this.context = context;
            this.data = mList;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycling works as in MakesAdapter: a new cell is inflated and tagged only when the
            // grid has none to reuse.
            if(view == null){
                viewHolder=new ViewHolder();
                view = mInflater.inflate(R.layout.item_supplier_catalog_makes_c, null);
                viewHolder.tv_make_name = (TextView) view.findViewById(R.id.tv_make_name);
                view.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) view.getTag();
            }
            viewHolder.tv_make_name.setText(data.get(position));

            return view;
        }

        class ViewHolder {
            private TextView tv_make_name;
        }
    }

    /**
     * Static, so it holds no reference to the adapter. Butter Knife fills the annotated fields in
     * the constructor, and a missing id fails there.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.nsg_car_model)
        NoScrollGridView nsgCarModel;
        @BindView(R.id.ll_supplier_person)
        LinearLayout llSupplierPerson;
        @BindView(R.id.iv_menu_arrow)
        ImageView ivMenuArrow;

        public ViewHolder(View view) {
            super(view);
            // The fields are usable only after this call, which runs once per inflated row.
            ButterKnife.bind(this, view);
        }
    }
}

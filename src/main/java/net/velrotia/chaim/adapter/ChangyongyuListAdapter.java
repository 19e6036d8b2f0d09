/*
 * Binds a list of ChangyongyuModel entries to rows, one row per list element. getView inflates
 * chat_changyongyu_item only when no recycled view is passed in, writes the entry's content into
 * tv_content, and sends taps on tv_edit and tv_delete to the single listener with the row
 * position. The listener tells the two controls apart by the clicked view it receives.
 */
package net.velrotia.chaim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.chaim.R;
import net.velrotia.chaim.model.ChangyongyuModel;

/**
 * Rows of the phrase editor: the text with edit (tv_edit) and delete (tv_delete) controls, both
 * reported to the listener with the row position.
 */
public class ChangyongyuListAdapter extends BaseAdapter {

    public interface ChangyongyuClickListener {
        void myOnClick(int position, View view);
    }

    private final Context context;
    /**
     * Read on every call and never copied, so changes the caller makes to this list show on the
     * next redraw.
     */
    private final List<ChangyongyuModel> list;
    private final ChangyongyuClickListener listener;

    public ChangyongyuListAdapter(Context context, List<ChangyongyuModel> list, ChangyongyuClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChangyongyuModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with an entry across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_changyongyu_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(list.get(position).getContent());
        // A new listener is built on each bind and captures this row's position, so a recycled
        // view reports its current position, not the one it was first inflated for.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.myOnClick(position, v);
            }
        };
        convertView.findViewById(R.id.tv_edit).setOnClickListener(onClick);
        convertView.findViewById(R.id.tv_delete).setOnClickListener(onClick);
        return convertView;
    }
}

// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the picker: a grid of the
// MediaStore images of the chosen types; taps select (numbered when countable, up to the maximum,
// after the filters), the button returns the selected content URIs.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub shows one grid of every matching image, queried on the main thread in onCreate.
 * Tapping a cell selects it directly. The real picker loads albums through loaders, offers an
 * album list, a preview and camera capture, and selects through each cell's check box.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private final List<Item> items = new ArrayList<>();
    private final List<Item> selected = new ArrayList<>();
    private SelectionSpec spec;
    private BaseAdapter adapter;
    private Button apply;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionSpec.getInstance();
        if (spec.orientation != -1) setRequestedOrientation(spec.orientation);
        // Without gridExpectedSize, this stub uses 120 dp auto-fit columns, where real Matisse
        // uses its span count, three by default.
        cellSize = spec.gridExpectedSize > 0 ? spec.gridExpectedSize : (int) (120 * getResources().getDisplayMetrics().density);
        loadItems();
        GridView grid = new GridView(this);
        grid.setColumnWidth(cellSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(adapter = new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return items.get(position).id;
            }

            public View getView(int position, View view, ViewGroup parent) {
                return bindCell((FrameLayout) view, items.get(position));
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(items.get(position));
            }
        });
        apply = new Button(this);
        apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (Item item : selected) uris.add(item.getContentUri());
                // Only content URIs are returned here, whereas real Matisse also puts the file
                // paths under a second extra.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(apply, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        updateApply();
    }

    private void loadItems() {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c == null) return;
        while (c.moveToNext()) {
            for (MimeType type : spec.mimeTypeSet) {
                if (type.toString().equals(c.getString(1))) {
                    items.add(new Item(c.getLong(0), c.getString(1), c.getLong(2)));
                    break;
                }
            }
        }
        c.close();
    }

    private View bindCell(FrameLayout cell, Item item) {
        if (cell == null) {
            cell = new FrameLayout(this);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
            TextView mark = new TextView(this);
            mark.setBackgroundColor(0xFF1E8AE8);
            mark.setTextColor(0xFFFFFFFF);
            mark.setPadding(12, 4, 12, 4);
            cell.addView(mark, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        ImageView image = (ImageView) cell.getChildAt(0);
        if (spec.imageEngine != null) spec.imageEngine.loadThumbnail(this, (int) (cellSize * spec.thumbnailScale), image, item.getContentUri());
        else image.setImageURI(item.getContentUri());
        int index = selected.indexOf(item);
        TextView mark = (TextView) cell.getChildAt(1);
        mark.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
        mark.setText(spec.countable ? String.valueOf(index + 1) : "\u2713");
        return cell;
    }

    private void toggle(Item item) {
        if (!selected.remove(item)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "\u6700\u591a\u9009\u62e9" + spec.maxSelectable + "\u5f20", Toast.LENGTH_SHORT).show();
                return;
            }
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    if (cause.form == IncapableCause.DIALOG) new AlertDialog.Builder(this).setMessage(cause.message).setPositiveButton(android.R.string.ok, null).show();
                    else Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setEnabled(!selected.isEmpty());
        apply.setText("\u4f7f\u7528(" + selected.size() + "/" + spec.maxSelectable + ")");
    }
}

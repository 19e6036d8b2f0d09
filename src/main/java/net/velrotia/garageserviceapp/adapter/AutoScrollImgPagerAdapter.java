/*
 * Supplies the pages of an image carousel, one per hot-info item. Each page loads the item's image
 * URL through ImageLoader, and tapping it opens PayHtmlActivity with the item's target as the
 * "url" extra. Once setInfiniteLoop(true) is called, getCount reports Integer.MAX_VALUE and
 * getPosition folds each pager position back into the list with a modulo, so the images repeat.
 * RecyclingPagerAdapter passes recycled page views into getView, and the ViewHolder kept in each
 * view's tag saves looking up the ImageView again.
 */
package net.velrotia.garageserviceapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;

import java.util.List;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.receiving.PayHtmlActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;
import net.velrotia.garageserviceapp.vo.MainHotInfoVO;

/**
 * 自动滚动图片Adapter
 */
public class AutoScrollImgPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<MainHotInfoVO.DataBean.HotInfoListBean> imageList;
    private static final Gson gson = new Gson();

    private int size;
    private boolean isInfiniteLoop;

    public AutoScrollImgPagerAdapter(Context context, List<MainHotInfoVO.DataBean.HotInfoListBean> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.size = imageList.size();
        isInfiniteLoop = false;
    }

    /**
     * Integer.MAX_VALUE lets the pager scroll practically without end; the real list index always
     * comes from getPosition.
     */
    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * get really position
     *
     * @param position
     * @return
     */
    public int getPosition(int position) {
        // With 3 images, pager position 7 maps to 7 % 3 = 1, the second image; without looping the
        // position is used unchanged.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // attachToRoot is false because RecyclingPagerAdapter.instantiateItem adds the
            // returned view to the container itself.
            view = LayoutInflater.from(context).inflate(R.layout.layout_auto_scroll_img, container, false);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final String url = imageList.get(getPosition(position)).getImageUrl();

        // The listener is set on every bind, so a recycled view drops the listener from the page
        // it showed before.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time; a null or empty target makes the tap do
                // nothing.
                if (!TextUtils.isEmpty(imageList.get(getPosition(position)).getTarget())) {
                    Intent intent = new Intent(context, PayHtmlActivity.class);
                    intent.putExtra("url", imageList.get(getPosition(position)).getTarget());
                    context.startActivity(intent);
                }

            }
        });

        ImageLoader.loadImage(url, holder.imageView);
        return view;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public AutoScrollImgPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        // Returns this so the call can be chained after the constructor.
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {

        ImageView imageView;
        ProgressBar progressBar;
    }
}

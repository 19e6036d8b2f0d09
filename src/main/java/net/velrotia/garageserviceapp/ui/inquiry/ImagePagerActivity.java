/*
 * Reads the "imgList" URLs from the Intent and builds one full-screen ImageView per URL inside a
 * ViewPager. Each page is added when created and removed when destroyed, and the page view itself
 * is the pager's key. An optional indicator shows the page number out of the total and is updated
 * on each page change.
 */
package net.velrotia.garageserviceapp.ui.inquiry;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.velrotia.garageserviceapp.R;
import net.velrotia.garageserviceapp.ui.BaseActivity;
import net.velrotia.garageserviceapp.util.ImageLoader;

/**
 * Full-screen photos ("imgList" URLs) to swipe through, with a "n/total" indicator when
 * "image_is_show_indicator" is set; a tap closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // May be null when the extra is missing. The count and total below then fall back to 0.
        final ArrayList<CharSequence> urls = getIntent().getCharSequenceArrayListExtra("imgList");
        final TextView tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        // The indicator is hidden unless the caller asks for it, but its text is still kept up to
        // date.
        tvIndicator.setVisibility(getIntent().getBooleanExtra("image_is_show_indicator", false) ? View.VISIBLE : View.GONE);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so a page matches its key only by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The URLs arrive as CharSequence, so each one is turned into a String for the
                // loader.
                ImageLoader.loadImage(String.valueOf(urls.get(position)), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any page closes the whole viewer.
                        finish();
                    }
                });
                // The view must be added to the container here. Returning it without adding it
                // would leave the page blank.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with the addView in instantiateItem, so pages that scroll far off screen
                // are dropped.
                container.removeView((View) object);
            }
        });
        // For example, three URLs give the starting text "1/3", and an empty or missing list
        // leaves the text blank.
        final int total = urls == null ? 0 : urls.size();
        tvIndicator.setText(total == 0 ? "" : "1/" + total);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the third of three pages shows "3/3".
                tvIndicator.setText((position + 1) + "/" + total);
            }
        });
    }
}

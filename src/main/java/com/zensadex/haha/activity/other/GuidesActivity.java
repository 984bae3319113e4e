/*
 * Shows three guide layouts in a ViewPager, inflating each page when the pager asks for it and
 * removing it when the pager drops it. viewPager comes from the activity_guides layout through
 * @BindView. Only the last page gets a click listener. Tapping it writes false under the key
 * is_user_guide_showed through D, opens MainActivity and finishes this screen.
 */
package com.zensadex.haha.activity.other;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.D;

import org.json.JSONException;

/**
 * Guide pager: three pages; a tap on the last one stores that the guide was shown and goes on to
 * MainActivity.
 */
public class GuidesActivity extends BaseActivity {
    @BindView(R.id.viewPage)
    ViewPager viewPager;

    /**
     * Layouts in page order. The array length is the page count, and its last index marks the page
     * that leaves the guide.
     */
    private final int[] pages = {R.layout.layout_guide_1, R.layout.layout_guide_2, R.layout.layout_guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides);
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as the key object, so identity is
                // the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false, so the adapter must add the page itself below
                // or it would not appear.
                View page = getLayoutInflater().inflate(pages[position], container, false);
                // With three layouts this holds only for position 2.
                if (position == pages.length - 1) {
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            D.getInstance(mContext).putBoolean("is_user_guide_showed", false);
                            startActivity(MainActivity.class);
                            // finish removes the guide so that Back from MainActivity does not
                            // return to it.
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem; without it, pages the pager has dropped
                // would pile up in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * This screen sends no requests, so the network callbacks stay empty.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {
    }
}

/*
 * Feeds a ViewPager from sdcsd.apkIntroTexts. Each page is built on demand as a padded TextView,
 * added to the pager's container, and returned as its own key. The page is removed again when the
 * pager drops it.
 */
package ui.handlers.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import brivonex.downloadapkpur.sdcsd;

/**
 * One page per sdcsd.apkIntroTexts entry, each showing that text.
 */
public class PageAdapter extends PagerAdapter
{
    public final Context context;

    public PageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Read every time the pager asks, so the page count follows the array's length; an empty
        // array gives no pages.
        return sdcsd.apkIntroTexts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole check.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(sdcsd.apkIntroTexts[position]);
        page.setTextSize(18);
        page.setPadding(32, 32, 32, 32);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem; the object is the page view because of the key
        // rule above.
        container.removeView((View) object);
    }
}

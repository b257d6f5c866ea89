/*
 * Shows the tour pages in a ViewPager whose adapter builds each page in code from the PAGES table.
 * A page-change listener keeps both buttons in step with the page: button1 reads Next and steps
 * on, but on the last page reads Done and closes the activity. The settings view serves as Skip
 * and hides on the last page. updateButtons also runs once at start, since no page-selected event
 * arrives for the first page.
 */
package net.ralritia.scanner.intr;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ButtonBarBindingBase;

import net.ralritia.scanner.R;

/**
 * The first-run tour: a few pages the user swipes or steps through with Next, then Start or Skip
 * closes it.
 */
public final class ProductTourActivity extends AppCompatActivity {
    /**
     * Each row holds a title string id, then a text string id; the row count is the page count, so
     * a new row adds a page with no other change.
     */
    private static final int[][] PAGES = {
            {R.string.tour_title_1, R.string.tour_text_1},
            {R.string.tour_title_2, R.string.tour_text_2},
            {R.string.tour_title_3, R.string.tour_text_3},
    };
    private ButtonBarBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        binding.layoutViewPager.setAdapter(new TourAdapter());
        binding.layoutViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        binding.settings.setText(R.string.tour_skip);
        binding.settings.setOnClickListener(v -> finish());
        binding.button1.setOnClickListener(v -> {
            // Example with three pages: on the second page (index 1) next is 2 and the pager moves
            // on; on the last, next is 3, not below 3, so the activity finishes.
            int next = binding.layoutViewPager.getCurrentItem() + 1;
            if (next < PAGES.length) {
                binding.layoutViewPager.setCurrentItem(next);
            } else {
                finish();
            }
        });
        updateButtons(0);
    }

    private void updateButtons(int position) {
        boolean last = position == PAGES.length - 1;
        binding.button1.setText(last ? R.string.tour_done : R.string.tour_next);
        // INVISIBLE keeps the button's space, so the layout doesn't shift on the last page.
        binding.settings.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Being static, the adapter holds no reference to the activity and reads only PAGES.
     */
    private static final class TourAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            // 24 dp converted to pixels, which is 72 px at a density of 3.
            int padding = (int) (24 * container.getResources().getDisplayMetrics().density);
            page.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(container.getContext());
            title.setText(PAGES[position][0]);
            // The size is in sp, the unit setTextSize uses by default.
            title.setTextSize(22);
            title.setGravity(Gravity.CENTER);
            TextView text = new TextView(container.getContext());
            text.setText(PAGES[position][1]);
            text.setGravity(Gravity.CENTER);
            page.addView(title);
            page.addView(text);
            // The pager relies on the adapter to add the page to the container itself.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager lets go are removed, so views don't pile up as the user swipes.
            container.removeView((View) object);
        }
    }
}

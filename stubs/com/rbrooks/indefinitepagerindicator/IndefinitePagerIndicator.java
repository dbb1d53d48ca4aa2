// Stand-in for com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator (the library is not served by any
// registry it can be had from). Only the members the app's files call: a row of dots, one for each page of the
// attached list, the current page's dot drawn in the selected colour.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class IndefinitePagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotColor = Color.LTGRAY;
    private int selectedDotColor = Color.DKGRAY;
    private RecyclerView recyclerView;
    private ViewPager2 viewPager;
    private ViewPager pager;
    private int selected;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.viewPager = null;
        this.pager = null;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        setSelected(first);
                    }
                }
            }
        });
        invalidate();
    }

    /** Follows a ViewPager: one dot a page, the selected page's dot marked. */
    public void attachToViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        this.pager = viewPager;
        this.viewPager = null;
        this.recyclerView = null;
        viewPager.addOnPageChangeListener(this);
        selected = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Scroll offsets are ignored, so the marked dot jumps on selection rather than sliding with
     * the scroll as in the library.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void attachToViewPager2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.pager = null;
        this.recyclerView = null;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    private void setSelected(int position) {
        if (position != selected) {
            selected = position;
            invalidate();
        }
    }

    /** The number of pages of the attached list, 0 when none is attached. */
    public int getPageCount() {
        if (pager != null) {
            return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        }
        RecyclerView.Adapter<?> adapter = recyclerView != null ? recyclerView.getAdapter()
                : viewPager != null ? viewPager.getAdapter() : null;
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int getSelectedPage() {
        return selected;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Every page gets a dot of the same size, fitted to the view: width 300, height 20 and 5
        // pages give radius min(10, 20) = 10, step 30 and a first centre at 90; the library
        // instead shows a limited number of dots and shrinks those near the ends.
        float radius = Math.min(getHeight() / 2f, getWidth() / (count * 3f));
        float step = radius * 3f;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == selected ? selectedDotColor : dotColor);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, dotPaint);
        }
    }
}

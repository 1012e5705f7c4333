// Stand-in for the banner slider library (ss.com.bannerslider), which no registry here serves:
// a View usable in XML that shows the adapter's slides one at a time and advances them on a timer.
package ss.com.bannerslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private final ImageSlideViewHolder holder;
    private SliderAdapter adapter;
    private int position;
    private int interval;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            showSlide(position + 1);
            postDelayed(this, interval);
        }
    };

    /**
     * XML attributes reach only FrameLayout; this stub ignores the library's own slider
     * attributes.
     */
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A grey placeholder shows while a slide's image has not loaded.
        imageView.setBackgroundColor(Color.LTGRAY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ImageSlideViewHolder(imageView);
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        showSlide(0);
    }

    /** Advances to the next slide every intervalMillis, from the last back to the first. */
    public void setInterval(int intervalMillis) {
        interval = intervalMillis;
        removeCallbacks(advance);
        postDelayed(advance, interval);
    }

    private void showSlide(int next) {
        if (adapter != null && adapter.getItemCount() > 0) {
            position = next % adapter.getItemCount();
            adapter.onBindImageSlide(position, holder);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}

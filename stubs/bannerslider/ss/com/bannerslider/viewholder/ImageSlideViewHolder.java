// Stand-in for the banner slider library's view holder (ss.com.bannerslider): the image a slide loads into.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

/**
 * Unlike the library's holder, this one has no bindImageSlide methods.
 */
public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}

package im.getsocial.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose height follows its width at a set ratio of width to height.
 */
public class AspectRatioImageView extends ImageView {
    /**
     * 0 until set, which leaves the measured size as ImageView gives it.
     */
    private float _ratio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        _ratio = ratio;
        requestLayout();
    }

    /**
     * A width of 320 at a ratio of 16:9 gives a height of 180.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so getMeasuredWidth holds the width ImageView measured; only the height
        // is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (_ratio > 0) {
            int width = getMeasuredWidth();
            // The height spec is not consulted here, so the height follows the width alone.
            setMeasuredDimension(width, Math.round(width / _ratio));
        }
    }
}

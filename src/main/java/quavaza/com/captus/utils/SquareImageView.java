/*
 * An ImageView that always lays out square, taking its height from whatever width it is measured
 * at.
 */
package quavaza.com.captus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so the width is resolved before it is read back.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height always follows the measured width
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

}

/*
 * Single-line text view that ends overflowing text with an ellipsis. On each measure pass that
 * finds the last line ellipsized, it also shrinks the font by one pixel.
 */
package com.calvelia.android.instaG.util;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SingleLineTextView extends TextView {

	public SingleLineTextView(Context context) {
		
		super(context);
		
		setSingleLine();
		
		setEllipsize(TextUtils.TruncateAt.END);
	}
	
	public SingleLineTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
	}

	public SingleLineTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * setTextSize requests a new layout, so later passes keep shrinking until nothing is
	 * ellipsized or the size reaches one pixel. Example: a 20px font that fits only at 17px goes
	 * 19, 18, 17, and the pass at 17 finds no ellipsis and stops.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		final Layout layout = getLayout();
		
		if (layout != null) {
			
			final int lineCount = layout.getLineCount();
			
			if (lineCount > 0) {
				
				final int ellipsisCount = layout.getEllipsisCount(lineCount-1);
				
				// shrink the text by one pixel while it is still ellipsized, down to one pixel
				if (ellipsisCount > 0 && getTextSize() > 1) {
					
					final float textSize = getTextSize();
					
					setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize-1);
					
					// Measuring again makes this pass report dimensions for the reduced size.
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
		}
	}
	
}

// Stand-in for the GifView library's GifView: a plain View that keeps its display type and whether it animates; decodes and draws nothing.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
	private f imageType;
	private boolean animating;

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** (obfuscated) Starts the animation. */
	public void a() {
		animating = true;
	}

	/** (obfuscated) Sets the display type. */
	public void a(f type) {
		imageType = type;
	}

	public void stopAnimation() {
		animating = false;
	}

	public boolean isAnimating() {
		return animating;
	}

	public f getGifImageType() {
		return imageType;
	}
}

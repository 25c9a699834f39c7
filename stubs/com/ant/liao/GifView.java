// Stand-in for the GifView library's GifView: a plain View; decodes, animates and draws nothing.
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** (obfuscated) Starts the animation. */
	public void a() {
	}

	/** (obfuscated) Sets the display type. */
	public void a(f type) {
	}

	public void stopAnimation() {
	}
}

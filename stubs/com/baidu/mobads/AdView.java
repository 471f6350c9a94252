// Stand-in for the ad SDK's AdView: no ad is fetched; it shows as a solid block with a word on it.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	AdViewListener listener;

	/**
	 * Size and adPlaceId are ignored in this stub.
	 */
	public AdView(Context context, AdSize size, String adPlaceId) {
		super(context);
		setBackgroundColor(Color.rgb(0, 90, 160));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("AD");
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}
}

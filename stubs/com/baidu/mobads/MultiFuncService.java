// Stand-in for the ad SDK's MultiFuncService: floats the ad view over the activity and plays a pretend
// video, telling the ad's listener when it starts and, some seconds later, when it finishes.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiFuncService {
	private static final long VIDEO_MILLIS = 5000;

	public static MultiFuncService getInstance(Context context) {
		return new MultiFuncService();
	}

	/**
	 * Preloads nothing in this stub; the real SDK call preloads the video ad.
	 */
	public void videoPreLoad(Context context, String adPlaceId) {
	}

	public void showInFloatView(Activity activity, final AdView adView, Rect rect) {
		// A view that already has a parent is not added twice, yet every call still posts a new
		// start and a new finish event.
		if (adView.getParent() == null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
			params.leftMargin = rect.left;
			params.topMargin = rect.top;
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView, params);
		}
		// The listener may be set after this call, so it is read when each event comes.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				if (adView.listener != null) {
					adView.listener.onVideoStart();
				}
			}
		});
		// In this stub the finish always comes a fixed 5000 ms later, whatever the video;
		// InsurancePlanningTest idles ten seconds to get past it.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (adView.listener != null) {
					adView.listener.onVideoFinish();
				}
			}
		}, VIDEO_MILLIS);
	}

	public void removeFromFloatView(Activity activity, AdView adView) {
		if (adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
	}
}

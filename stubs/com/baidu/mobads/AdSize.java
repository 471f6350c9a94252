// Stand-in for the ad SDK's ad sizes: only the one the app asks for.
package com.baidu.mobads;

public enum AdSize {
	VideoInterstitial
}

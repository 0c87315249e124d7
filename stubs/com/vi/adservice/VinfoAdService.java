// Stand-in for the ad service, which is not rebuilt here: it shows no ad.
package com.vi.adservice;

public class VinfoAdService {

	/** Would show an interstitial ad; this stand-in shows none and answers false. */
	public boolean isInterstitial() {
		return false;
	}
}

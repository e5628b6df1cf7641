/*
 * Unity Ads listener for SubTopicActivity whose four callbacks are all empty, so ad errors,
 * starts, finishes and ready notices change nothing on that screen.
 */
package com.priviro.masterexcel_advance;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

class SubTopicAdsListener implements IUnityAdsListener {
    final SubTopicActivity activity;

    SubTopicAdsListener(SubTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsReady(String s) {

    }

}

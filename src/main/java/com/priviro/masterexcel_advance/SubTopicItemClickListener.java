/*
 * Handles taps and long presses on SubTopicActivity's list the same way: it counts the tap toward
 * an interstitial ad and opens ImgActivity with the tapped topic's title as the "Image" extra.
 */
package com.priviro.masterexcel_advance;

import android.content.Intent;
import android.view.View;

class SubTopicItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final SubTopicActivity activity;

    SubTopicItemClickListener(SubTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The count rises before the check, so the third tap is the first to try an ad, and the ad
        // call comes before the new screen starts.
        activity.tapCount += 1;
        if (activity.tapCount >= 3) {activity.showInterstitialAd();}
        TopicItem topic = activity.displayedTopics.get(position);
        Intent intent = new Intent(view.getContext(), ImgActivity.class);
        intent.putExtra("Image", topic.getTitle() );
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        activity.tapCount += 1;
        if (activity.tapCount >= 3) {activity.showInterstitialAd();}
        TopicItem topic = activity.displayedTopics.get(position);
        Intent intent = new Intent(view.getContext(), ImgActivity.class);
        intent.putExtra("Image", topic.getTitle() );
        view.getContext().startActivity(intent);
    }
}

/*
 * Handles taps and long presses on topic items identically: each bumps a static tap counter on
 * TopicsActivity, may show an interstitial ad, then opens SubTopicActivity with the topic title
 * under the "Detail" extra.
 */
package com.priviro.masterexcel_advance;

import android.content.Intent;
import android.view.View;

/*package-local*/ class TopicsClickListener implements RecyclerItemClickListener.OnItemClickListener {

    final TopicsActivity activity;

    /*package-local*/ TopicsClickListener(TopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        TopicsActivity.tapCount++;

        // Nothing here resets the counter, so from the third tap on, every tap reaches the ad
        // call.
        if (TopicsActivity.tapCount >= 3) {
           activity.showInterstitialAd();
        }

        // position must index the list currently shown, or get throws.
        TopicItem topic = activity.displayedTopics.get(position);
        Intent intent = new Intent(view.getContext(), SubTopicActivity.class);
        intent.putExtra("Detail", topic.getTitle());
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        TopicsActivity.tapCount++;

        if (TopicsActivity.tapCount >= 3) {
            activity.showInterstitialAd();
        }

        TopicItem topic = activity.displayedTopics.get(position);
        Intent intent = new Intent(view.getContext(), SubTopicActivity.class);
        intent.putExtra("Detail", topic.getTitle());
        view.getContext().startActivity(intent);
    }
}

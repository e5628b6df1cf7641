/*
 * Binds TopicItem titles to card views for the topic lists of TopicsActivity and SubTopicActivity.
 * It reads whichever list it holds: first the caller's list, then a private copy after each
 * updateTopics call.
 */
package com.priviro.masterexcel_advance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder>{
    private List<TopicItem> topics;
    private Context context;
    /**
     * Keeps the caller's list by reference, so items the caller adds appear after
     * notifyDataSetChanged.
     */
    public TopicAdapter(Context context, List<TopicItem> topics) {
        this.context = context;
        this.topics = topics;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.cardtitlenew);
        }
    }
    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.categorycardview, parent, false);
        return new TopicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        TopicItem topic = this.topics.get(position);
        holder.titleView.setText(topic.getTitle());
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    /**
     * Copies newList into a fresh list, so later changes to the caller's list do not reach this
     * adapter until the next call; the full redraw follows the copy.
     */
    public void updateTopics(List<TopicItem> newList) {
        this.topics = new ArrayList<TopicItem>();
        this.topics.addAll(newList);
        this.notifyDataSetChanged();
    }
}

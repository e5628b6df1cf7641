/*
 * Binds a list of CategoryItem objects to card views in a RecyclerView, one card per item showing
 * its title and its image resource loaded through Glide. Each bind tags the thumbnail with a
 * 1-based position and gives it a CategoryClickListener, which reads that tag to pick the category
 * screen to open.
 */
package com.priviro.masterexcel_advance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<CategoryItem> items;
    private Context context;
    /**
     * Keeps the caller's list by reference without copying, so getItemCount and onBindViewHolder
     * always read its current contents.
     */
    public CategoryAdapter(Context context, List<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.cardtitle);
            this.thumbnailView = itemView.findViewById(R.id.cardthumbnail);
        }

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cardview, parent, false);

        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);

        holder.titleView.setText(item.getTitle());

        // The tag is the position plus one, so the first card carries 1, which
        // CategoryClickListener maps to "VBA"; the key must match the one that listener reads.
        holder.thumbnailView.setTag(R.id.cardthumbnail,(position+1));

        Glide.with(context)
                .load(item.getImageResId())
                .into(holder.thumbnailView);

        // A new listener is attached on every bind, replacing the one left by any earlier bind of
        // this recycled view.
        holder.thumbnailView.setOnClickListener(new CategoryClickListener(this));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

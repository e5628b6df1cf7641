/*
 * Opens TopicsActivity when a category thumbnail is tapped, choosing the "Master" extra from the
 * 1-based position tag that CategoryAdapter sets.
 */
package com.priviro.masterexcel_advance;

import android.content.Intent;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(view.getContext(), TopicsActivity.class);
        try {
            // A missing tag unboxes null and throws; the catch below prints the trace, and no
            // screen opens.
            int position = (Integer) view.getTag(R.id.cardthumbnail);
            // Tags 1 to 3 each open TopicsActivity with a category name that it uses as its query
            // key; any other tag opens nothing.
            switch (position) {
                case 1:
                    intent.putExtra("Master", "VBA" );
                    view.getContext().startActivity(intent);
                    break;
                case 2:
                    intent.putExtra("Master", "Formulas & Functions" );
                    view.getContext().startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("Master", "Data Analysis");
                    view.getContext().startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

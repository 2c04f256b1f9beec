// Small replacement for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (not served): a row holder that
// finds its views by id and sets their text. Called members only.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = itemView.findViewById(viewId);
        view.setText(value);
        return this;
    }
}

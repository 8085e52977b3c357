/*
 * Lets ArrayAdapter inflate or reuse the row, then replaces the text it set from toString() with
 * the entry's title.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TeluguGKData;

import java.util.ArrayList;

/**
 * Shows each entry's title in the given layout, whose root is a TextView.
 */
public class ListViewAdapter extends ArrayAdapter<TeluguGKData> {

    public ListViewAdapter(Context context, int layout, ArrayList<TeluguGKData> items) {
        super(context, layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Set on every call, so a reused row never keeps the title of its earlier position.
        row.setText(getItem(position).getTitle());
        return row;
    }
}

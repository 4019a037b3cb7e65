/*
 * Lists a fixed set of system font family names, each label drawn in its own typeface, and applies
 * the tapped one to the EditText given at construction.
 */
package com.telletra.PhotoFramesCollageMaker.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Android's font families, each shown in itself; a tap sets it on the text being edited.
 */
public class FontAdapter extends BaseAdapter {
    private static final String[] FONTS = {"sans-serif", "sans-serif-light", "sans-serif-condensed",
            "sans-serif-medium", "serif", "monospace", "casual", "cursive", "sans-serif-smallcaps"};
    private final Context context;
    private final EditText edtInput;

    public FontAdapter(Context context, EditText edtInput) {
        this.context = context;
        this.edtInput = edtInput;
    }

    @Override
    public int getCount() {
        return FONTS.length;
    }

    @Override
    public Object getItem(int position) {
        return FONTS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and its label, typeface and click listener are all reset, so
        // it never keeps the font of the row it showed before.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        // The typeface is made for this row and captured by its listener, so a tap sets exactly
        // the font shown.
        final Typeface typeface = Typeface.create(FONTS[position], Typeface.NORMAL);
        textView.setText(FONTS[position]);
        textView.setTypeface(typeface);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(8, 16, 8, 16);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInput.setTypeface(typeface);
            }
        });
        return textView;
    }
}

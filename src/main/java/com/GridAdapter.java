package com;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of image files. It works on the list it is given, so add() writes into the caller's list.
 * Each cell is the layout layoutId, an ImageView.
 */
public class GridAdapter extends ArrayAdapter<String> {
    private final int layoutId;

    public GridAdapter(Context context, int layoutId, ArrayList<String> paths) {
        super(context, layoutId, paths);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
        return imageView;
    }
}

/*
 * Adapts a list of string maps to ListView rows built from the custom_list_view2 layout, filling
 * three text views from the keys posKey, nameKey and scoreKey of each map. It keeps the caller's
 * list by reference, so rows follow later changes to it after a redraw.
 */
package com.ralvaria.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomListView2 extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> list2;
    private Context mContext;

    public CustomListView2(ArrayList<HashMap<String, String>> list2, Context mContext) {
        this.list2 = list2;
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The number of rows equals the list size; an empty list shows nothing.
        return list2.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position itself rather than the row map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from custom_list_view2 and ignores convertView;
        // attachToRoot false leaves attaching the row to the ListView.
        convertView = mLayoutInflater.inflate(R.layout.custom_list_view2,parent,false);
        Holder holder = new Holder();
        holder.pos = (TextView) convertView.findViewById(R.id.pos);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.score = (TextView) convertView.findViewById(R.id.score);
        HashMap<String,String> map2 = new HashMap<>();
        map2=list2.get(position);
        // The row shows the map at this position, read under the same three keys the other list
        // adapter uses.
        holder.pos.setText(map2.get("posKey"));
        holder.name.setText(map2.get("nameKey"));
        holder.score.setText(map2.get("scoreKey"));

        return convertView;
    }

    private class Holder{
        TextView pos;
        TextView name;
        TextView score;
    }
}

/*
 * Adapts a list of string maps to ListView rows; each row fills its three text views from the keys
 * posKey, nameKey and scoreKey of the map at its position. The list is kept by reference, so rows
 * follow changes to it after a redraw.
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

class CustomListView extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> list;
    private Context mContext;

    public CustomListView(ArrayList<HashMap<String, String>> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Row count follows the list size; an empty list gives no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number, not the map stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh row is inflated from custom_list_view for every call, whatever convertView
        // holds; false keeps the ListView in charge of attaching it.
        convertView = mLayoutInflater.inflate(R.layout.custom_list_view,parent,false);
        Holder holder = new Holder();
        holder.pos = (TextView) convertView.findViewById(R.id.pos);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        holder.score = (TextView) convertView.findViewById(R.id.score);
        HashMap<String,String> map = new HashMap<>();
        map=list.get(position);
        // Text comes from the map at this position under the three fixed keys.
        holder.pos.setText(map.get("posKey"));
        holder.name.setText(map.get("nameKey"));
        holder.score.setText(map.get("scoreKey"));

        return convertView;
    }
    /**
     * Static, so it holds no reference to the adapter instance.
     */
    static class Holder{
        TextView pos;
        TextView name;
        TextView score;
    }
}

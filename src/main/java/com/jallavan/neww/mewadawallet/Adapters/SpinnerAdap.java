/*
 * Feeds the operator list to a Spinner: each row shows an operator's name and an icon that Glide
 * loads from a fixed server prefix. BaseAdapter's drop-down view calls getView, so the closed
 * spinner and its open list share this layout.
 */
package com.jallavan.neww.mewadawallet.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallavan.neww.mewadawallet.Prepaid_Recharges;
import com.jallavan.neww.mewadawallet.R;
import com.jallavan.neww.mewadawallet.pojo.OpretorsPojo;

import java.util.ArrayList;

/**
 * The prepaid operator spinner: each operator's icon and name, as in the operator picker.
 */
public class SpinnerAdap extends BaseAdapter {
    Prepaid_Recharges activity;
    ArrayList<OpretorsPojo.OperatorBean> operators;

    public SpinnerAdap(Prepaid_Recharges activity, ArrayList<OpretorsPojo.OperatorBean> operators) {
        this.activity = activity;
        this.operators = operators;
    }

    @Override
    public int getCount() {
        return operators.size();
    }

    @Override
    public Object getItem(int position) {
        return operators.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the spinner offers one, and spin_item is inflated only
        // otherwise.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.spin_item, parent, false);
        // The name and the icon come from the same operator. Every "~" is removed from the image
        // path before it is appended to the prefix, so "~/op/a.png" loads "/op/a.png".
        // Glide.with(activity) ties the load to the activity's lifecycle.
        OpretorsPojo.OperatorBean operator = operators.get(position);
        ((TextView) view.findViewById(R.id.spintxt)).setText(operator.getOperatorname());
        // The icon keeps its placeholder while the image does not load.
        Glide.with(activity).load("http://panel.example" + String.valueOf(operator.getOperator_img()).replace("~", ""))
                .placeholder(R.drawable.ic_operator).into((ImageView) view.findViewById(R.id.spinimg));
        return view;
    }
}

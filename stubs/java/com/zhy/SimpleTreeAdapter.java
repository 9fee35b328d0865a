// Stand-in for the tree adapter module (com.zhy.SimpleTreeAdapter): each knowledge-point row shows
// an expand mark, the label, done/total question counts, a "练习" (practise) button and, when the
// node has a course, a "学习" (study) button; rows are built in code. See README.
package com.zhy;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.bean.Node;
import com.zhy.bean.TreeListViewAdapter;

import java.util.List;

public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {
    private OnComplexCombineClickListener onComplexCombineClickListener;
    private OnComplexStudyClickListener onComplexStudyClickListener;

    public interface OnComplexCombineClickListener {
        void onClick(Node node, int position);
    }

    public interface OnComplexStudyClickListener {
        void onClick(Node node, int position);
    }

    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public void setOnComplexCombineClickListener(OnComplexCombineClickListener listener) {
        this.onComplexCombineClickListener = listener;
    }

    public void setOnComplexStudyClickListener(OnComplexStudyClickListener listener) {
        this.onComplexStudyClickListener = listener;
    }

    private static class Holder {
        TextView icon;
        TextView label;
        TextView counts;
        TextView study;
        TextView combine;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);
            holder = new Holder();
            holder.icon = addText(row, 0);
            holder.label = addText(row, 1);
            holder.counts = addText(row, 0);
            holder.study = addText(row, 0);
            holder.study.setText("学习");
            holder.combine = addText(row, 0);
            holder.combine.setText("练习");
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.icon.setText(node.isLeaf() ? "" : node.isExpand() ? "▼" : "▶");
        holder.label.setText(node.getName());
        holder.counts.setText(node.currentCounts + "/" + node.allCounts);
        holder.study.setVisibility(node.nodeSpid > 0 ? View.VISIBLE : View.GONE);
        holder.study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComplexStudyClickListener != null) {
                    onComplexStudyClickListener.onClick(node, position);
                }
            }
        });
        holder.combine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onComplexCombineClickListener != null) {
                    onComplexCombineClickListener.onClick(node, position);
                }
            }
        });
        return convertView;
    }

    private TextView addText(LinearLayout row, float weight) {
        TextView view = new TextView(mContext);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(dp(6), 0, dp(6), 0);
        view.setFocusable(false);
        row.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }
}

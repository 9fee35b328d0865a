/*
 * A RecyclerView holder that caches child views by id so repeated binds avoid searching the item
 * layout, and offers chained setters that fill text and images. Each setter goes through getView.
 * setImageUrl hands the context given to the factory method to Glide.
 */
package com.fentatix.MoudleWidget.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvinex.tc5.R;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Keyed by view id and filled lazily by getView.
     */
    private SparseArray<View> views;

    private CommonRecyclerViewHolder(Context context,View itemView) {
        super(itemView);
        this.context = context;
        views=new SparseArray<>();
    }

    public static CommonRecyclerViewHolder getRecyclerHolder(Context context, View itemView){
        return new CommonRecyclerViewHolder(context,itemView);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * The first call for an id searches itemView and stores the result; later calls return the
     * cached view. The cast is unchecked, so asking for the wrong view type fails where the caller
     * assigns it.
     */
    public <T extends View> T getView(int viewId){

        View view=views.get(viewId);
        if (view==null){
            view=itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    /**
     * Returns the holder so calls can be chained, such as setText followed by setImageUrl.
     */
    public CommonRecyclerViewHolder setText(int viewId, String str){
        TextView tv=getView(viewId);
        tv.setText(str);
        return this;
    }

    public CommonRecyclerViewHolder setImageResource(int viewId, int drawableId){
        ImageView imageView=getView(viewId);
        imageView.setImageResource(drawableId);
        return this;
    }

    public CommonRecyclerViewHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView imageView=getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public CommonRecyclerViewHolder setImageUrl(int viewId, String url){
        ImageView imageView=getView(viewId);
        // A null or empty URL shows the bundled default icon instead of starting a Glide load.
        if (TextUtils.isEmpty(url)){
            imageView.setImageResource(R.drawable.icon_default);
        }else {
            Glide.with(context).load(url).into(imageView);
        }
        return this;
    }

}

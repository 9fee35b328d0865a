/*
 * Footer whose content row shows a hint text or an animated progress image, switched by state; its
 * owner can also push the content with a bottom margin or collapse it to zero height.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvinex.tc5.R;

public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	public final static int STATE_NOMORE = 3;
	
	private Context mContext;
	private ImageView mImageview;
	
	private View mContentView;
	private TextView mHintView;
	private AnimationDrawable animationDrawable;
	
	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * Both views are hidden and, except for loading, the animation is stopped first, so exactly
	 * one view ends visible; STATE_NORMAL and any unknown value show the normal hint.
	 */
	public void setState(int state) {
		
		mHintView.setVisibility(View.INVISIBLE);
		mImageview.setVisibility(View.INVISIBLE);
		if(state != STATE_LOADING){
			animationDrawable.stop();
		}
		if (state == STATE_READY) {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			mImageview.setVisibility(View.VISIBLE);
			animationDrawable.start();
		}else if (state == STATE_NOMORE) {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlistview_footer_hint_nomore);
		} else {
			mHintView.setVisibility(View.VISIBLE);
			mHintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}
	
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**
	 * Negative heights are ignored and leave the margin as it was; the cast expects the content
	 * view's parent to be a LinearLayout.
	 */
	public void setBottomMargin(int height) {
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
		lp.bottomMargin = height;
		mContentView.setLayoutParams(lp);
	}
	
  
	/**
	 * Unlike setState, normal and loading only swap visibility using GONE, leaving hint text and
	 * animation untouched.
	 */
	public void normal() {
		mHintView.setVisibility(View.VISIBLE);
		mImageview.setVisibility(View.GONE);
	}
	
 
	public void loading() {
		mHintView.setVisibility(View.GONE);
		mImageview.setVisibility(View.VISIBLE);
	}
	
	 
	/**
	 * Zero height collapses the content while the footer itself stays in place; show restores
	 * wrap-content height.
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
		lp.height = 0;
		mContentView.setLayoutParams(lp);
	}
 
	public void show() {
		LayoutParams lp = (LayoutParams)mContentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mContentView.setLayoutParams(lp);
	}
	
	private void initView(Context context) {
		mContext = context;
		// Inflated without a parent, so layout params are set right after adding; the progress
		// image's drawable must be an AnimationDrawable for the cast below.
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		mContentView = moreView.findViewById(R.id.xlistview_footer_content);
		mImageview = (ImageView)moreView.findViewById(R.id.xlistview_footer_progress_img);
		animationDrawable = (AnimationDrawable) mImageview.getDrawable();
		mHintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	
}

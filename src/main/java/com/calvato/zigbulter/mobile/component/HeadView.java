/*
 * Builds a title bar from R.layout.head_view. The constructor inflates the layout, reads styled
 * attributes into fields, finds the child views, applies the attributes, then routes child clicks
 * to this object. onClick dispatches on the clicked view's id to whichever listener is registered.
 * When no back listener is set, the back image falls back to the host Activity's onBackPressed,
 * but only while canBack is true.
 */
package com.calvato.zigbulter.mobile.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class HeadView extends LinearLayout implements View.OnClickListener {

    /**
     * These values are read from the styled attributes in initAttrs and are only used once, when
     * setViewAttrs pushes them onto the child views.
     */
    private String leftViewText;
    private int leftViewTextColor;
    private float leftViewTextSize;
    private Drawable leftViewBackground;
    
    private String titleText;
    private int titleTextColor;
    private float titleTextSize;
    
    private int leftViewVisibility;
    private int backViewVisibility;

    private ImageView ivBackView;
    private TextView tvLeftView;
    
    private TextView tvTitle;
    
    /**
     * Each kind holds at most one listener, and its setter replaces the previous one. While a
     * listener is null, clicks on its view do nothing, except the back image, which falls back to
     * canBack.
     */
    private OnBackListener onBackListener = null;
    private OnLeftViewClickListener onLeftViewClickListener = null;
    private OnCenterViewClickListener onCenterViewClickListener = null;
    private OnLeftImageViewClickListener onLeftImageViewClickListener = null;
    
    private RelativeLayout lLayoutCenter = null;
    /**
     * setLeftView and every setRightView overload replace the content of this container, and it is
     * public so callers can reach it directly.
     */
    public RelativeLayout lLayoutLeftView = null;
    private RelativeLayout lLBackView;
    private boolean canBack=true;
    private Context context;
    
    /**
     * The constructor casts the context to Activity so the back image can call onBackPressed. This
     * view must therefore be created with an Activity context, or construction throws
     * ClassCastException.
     */
    private  Activity act;
    public HeadView(Context context) {
        this(context, null);
    }
    
    public HeadView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        this.act=(Activity) context;
        // The layout must be inflated with attachToRoot true before initView runs, because
        // findViewById only finds the children once they belong to this layout.
        LayoutInflater.from(context).inflate(R.layout.head_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.head_view);
        initAttrs(typedArray);
        initView();
        setViewAttrs();
        setListener();
        typedArray.recycle();
    }
    
    /**
     * Clears the center container so child becomes its only view. The container keeps its own
     * click listener, which routes to onCenterViewClick.
     */
    public void setCenterView(View child) {
        lLayoutCenter.removeAllViews();
        lLayoutCenter.addView(child);
    }
    
    public void setCenterViewWithParams(View child, RelativeLayout.LayoutParams lp) {
        lLayoutCenter.removeAllViews();
        lLayoutCenter.addView(child, lp);
    }
    
    public void setLeftView(View v) {
        lLayoutLeftView.removeAllViews();
        lLayoutLeftView.addView(v);
    }
    
    /**
     * Puts v into the same left container that setLeftView uses, in a 50x50 dp box centered
     * horizontally. Utils.dip2px converts the dp sizes to pixels.
     */
    public void setRightView(View v) {
    	RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Utils.dip2px(context, 50), Utils.dip2px(context, 50));   
    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);  
    	lLayoutLeftView.removeAllViews();
        lLayoutLeftView.addView(v,lp1);
    }
    
    public void setRightView(View v,int width,int height) {
    	RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Utils.dip2px(context, width), Utils.dip2px(context, height));   
    	lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);  
    	lLayoutLeftView.removeAllViews();
        lLayoutLeftView.addView(v,lp1);
    }
    
    public void setBackView(View v) {
    	lLBackView.removeAllViews();
    	lLBackView.addView(v);
    }
    
    public View getCenterView(){
    	return lLayoutCenter;
    	
    }
    
    private void initView() {
        ivBackView = (ImageView) findViewById(R.id.ivBackView);
        tvLeftView = (TextView) findViewById(R.id.tvLeftView);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        lLayoutCenter = (RelativeLayout) findViewById(R.id.lLayoutCenter);
        lLayoutLeftView = (RelativeLayout) findViewById(R.id.lLayoutLeftView);
        lLBackView = (RelativeLayout) findViewById(R.id.lLBackView);
        // The pressed background is only painted while a left-view listener exists: ACTION_DOWN
        // sets item_bg_down2, and UP or CANCEL clears it with resource 0. Returning false leaves
        // the event unconsumed, so the normal click still reaches onClick.
        tvLeftView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (onLeftViewClickListener != null) {
				
					int action = event.getAction();
					if(action == MotionEvent.ACTION_DOWN){
						tvLeftView.setBackgroundResource(R.drawable.item_bg_down2);
					} else if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP){
						tvLeftView.setBackgroundResource(0);
					}
				}
				return false;
			}
		});
    }

    /**
     * Indexes follow the order of R.styleable.head_view. Colours default to opaque white, text
     * sizes default to 18sp and 20sp converted to pixels, and both visibilities default to 0,
     * which is View.VISIBLE.
     */
    private void initAttrs(TypedArray typedArray) {
        leftViewBackground = typedArray.getDrawable(0);
        leftViewText = typedArray.getString(1);
        leftViewTextColor = typedArray.getColor(2, 0xFFFFFFFF);
        leftViewTextSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0F, getResources().getDisplayMetrics()));
        
        titleText = typedArray.getString(4);
        titleTextColor = typedArray.getColor(5, 0xFFFFFFFF);
        titleTextSize = typedArray.getDimension(6, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.0F, getResources().getDisplayMetrics()));

        leftViewVisibility = typedArray.getInt(7, 0);
        backViewVisibility = typedArray.getInt(8, 0);
    }
    
    private void setViewAttrs() {
        tvLeftView.setBackgroundDrawable(leftViewBackground);
        tvLeftView.setText(leftViewText);
        tvLeftView.setTextColor(leftViewTextColor);
        // getDimension already returned pixels, so COMPLEX_UNIT_PX applies the size without
        // scaling it a second time.
        tvLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftViewTextSize);
        
        tvTitle.setText(titleText);
        tvTitle.setTextColor(titleTextColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        
        tvLeftView.setVisibility(leftViewVisibility);
        ivBackView.setVisibility(backViewVisibility);
    }
    
    public void setTitle(int strid){
    	tvTitle.setText(strid);
    }
    public void setTitle(String str){
    	tvTitle.setText(str);
    }
    
    public void setLeftViewText(int strid) {
		tvLeftView.setText(strid);
	}
    
    public void setLeftViewText(String str) {
		tvLeftView.setText(str);
	}
    
    
    /**
     * The size in sp is applied only when the current title is longer than 20 characters. A
     * 21-character title gets the new size, while a 20-character one keeps its size, so call this
     * after setTitle.
     */
    public void setTitleSize(float sp){
    	if(tvTitle.getText().length()>20){
    		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    	}
    }
    
    private void setListener() {
        ivBackView.setOnClickListener(this);
        tvLeftView.setOnClickListener(this);
        lLayoutLeftView.setOnClickListener(this);
        lLayoutCenter.setOnClickListener(this);
    }
    
    public void hideBackView(){
        ivBackView.setVisibility(View.INVISIBLE);
    }
    
    public void showBackView(){
        ivBackView.setVisibility(View.VISIBLE);
    }

    public void hideLeftView(){
    	tvLeftView.setVisibility(View.INVISIBLE);
    }
   
    public void showLeftView(){
    	tvLeftView.setVisibility(View.VISIBLE);
    }
    
    public void goneLeftView(){
    	tvLeftView.setVisibility(View.GONE);
    }

	public boolean isCanBack() {
		return canBack;
	}

	/**
	 * 点击返回的时候是否允许直接退出界面，默认为true,如果为false是要监听back的点击事件处理相关逻辑。
	 * @param canBack
	 */
	public void setCanBack(boolean canBack) {
		this.canBack = canBack;
	}

	/**
	 * A case whose listener is null does nothing. The back image is the exception: it calls
	 * act.onBackPressed, but only when canBack is true.
	 */
	@Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.ivBackView:
            // A registered back listener takes priority and canBack is not consulted. For example,
            // with a listener set and canBack false, onBack still runs.
            if (onBackListener != null) {
                onBackListener.onBack();
            }else{
            	if(canBack){
            		act.onBackPressed();
            	}
            }
            
            break;
        case R.id.lLayoutCenter:
            if (onCenterViewClickListener != null) {
                onCenterViewClickListener.onCenterViewClick();
            }
            break;
        case R.id.tvLeftView:
            if (onLeftViewClickListener != null) {
                onLeftViewClickListener.onLeftViewClick();
            } 
            break;
        // imgAddIcon is the image inside the layouts inflated by setRightView(listener) and
        // setRightViewWithIcon, which both register this object as its click listener.
        case R.id.imgAddIcon:
            if (onLeftImageViewClickListener != null) {
                onLeftImageViewClickListener.onLeftImageViewClick();
            } 
            break;
        default:
            break;
            
        }
    }
    
    public interface OnBackListener {
        public void onBack();
    }
    
    public interface OnLeftViewClickListener {
        public void onLeftViewClick();
    }
    
    public interface OnCenterViewClickListener {
        public void onCenterViewClick();
    }
    
    public interface OnLeftImageViewClickListener{
        public void onLeftImageViewClick();
    }
    
    public void setOnBackListener(OnBackListener listener) {
        onBackListener = listener;
    }
    
    public void setLeftViewClickListener(OnLeftViewClickListener listener) {
        onLeftViewClickListener = listener;
    }
    
    public void setCenterViewClickListener(OnCenterViewClickListener listener) {
        onCenterViewClickListener = listener;
    }
    
    /**
     * Stores the listener, inflates video_add_icon without a parent, routes clicks on its
     * imgAddIcon to onClick, and places it through setRightView, replacing anything in the left
     * container. setRightViewWithIcon does the same with set_icon_layout and a given icon.
     */
    @SuppressLint("InflateParams")
	public void setRightView(OnLeftImageViewClickListener onLeftImageViewClickListener) {
        this.onLeftImageViewClickListener = onLeftImageViewClickListener;
        View AddView = LayoutInflater.from(context).inflate(
                R.layout.video_add_icon, null);
        ImageView ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);
        ivAddIcon.setOnClickListener(this);
        setRightView(AddView);
    }

	@SuppressLint("InflateParams")
	public void setRightViewWithIcon(OnLeftImageViewClickListener onLeftImageViewClickListener, int iconID) {
        this.onLeftImageViewClickListener = onLeftImageViewClickListener;
        View AddView = LayoutInflater.from(context).inflate(
                R.layout.set_icon_layout, null);
        ImageView ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);
        ivAddIcon.setImageResource(iconID);
        ivAddIcon.setOnClickListener(this);
        setRightView(AddView);
    }
}

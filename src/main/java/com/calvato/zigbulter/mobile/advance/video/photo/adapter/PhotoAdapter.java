/*
 * Groups photos into one list row per day, each row holding a title and a grid of that day's
 * pictures. div2Map sorts the photos by upload time, newest first, and buckets them by the text of
 * taketime before the first space. titleList records each key once, in the order it first appears.
 * getView reads titleList by position and gives the row's GridView a GridItemAdapter over that
 * day's photos. Each grid cell starts a load through Application.downTask and passes taps to the
 * OnPhotoItemClick listener. setData rebuilds both structures and refreshes the list.
 */
package com.calvato.zigbulter.mobile.advance.video.photo.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.video.photo.PhotoView;
import com.calvato.zigbulter.mobile.advance.video.photo.PicHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class PhotoAdapter extends BaseAdapter{
	
	private Context context = null;
	/**
	 * Keyed by day string; its size is the row count, and titleList holds the same keys in display
	 * order.
	 */
	private HashMap<String, ArrayList<PhotoInfo>> map = null;
	private ArrayList<PhotoInfo> infos = null;
	private ArrayList<String> titleList = null;
	private OnPhotoItemClick listener = null;
	
    public PhotoAdapter(Context context, ArrayList<PhotoInfo> info) {
        this.context = context;
        this.infos = info;
        this.map = div2Map(this.infos);
    }
    
    /**
     * Collections.sort reorders the caller's list itself, not a copy, so infos ends up sorted by
     * descending upload time.
     */
    private HashMap<String, ArrayList<PhotoInfo>> div2Map(ArrayList<PhotoInfo> info){
    	if(info != null){
    		Collections.sort(info,new Comparator<PhotoInfo>(){
				@Override
				public int compare(PhotoInfo arg0, PhotoInfo arg1) {
					return arg1.getUploadtime().compareTo(arg0.getUploadtime());
				}
			});
    	}
    	
    	//按照上传时间排序
    	HashMap<String, ArrayList<PhotoInfo>> map = new HashMap<String, ArrayList<PhotoInfo>>();
    	if(info != null){
    		if(titleList == null){
    			titleList = new ArrayList<String>();
    		}
    		titleList.clear();
    		for(PhotoInfo photoInfo: info){
    			// A photo with a null taketime falls under the empty-string key, so it forms its
    			// own row.
    			String title = "";
    			String taketime = photoInfo.getTaketime();
    			if(taketime != null && taketime.split(" ") != null){
    				title = taketime.split(" ")[0];
    			}
    			// Adds the key only if it is absent, so titleList keeps one entry per day in the
    			// order days first appear in the sorted list.
    			getTitle(title);
    			ArrayList<PhotoInfo> picList = map.get(title);
    			if(picList == null){
    				picList = new ArrayList<PhotoInfo>();
    			}
    			picList.add(photoInfo);
    			map.put(title, picList);
    		}
    	}
    	return map;
    }
    
    private void getTitle(String title){
		if(titleList == null){
			titleList = new ArrayList<String>();
		}
		if(!titleList.contains(title)){
			titleList.add(title);
		}
    }
    
    /**
     * Counts day groups, not photos.
     */
    public int getCount() {
        return map == null? 0: map.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Caches the row's views so a recycled row skips findViewById.
     */
    class Holder{
    	TextView title;
    	GridView gv;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Holder holder = null;
        if(convertView == null){
        	holder = new Holder();
        	convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
        	holder.title = (TextView) convertView.findViewById(R.id.tvTitle);
        	holder.gv = (GridView) convertView.findViewById(R.id.gv);
        	convertView.setTag(holder);
        }
        else{
        	holder = (Holder) convertView.getTag();
        }
        
        // Relies on titleList and map staying in step; position indexes titleList, and that key
        // selects the photos from map.
        holder.title.setText(titleList.get(position));
        // A new grid adapter is created on every bind, including for recycled rows.
        holder.gv.setAdapter(new GridItemAdapter(map.get(titleList.get(position))));
        return convertView;
    }
    
    
    /**
     * Adapter for one day's grid; it uses the outer adapter's context and listener.
     */
    class GridItemAdapter extends BaseAdapter{
    	private ArrayList<PhotoInfo> infos = null;
    	
    	GridItemAdapter(ArrayList<PhotoInfo> info){
    		this.infos = info;
    	}
    	
    	@Override
    	public int getCount() {
    		return infos==null? 0: infos.size();
    	}

    	@Override
    	public Object getItem(int position) {
    		return null;
    	}

    	@Override
    	public long getItemId(int position) {
    		return 0;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    		PicHolder holder = null;
    		if(convertView == null){
    			holder = new PicHolder();
    			convertView = LayoutInflater.from(context).inflate(R.layout.pic_gv_item, null);
    			holder.llPro = (LinearLayout)convertView.findViewById(R.id.llPro);
    			holder.tvPro = (TextView)convertView.findViewById(R.id.tvPro);
    			holder.pb = (ProgressBar)convertView.findViewById(R.id.pb);
    			holder.photoView = (PhotoView) convertView.findViewById(R.id.photoView);

    			convertView.setPadding(0, 0, 0, 20);
    			convertView.setTag(holder);
    		}
    		else{
    			holder = (PicHolder) convertView.getTag();
    		}
    		// Recycled cells reuse the same PicHolder, so holder.info is pointed at this
    		// position's photo before doLoad fills the holder.
    		holder.photoView.setScaleType(ImageView.ScaleType.CENTER);
    		holder.info = infos.get(position);
    		Application.downTask.doLoad(holder, null);
    		holder.photoView.disenable();
    		// The holder is stored on the photo view so the click handler gets the current photo
    		// from v.getTag() instead of capturing position.
    		holder.photoView.setTag(holder);
    		holder.photoView.setOnClickListener(new View.OnClickListener(){
    			@Override
    			public void onClick(View v) {
    				PicHolder h = (PicHolder)v.getTag();
    				Drawable drawable = h.photoView.getDrawable();
    				BitmapDrawable drawable1 = (BitmapDrawable)drawable;
    				// Taps do nothing until setListener has supplied a listener.
    				if(listener != null){
    					listener.onPhotoClick(h.photoView, h);
    				}
    			}
    		});
    		
    		return convertView;
    	}
    }
    
    public interface OnPhotoItemClick{
    	public void onPhotoClick(View v, PicHolder holder);
    }
    
    public void setListener(OnPhotoItemClick listener){
    	this.listener = listener;
    }
    
    /**
     * Creates an empty list on first use so the caller never gets null. Changes made to this list
     * reach map only after setData regroups it.
     */
    public ArrayList<PhotoInfo> getData(){
    	if(infos == null){
    		infos = new ArrayList<PhotoInfo>();
    	}
    	return infos;
    }
    
    /**
     * Replaces the list, regroups it (which also sorts it in place) and refreshes the view.
     */
    public void setData(ArrayList<PhotoInfo> infos){
    	this.infos = infos;
    	this.map = div2Map(infos);
    	notifyDataSetChanged();
    }
    
    /**
     * Empties infos and map in place without calling notifyDataSetChanged. titleList keeps its
     * entries, but getCount reads map, so the row count is 0 the next time the view asks.
     */
    public void clear(){
    	if(infos != null){
    		infos.clear();
    	}
    	if(map != null){
    		map.clear();
    	}
    }
    
}

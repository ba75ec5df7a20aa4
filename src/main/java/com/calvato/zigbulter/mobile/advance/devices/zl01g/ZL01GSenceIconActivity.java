/*
 * Lets the user pick a scene icon from the asset images whose names start with "color_sence",
 * preview it, and hand its name back to the calling screen. onCreate creates the waiting dialog,
 * binds the views, then initData loads the file names and bitmaps on a worker thread and signals
 * the handler h, which dismisses the dialog and fills the grid. Grid clicks update the preview and
 * currentImgName, and the header's left view calls save, which returns that name in the "pic_name"
 * extra and finishes.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.ZL01GSenceIconAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZL01GSenceIconActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private TextView tv1;
	private ImageView ivSenceIcon;
	private GridView gv;
	private ZL01GSenceIconAdapter adapter;
	private List<String> imageCount;
	private HashMap<String,Bitmap> bms;
	private WaitingDialog dialog;//展示图片进度
	private HeadView hv;
	private static final String IMG_STRANGE = "color_sence";
	/**
	 * An empty string means no icon has been chosen yet; save then returns "" as the name.
	 */
	private String currentImgName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlo1g_senceicon);
		this.dialog = new WaitingDialog(this);
		initView();
		initData();
		setListener();
	}
	
	public void initView(){
		tv1 = (TextView)findViewById(R.id.tv1);
		ivSenceIcon = (ImageView)findViewById(R.id.ivSenceIcon);
		gv = (GridView)findViewById(R.id.gv);
		hv = (HeadView)findViewById(R.id.hvHead);
	}
	
	public void setListener(){
		gv.setOnItemClickListener(this);
		hv.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			public void onLeftViewClick() {
				save();
			}
		});
		hv.setOnBackListener(new HeadView.OnBackListener() {
			public void onBack() {
				finish();
			}});
	}
	
	
	public void initData(){
		dialog.show();
		new Thread(new Runnable() {
			public void run() {
				imageCount = getImageCount(IMG_STRANGE);
				bms = Utils.getAssestPicByName(imageCount);
				// Posting through h moves the adapter setup onto the main thread, because the
				// worker thread must not touch the GridView; the 200 ms delay only postpones
				// dismissing the dialog.
				h.sendEmptyMessageDelayed(0, 200);
			}
		}).start();
	}
	/**
	 * Created while the activity is constructed on the main thread, so the no-argument Handler is
	 * bound to the main looper.
	 */
	Handler h = new Handler(){
		public void handleMessage(Message msg) {
			dialog.dismiss();
			adapter = new ZL01GSenceIconAdapter(ZL01GSenceIconActivity.this,bms,imageCount);
			gv.setAdapter(adapter);
		};
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The first click hides the tv1 placeholder and reveals the preview image.
		if(ivSenceIcon.getVisibility() == View.GONE){
			ivSenceIcon.setVisibility(View.VISIBLE);
			tv1.setVisibility(View.GONE);
		}
		// Clicking the image already shown does nothing, so the bitmap is not set again.
		if(currentImgName.equals("") || !currentImgName.equals(imageCount.get(position))){
		ivSenceIcon.setImageBitmap(bms.get(imageCount.get(position)));
		currentImgName = imageCount.get(position);
		}
	}
	
	public void save(){
		Intent i = new Intent();
		i.putExtra("pic_name", currentImgName);
		// The chosen name is delivered with result code RESULT_CANCELED, so the receiver gets it
		// from the extra rather than from the code.
		ZL01GSenceIconActivity.this.setResult(Activity.RESULT_CANCELED, i);
		ZL01GSenceIconActivity.this.finish();
	}
	
	/**
	 * 读取assets根目录下以指定前缀开头的图片文件名
	 */
	public List<String> getImageCount(String dir){
		List<String> imgs = new ArrayList<String>();
		String[] str;
		try {
			// Lists only the asset root and keeps names that start with the prefix, so
			// "color_sence1.png" is kept and "icon.png" is not; if listing throws, the names
			// gathered so far are returned, which may be an empty list.
			str = VLCApplication.getAppContext().getAssets().list("");
			for (String filename : str) {
				if(filename.startsWith(dir)){
				imgs.add(filename);
				}
			}
			return imgs;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imgs;
	}
	
	
}

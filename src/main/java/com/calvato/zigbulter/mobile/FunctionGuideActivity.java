/*
 * Shows a swipeable guide built from PNG assets whose names start with the lowercase locale
 * country, falling back to "us" when none match. Each guide image becomes one ImageView page. An
 * extra last page is inflated from `R.layout.start`, with a background image also chosen by
 * country. A row of dots under the pager marks the selected page; swiping or tapping a dot moves
 * both the page and the marked dot. `currentIndex` links `setCurDot` to the dot currently
 * highlighted.
 */
package com.calvato.zigbulter.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.adapter.GuildAdapter;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint({ "NewApi", "DefaultLocale" })
public class FunctionGuideActivity extends Activity implements
	View.OnClickListener, ViewPager.OnPageChangeListener {
	
    /**
     * 引导图片最后一张 背景为透明，需要设置默认和首页背景
     */
    private View bgView;
    /**
     * 底部小点图片
     */
    private ImageView[] dots;
    
    /**
     * 记录当前选中位置
     */
    private int currentIndex;
    /**
     * 当前地区代码，用作图片名前缀
     */
    private String country;
    // Only its size is used to build the page names; the pages load the names in `newImgs`.
    private List<String> imgs;
    /**
     * 根据前缀获取的图片列表 新命名List
     */
    private List<String> newImgs;
    /**
     * 图片滚动
     */
    private ViewPager viewpager;
    private GuildAdapter viewpagerAdapter;
    private List<View> views;

    private String bgImag = null;

    @SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.function_guild);
	views = new ArrayList<View>();
	newImgs = new ArrayList<String>();

	Locale locale = getResources().getConfiguration().locale; 
    // Example: a US locale gives "us", which matches asset names starting "us_".
    country  = locale.getCountry().toLowerCase();

	 LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
			 LinearLayout.LayoutParams.FILL_PARENT,
			 LinearLayout.LayoutParams.FILL_PARENT
			 );
	 
	 LayoutInflater inflater = LayoutInflater.from(this);
	 // Can switch `country` to "us", so it must run before `getBgImage` and `newImgNameArray`,
	 // which read `country`.
	 imgs = getImageCount();
	 
	 bgImag = getBgImage();
	 
	 // Page names are rebuilt from the count alone: three matching assets give us_guide_0.png to
	 // us_guide_2.png.
	 newImgNameArray(country);
	
	 for(int i = 0; i<newImgs.size(); i++) {  
		   ImageView iv = new ImageView(this);  
		   String file = newImgs.get(i);   
		   iv.setLayoutParams(mParams);  
		   iv.setScaleType(ImageView.ScaleType.FIT_XY);  
		   // If the asset fails to open, the page is still added, with no image.
		   try {
			   InputStream in = getAssets().open(file);
			   iv.setImageBitmap(BitmapFactory.decodeStream(in));
			   in.close();
		   } catch (IOException e) {
		   }
		   views.add(iv); 
		   // Inflated again on every pass; only the instance from the last pass becomes the final
		   // page.
		   bgView = inflater.inflate(R.layout.start, null);
		   
		   try {
		   	if(!bgImag.equals("")){
		   	 InputStream drawale = getAssets().open(bgImag);
			 Bitmap decodeStream = readBitmap(drawale);
			 drawale.close();
			 BitmapDrawable bd = new BitmapDrawable(decodeStream);
			 bgView.setBackgroundDrawable(bd);
		   	}
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	 
	 // The background page sits at index `newImgs.size()`.
	 views.add(bgView); 
	 viewpager = (ViewPager) findViewById(R.id.viewpager);
	 viewpagerAdapter = new GuildAdapter(views,this);  
	 viewpager.setAdapter(viewpagerAdapter);
	 viewpager.setOnPageChangeListener(this);
	 //初始化底部小点
	 initDots();
    }

    private void initDots() {
    	LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
	   	// One dot per guide page plus one for the background page.
	   	dots = new ImageView[newImgs.size()+1];
    	for (int i = 0; i < newImgs.size()+1; i++) {  
    	    ImageView imgView = new ImageView(this);  
    	    dots[i] = imgView;  
    	    dots[i].setBackgroundResource(R.drawable.guard_bottom_default);  
    	    dots[i].setOnClickListener(this);  
    	    // The tag is the page index that `onClick` reads back.
    	    dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应  
    	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
    	    		LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    	    lp.setMargins(10, 0, 10, 0);
    	    lp.width = Utils.dip2px(this, 25f);
    	    lp.height = Utils.dip2px(this, 25f);
    	    dots[i].setLayoutParams(lp);  
    	    ll.addView(dots[i]);
    	}  
    	currentIndex = 0;
        dots[currentIndex].setBackgroundResource(R.drawable.guard_bottom_1);  
    }

    /**
     * 设置当前页面的位置
     */
    private void setCurView(int position) {
    // Valid pages run from 0 to `newImgs.size()` inclusive.
    if (position < 0 || position >= newImgs.size()+1) {
    	return;
    }
    viewpager.setCurrentItem(position);
	}
    
    /**
    * 这只当前引导小点的选中
    */
    private void setCurDot(int positon) {
	    // Also returns early when the dot is already marked.
	    if (positon < 0 || positon > newImgs.size() || currentIndex == positon) {
	        return;
	    }
	    
	    int curRes = -1;
	    dots[currentIndex].setBackgroundResource(R.drawable.guard_bottom_default);  
	    // Only the first four pages get numbered drawables; later positions use the same drawable
	    // as an unselected dot.
	    switch (positon) {
		case 0:
			curRes = R.drawable.guard_bottom_1;
			break;
		case 1:
			curRes = R.drawable.guard_bottom_2;
			break;
		case 2:
			curRes = R.drawable.guard_bottom_3;
			break;
		case 3:
			curRes = R.drawable.guard_bottom_4;
			break;
		default:
			curRes = R.drawable.guard_bottom_default;
			break;
		}
	    dots[positon].setBackgroundResource(curRes);
	    currentIndex = positon; 
   }
	
    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset,
	    int positionOffsetPixels) {}

    /**
     * 滑动后的引导小点的变化
     */
    @Override
    public void onPageSelected(int position) {
	setCurDot(position);
    }
    
    @Override
    public void onClick(View v) {
	int position = (Integer)v.getTag();  
	setCurView(position);  
	// If `onPageSelected` has already marked this dot, the `currentIndex` check turns this call
	// into a no-op.
	setCurDot(position);  
    }
	
	public List<String> getImageCount(){
		List<String> imgs = loadAssestImg(country); 
		if(imgs.size()<=0){
			country = "us";
			imgs = loadAssestImg("us"); 
		}
		return imgs;		
	}
	
	 public List <String> loadAssestImg(String value){
	    	List <String> imgs = new ArrayList<String>();
		     String[] names;    
		     try {    
		         names = getAssets().list("");    
		         for (String name : names) {    
		             // Matches PNGs in the asset root whose names start with `value` plus "_";
		             // "us_guide_0.png" matches "us".
		             if(name.endsWith(".png")&&name.startsWith(value+"_")){
		            	 imgs.add(name);      		            	
		             }
		         }    
		  
		     } catch (Exception e) {    
		         e.printStackTrace();    
		     }    
		     return imgs;    
	 }


	public void newImgNameArray(String cty){

		if(imgs.size()>0){		 
			generateArray(cty);
		}
		
	}
	
	public void generateArray (String country){
		 for(int i=0; i<imgs.size(); i++){
			  String newImageName = country+"_guide_"+i+ ".png";
			  newImgs.add(newImageName);
		 }
	}
	
	public String getBgImage(){			
		bgImag = getBg(country);			
		// `getBg` returns its argument unchanged when no asset matches, so the "us" fallback is
		// taken only when that argument is "".
		if(bgImag.equals("")){
			bgImag = getBg("us");
		}			
		return bgImag;		
	}
	
	public String getBg(String bg){			
		String[] names;    
		try {    
			names = getAssets().list("");    
			for (String name : names) {    
				// The prefix is the argument followed directly by "bg", with no separator; the
				// first name `list()` returns wins.
				if(name.endsWith(".png")&&name.startsWith(bg+"bg")){
					bg = name;   
					break;   
		    	 }
			}    
		         
		 } catch (Exception e) {    
			 e.printStackTrace();    
		 }    
		 return bg;    
	}
	
	/** 
	  * 以最省内存的方式读取本地资源的图片 
	  *  
	  * @param is 
	  * @return 
	  */  
	public  static Bitmap readBitmap(InputStream is) {  
		 BitmapFactory.Options opt = new BitmapFactory.Options();  
		 // RGB_565 stores two bytes per pixel and no alpha channel.
		 opt.inPreferredConfig = Bitmap.Config.RGB_565;   
		 opt.inInputShareable = true;//bitmao是否共享内容，建议设置  
		 opt.inPurgeable = true;
		 //      获取资源图片  
		Bitmap bp = null;
		try {
			bp = BitmapFactory.decodeStream(is,null,opt);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}  
		// Null when the stream cannot be decoded.
		return bp;  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//image回收，防止出现oom 
		views = null;
		System.gc();
	}

}

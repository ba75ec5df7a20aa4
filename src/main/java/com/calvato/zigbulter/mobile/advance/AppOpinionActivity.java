/*
 * Feedback screen where the user writes an opinion and can attach gallery pictures before
 * uploading them. The grid shows bitmaps through PictureAdapter. Index 0 is a fixed "opinion"
 * image that acts as the add button, and each picked image adds a downsampled thumbnail after it.
 * Tapping index 0 opens a small dialog whose select entry starts the gallery picker with request
 * code 2. onActivityResult turns the returned uri into a file path kept in paths and decodes the
 * thumbnail. The header's left button runs doUploadOpinion, which sends the text and paths through
 * BugfreeInfo and reports success or failure with a toast.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.HeadView.OnLeftViewClickListener;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.BugfreeInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AppOpinionActivity extends AdvBaseActivity {
	private HeadView headView;
	private GridView gvpicture;
	private EditText etOpinion;
	private PictureAdapter pictureadapter;
	private Bitmap bmp = null;
	/**
	 * Path of the most recently picked picture; every picked path is also added to paths for the
	 * upload.
	 */
	private String path = "";
	private List<String> paths = new ArrayList<String>();
	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private WaitingDialog waitDialog;
	/**
	 * Written by doInBackground and read in onPostExecute to choose the toast.
	 */
	private boolean isok = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_about_opinion);
		init();
	}
	
	private void init(){
		
		gvpicture = (GridView)findViewById(R.id.gvpicture);
		headView = (HeadView)findViewById(R.id.hvHead);
		etOpinion = (EditText)findViewById(R.id.etOpinion);
		
		// The placeholder always takes position 0, which is the only grid position the click
		// listener reacts to.
		Bitmap bmp = BitmapFactory.decodeResource(VLCApplication.getAppResources(), R.drawable.opinion);
		bitmaps.add(bmp);
		pictureadapter = new PictureAdapter();
		gvpicture.setAdapter(pictureadapter);
		
		gvpicture.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		headView.setLeftViewClickListener(new OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				// An empty text stops the upload even when pictures are attached.
				if(etOpinion.getText().toString().equals("")){
					Toast.makeText(AppOpinionActivity.this,VLCApplication.getAppResources().getString(R.string.about_app_opinion_msgerror), Toast.LENGTH_SHORT).show();
				}else{
					new doUploadOpinion().execute("");
				}
			}
		});
		
		gvpicture.setOnItemClickListener(new OnItemClickListener() {
			@SuppressLint("InflateParams")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(arg2 == 0){
					AlertDialog.Builder builder = new AlertDialog.Builder(AppOpinionActivity.this);
					final Dialog dialog = builder.create();
					dialog.setCancelable(true);
					LayoutInflater factory = LayoutInflater.from(AppOpinionActivity.this);
					View inflate = factory.inflate(R.layout.app_about_opiniondialog, null);
					dialog.show();
					dialog.getWindow().setContentView(inflate);
					inflate.findViewById(R.id.tvopinionselect).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							Log.e("Build.MODEL",Build.MODEL.toString());
							Intent getAlbum = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							getAlbum.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// Request code 2 is the one onActivityResult handles for gallery
							// picks.
							startActivityForResult(getAlbum, 2);
							dialog.dismiss();		
						}
					});
				}
			}
		});
	}
	
	class PictureAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return bitmaps.size();
		}

		@Override
		public Object getItem(int arg0) {
			return bitmaps.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			// Reuses a recycled row view when one is passed in and inflates a new one only
			// otherwise.
			if(arg1 == null)
			arg1 = LayoutInflater.from(AppOpinionActivity.this).inflate(R.layout.app_about_opinion_item, null);
			ImageView ivview = (ImageView)arg1.findViewById(R.id.ivopinion);
			ivview.setImageBitmap(bitmaps.get(arg0));
			return arg1;
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode ==2) {
				Uri uri = data.getData();
				if (uri != null) {
                    String[] proj = { MediaStore.Images.Media.DATA };
                    // Reads the media DATA column to turn the content uri into a file path. The
                    // path is added to paths before decoding, so it is still uploaded if the
                    // decode below throws FileNotFoundException.
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);
                    paths.add(path);

					ContentResolver cr = this.getContentResolver();
					int displayWidth = 100;
					int displayHeight = 100;
					try {
						// read the image size first, then decode a downsampled copy
						BitmapFactory.Options opt = new BitmapFactory.Options();
						// Bounds-only pass: this decode fills outWidth and outHeight without
						// keeping pixels. The stream is opened again for the real decode because
						// this pass consumes it.
						opt.inJustDecodeBounds = true;
						InputStream boundsIn = cr.openInputStream(uri);
						try {
							bmp = BitmapFactory.decodeStream(boundsIn, null, opt);
						} finally {
							closeStream(boundsIn);
						}

						int width = opt.outWidth;
						int height = opt.outHeight;
						int desiredWidth = displayWidth;
						int desiredHeight = displayHeight;
						// Integer division against the 100x100 target. For example, 1000x600 gives
						// 10 and 6, so scale is 10 and the thumbnail is about 100x60; the decoder
						// may round the sample size down to a power of two. A picture under 200
						// pixels on both sides gives a scale of at most 1 and is decoded at full
						// size.
						int widthScale = width / desiredWidth;
						int heightScale = height / desiredHeight;
						int scale = Math.max(widthScale, heightScale);
						if (scale > 1) {
							opt.inSampleSize = scale;
						}
						opt.inJustDecodeBounds = false;
						InputStream decodeIn = cr.openInputStream(uri);
						try {
							bmp = BitmapFactory.decodeStream(decodeIn, null, opt);
						} finally {
							closeStream(decodeIn);
						}
						// Only a successful decode adds a grid entry, after the placeholder and
						// any earlier pictures.
						bitmaps.add(bmp);
						pictureadapter.notifyDataSetChanged();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					// With no uri the bitmap comes from the "data" extra when extras exist; it is
					// not added to the grid or to paths.
					bmp = (Bitmap) (data.getExtras() == null ? null : data.getExtras().get("data"));
                }
			} else if (requestCode == 0) {
                // Request code 0 takes a bitmap from the "data" extra and leaves the grid and
                // paths unchanged.
                bmp = (Bitmap) data.getExtras().get("data");
			}
		}
	}
	
	/**
	 * Accepts null and only logs an IOException, so the finally blocks above never throw from
	 * closing.
	 */
	private static void closeStream(InputStream in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private class doUploadOpinion extends AsyncTask<Object, Integer, Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The waiting dialog stays up from before the upload until onPostExecute dismisses it.
			waitDialog = new WaitingDialog(AppOpinionActivity.this);
			waitDialog.show();
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			BugfreeInfo bfi = new BugfreeInfo(AppOpinionActivity.this);
			// Sends the current text and every collected path; the boolean result is what
			// onPostExecute reports.
			isok = bfi.upload(etOpinion.getText().toString(), paths);
			return null;
		}
		
		@Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            waitDialog.dismiss();
            if(isok){
            	Toast.makeText(AppOpinionActivity.this,VLCApplication.getAppResources().getString(R.string.about_app_opinion_success), Toast.LENGTH_SHORT).show();
            }else{
            	Toast.makeText(AppOpinionActivity.this,VLCApplication.getAppResources().getString(R.string.about_app_opinion_fail), Toast.LENGTH_SHORT).show();
            }
            
        }
		
	}
}

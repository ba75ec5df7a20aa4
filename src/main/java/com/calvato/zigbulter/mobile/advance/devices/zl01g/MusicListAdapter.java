/*
 * Binds a list of Mp3Info entries to rows showing a 1-based position, song name, artist and
 * formatted duration, recycling row views through a Holder. setCurrentSelect stores one index and
 * refreshes the list; getView gives that row a highlight background and paints other rows white.
 * setData only swaps the list, so the caller must call notifyDataSetChanged for the change to
 * show.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class MusicListAdapter extends BaseAdapter{
	private ArrayList<Mp3Info>infos=new ArrayList<Mp3Info>();
	private Context ctx;
	/**
	 * -1 means no row is selected. Since -1 is less than the list size, every row is painted
	 * white.
	 */
	private int index=-1;
	public   MusicListAdapter(Context ctx,ArrayList<Mp3Info>infos) {
		this.ctx=ctx;
		this.infos=infos;
	}
	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.music_item,
					null);
			holder.tvPosition = (TextView) convertView
					.findViewById(R.id.tvPosition);
			holder.tvMusicName = (TextView) convertView
					.findViewById(R.id.tvMusicName);
			holder.tvSinger = (TextView) convertView
					.findViewById(R.id.tvSinger);
			holder.tvTime=(TextView)convertView
					.findViewById(R.id.tvTime);
			holder.llBg=(LinearLayout)convertView
					.findViewById(R.id.llBg);
			convertView.setTag(holder);
		}

		// The tag is read after both branches, so new and recycled views are filled the same way.
		holder = (Holder) convertView.getTag();


		// Evaluates left to right: position 0 becomes the number 1, then the string "1".
		holder.tvPosition.setText(position + 1 + "");
		
		holder.tvMusicName.setText(""
				+infos.get(position).getSongName());
		holder.tvSinger.setText(""
				+infos.get(position).getArtist());
		holder.tvTime.setText(PlayerUtil.formatTime(infos.get(position).getDuration()));
		// When index is at or beyond the list size, no background is set, so a recycled row keeps
		// its previous background.
		if (index<infos.size()) {
			if (index==position) {
				holder.llBg.setBackgroundResource(R.drawable.zone_alerm_notreaded_bg);
			} else {
				holder.llBg.setBackgroundColor(ctx.getResources().getColor(R.color.white));
			}
		}

		return convertView;

	}
	public void setCurrentSelect(int index) {
		this.index=index;
		notifyDataSetChanged();
	}
	/**
	 * Does not refresh the list on its own.
	 */
	public void setData(ArrayList<Mp3Info>infos) {
		this.infos=infos;
	}
	class Holder {
		TextView tvPosition;
		TextView tvMusicName;
		TextView tvSinger;
		TextView tvTime;
		LinearLayout llBg;
	}



}

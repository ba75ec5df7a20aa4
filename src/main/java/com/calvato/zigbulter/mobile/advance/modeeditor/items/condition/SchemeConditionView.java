/*
 * Shows a time-and-weekday schedule condition as a clickable row in the mode editor and keeps its
 * SchemeCondition model in step with what the user picks. The constructor fills any missing main
 * or sub part with defaults. setTitleText then turns the sub's seven day flags into day numbers 1
 * (Monday) to 7 (Sunday) and passes them to getWeek, which rewrites the flags and builds the
 * weekday label. A click opens one reused SchemeConditionDialog whose callback stores the chosen
 * time, runs getWeek again on the chosen days and refreshes the text. The weekday label is shown
 * through devName and the time through actName.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.view.View;

import com.calvato.modelib.model.mode.SchemeMain;
import com.calvato.modelib.model.mode.SchemeSub;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.SchemeConditionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class SchemeConditionView extends ConditionView implements View.OnClickListener{
	protected SchemeCondition model;
	private SchemeConditionDialog dialog;
	/**
	 * Field initializers run right after super(context), so this format is ready when the
	 * constructor needs it for the default time, e.g. "08:05".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
	
	public SchemeConditionView(Context context, SchemeCondition scheme) {
		super(context);
		model = scheme;
		setOnClickListener(this);
		// A missing main part is created, so getMain() is non-null from here on, and it starts
		// marked active with "1".
		if(model.getMain() == null){
			SchemeMain main = new SchemeMain();
			main.setbActive("1");
			model.setMain(main);
		}
		if(model.getSub() == null){//判断是否有数据
			SchemeSub sub = new SchemeSub();//如果没有数据，就使用
			sub.setSun("1");
			sub.setMon("1");
			sub.setTUE("1");
			sub.setWED("1");
			sub.setTHR("1");
			sub.setFRI("1");
			sub.setSat("1");
			// The default time is the current clock time in 24-hour form, so a new schedule starts
			// as every day at the moment it was created.
			sub.setTime(sdf.format(Calendar.getInstance().getTime())); 
			model.setSub(sub);
		}

		setTitleText(model);
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_scheme;
	}


	@Override
	public void onClick(View v) {
		// The dialog is built once and reused, but its listeners are set again on each click so
		// the callbacks act on this view's model.
		if(dialog == null){
			dialog = new SchemeConditionDialog(context);
		}
		dialog.setSelectData(model);
		dialog.setOnSchemeConditionListener(new SchemeConditionDialog.OnSchemeConditionListener() {
			
			@Override
			public void onSchemeCondition(ArrayList<Integer> days, String time) {
				model.getSub().setTime(time);
				// getWeek also rewrites the sub's day flags, so this line both labels and stores
				// the chosen days.
				devName = getWeek(days);
				actName = time;
				setShowText();
			}
		});
		
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			
			@Override
			public void onDelete() {
				if(deleteViewlistener != null){
					deleteViewlistener.onDeleteView(SchemeConditionView.this);
				}
			}
		});
		dialog.show();
	}


	public String getWeek(ArrayList<Integer> days){
		String[] week = context.getResources().getStringArray(R.array.modeeditor_week);
		String result = "";
		
		// All seven flags are cleared first so that days left out of the list end as "0"; a null
		// or empty list therefore leaves every day off and returns an empty label.
		model.getSub().setMon("0");
		model.getSub().setTUE("0");
		model.getSub().setWED("0");
		model.getSub().setTHR("0");
		model.getSub().setFRI("0");
		model.getSub().setSat("0");
		model.getSub().setSun("0");
		if(days == null || days.size() <= 0){
			return result;
		}
		// Three sets get a single label: seven days, exactly Saturday and Sunday (6, 7), or
		// exactly Monday to Friday (1 to 5).
		if(days.size() == 7){//7天都选择，表示每天
			model.getSub().setMon("1");
			model.getSub().setTUE("1");
			model.getSub().setWED("1");
			model.getSub().setTHR("1");
			model.getSub().setFRI("1");
			model.getSub().setSat("1");
			model.getSub().setSun("1");
			result = getResources().getString(R.string.every_day).toString();
		}else if(days.size() == 2 && days.contains(6) && days.contains(7)){//判断是否为周末
			model.getSub().setSat("1");
			model.getSub().setSun("1");
			result = getResources().getString(R.string.mode_editor_weekend).toString();
		}else if(days.size() == 5 && days.contains(1) && days.contains(2)//判断是否为工作日
				&& days.contains(3) && days.contains(4) && days.contains(5)){
			model.getSub().setMon("1");
			model.getSub().setTUE("1");
			model.getSub().setWED("1");
			model.getSub().setTHR("1");
			model.getSub().setFRI("1");
			result = getResources().getString(R.string.work_day).toString();
		}else{//函数星期是从 1开始的，所以数组减1
			// Other sets are joined in list order with "/", e.g. [1, 3] gives week[0] + "/" +
			// week[2], and each day number sets its own flag.
			for(int i = 0;i<days.size();i++){
				if(!result.equals("")){
					result += "/"+week[days.get(i)-1];
				}else{
					result = week[days.get(i)-1];
				}
				if(days.get(i) == 1){
					model.getSub().setMon("1");
				}else if(days.get(i) == 2){
					model.getSub().setTUE("1");
				}else if(days.get(i) == 3){
					model.getSub().setWED("1");
				}else if(days.get(i) == 4){
					model.getSub().setTHR("1");
				}else if(days.get(i) == 5){
					model.getSub().setFRI("1");
				}else if(days.get(i) == 6){
					model.getSub().setSat("1");
				}else if(days.get(i) == 7){
					model.getSub().setSun("1");
				}
			}
		}
		return result;
	}
	
	/**
	 * Rebuilds the day list from the "1" flags in Monday-first order, e.g. Monday, Wednesday and
	 * Sunday flagged gives [1, 3, 7].
	 */
	private void setTitleText(SchemeCondition model){
		String week = "";//星期
		String time = "";//时间
		
		//把数据库的S S M T W T F  改为MODEL
		ArrayList<Integer> weekList = new ArrayList<Integer>();
		SchemeSub sub = model.getSub();
		String sun = sub.getSun();
		String mon = sub.getMon();
		String tue = sub.getTUE();
		String wed = sub.getWED();
		String thr = sub.getTHR();
		String fri = sub.getFRI();
		String sat = sub.getSat();
		if("1".equals(mon)){
			weekList.add(1);
		}
		if("1".equals(tue)){
			weekList.add(2);
		}
		if("1".equals(wed)){
			weekList.add(3);
		}
		if("1".equals(thr)){
			weekList.add(4);
		}
		if("1".equals(fri)){
			weekList.add(5);
		}
		if("1".equals(sat)){
			weekList.add(6);
		}
		if("1".equals(sun)){
			weekList.add(7);
		}
		
		time = sub.getTime();
	
		// Calling getWeek here also writes the same flags back to the sub.
		week = getWeek(weekList);
		devName = week;
		actName = time;
		setShowText();
	}
	@Override
	public String[] supportDevice() {
		return null;
	}

	/**
	 * The callbacks edit the model in place, so the returned object holds the latest choices.
	 */
	@Override
	public Condition getCondition() {
		return model;
	}


	@Override
	public String setShowDevText() {
		return devName;
	}


	@Override
	public String setShowActText() {
		return actName;
	}

}

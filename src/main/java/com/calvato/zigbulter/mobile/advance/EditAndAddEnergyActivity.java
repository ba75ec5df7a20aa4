/*
 * Edits or adds one grade (a numeric range) or one time period (a clock range) of an electricity
 * price plan, choosing the mode from the "flag" extra. initData fills the form from the launch
 * extras, and the save handlers validate the entry and record the outcome in isSuccess. Saving
 * does not close the screen. onBackPressed writes the name, range and price type into the
 * launching intent, returns it with a result code that depends on the mode, then finishes. The
 * start value comes from the caller and cannot be edited; only the end value and the name are
 * entered here.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.model.GradeTime;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.util.ArrayList;

public class EditAndAddEnergyActivity extends AdvBaseActivity implements View.OnClickListener,View.OnFocusChangeListener,HeadView.OnLeftViewClickListener{

	private HeadView hvHead;
	private TextView tvName,tvValue;
	/**
	 * etMinValue holds the range start supplied by the caller, and etMaxValue holds the end the
	 * user picks; for time modes the end is set through a time dialog rather than typed.
	 */
	private EditText etName,etMinValue,etMaxValue;
	/**
	 * One of "addGrade", "addTime", "editGrade" or "editTime"; every branch in the class tests it,
	 * and any other value makes save and back do nothing.
	 */
	private String flag="";
	private Intent intent=null;
	private Bundle bundle=null;
	private String minValue="";
	private String maxValue="";
	private String priceType="";
	private String gradeName="";
	private String timeName="";
	private String minGradeValue=""; 
	private String maxGradeValue="";
	private String minTimeValue=""; 
	private String maxTimeValue="";
	/**
	 * The entry's name before editing; the edit modes skip the duplicate check when the name is
	 * unchanged and return this so the caller can find the entry being replaced.
	 */
	private String receiveName="";
	/**
	 * Result codes passed to setResult in onBackPressed, one per mode, so the caller can tell
	 * which kind of entry came back.
	 */
	private final static int ADDGRADERESULT=1;
	private final static int ADDTIMERESULT=2;
	private final static int EDITGRADERESULT=3;
	private final static int EDITTIMERESULT=4;
	/**
	 * Outcome of the latest save attempt; onBackPressed returns blank range values when it is
	 * false.
	 */
	boolean isSuccess=false;
	/**
	 * Names already in use, supplied by the caller, and checked so that a saved name stays unique.
	 */
	ArrayList<String> gradeNameList=new ArrayList<String>();//新增的等级名称集合
	ArrayList<String> timeNameList=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_add_energy);
		init();
		setListener();
	}
	private void init(){
		hvHead=(HeadView)findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		tvName=(TextView)findViewById(R.id.tvName);
		etName=(EditText)findViewById(R.id.etName);
		tvValue=(TextView)findViewById(R.id.tvValue);
		etMinValue=(EditText)findViewById(R.id.etMinValue);
		etMaxValue=(EditText)findViewById(R.id.etMaxValue);
		initData();
		// Time ranges are not typed: making both fields non-focusable keeps the keyboard away, and
		// a tap on the end field still reaches onClick, which opens the time dialog.
		if(("addTime").equals(flag)||("editTime").equals(flag))
		{
			etMinValue.setFocusable(false);
			etMaxValue.setFocusable(false);
		}
		else
		{
			etMinValue.setFocusable(true);
			etMaxValue.setFocusable(true);
		}
	}
	/**
	 * Assumes the launch intent carries extras with "flag"; each mode reads its own keys
	 * ("minValue" and a name list for add, a serialized GradeTime plus a name list for edit).
	 */
	private void initData(){
		intent=getIntent();
		bundle=intent.getExtras();
		flag=bundle.getString("flag");
		if(("addGrade").equals(flag))
		{
			priceType=bundle.getString("priceType");
			// A priceType of "3" marks the combined grade-and-time plan and gets the shared title;
			// any other value gets the single-kind title.
			if(("3").equals(priceType))//分档分时电价
			{
				hvHead.setTitle(R.string.grade_time_eelectric_charge);
			}
			else{//分档电价
				hvHead.setTitle(R.string.grade_electric_charge);
				
			}
			tvName.setText(R.string.grade_name);
			tvValue.setText(R.string.grade_scope);
			minValue=bundle.getString("minValue");
			gradeNameList=bundle.getStringArrayList("gradeNameList");
			
			// In add mode the start is fixed to the caller's "minValue", typically the previous
			// range's end, so the field is filled and disabled.
			etMinValue.setText(minValue);
			etMinValue.setEnabled(false);
		}
		else if(("addTime").equals(flag))//新增时段
		{
			priceType=bundle.getString("priceType");
			if(("3").equals(priceType))//分档分时电价
			{
				hvHead.setTitle(R.string.grade_time_eelectric_charge);
			}
			else{//分时电价
				hvHead.setTitle(R.string.time_eelectric_charge);
			}
			tvName.setText(R.string.time_name);
			tvValue.setText(R.string.time_scope);
			minValue=bundle.getString("minValue");
			timeNameList=bundle.getStringArrayList("timeNameList");
			etMinValue.setText(minValue);
			etMinValue.setEnabled(false);
		}
		else if(("editGrade").equals(flag))
		{
			priceType=bundle.getString("priceType");
			if(("3").equals(priceType))//分档分时电价
			{
				hvHead.setTitle(R.string.grade_time_eelectric_charge);
			}
			else{//分档电价
				hvHead.setTitle(R.string.grade_electric_charge);
			}
			tvName.setText(R.string.grade_name);
			tvValue.setText(R.string.grade_scope);
			GradeTime grade=(GradeTime)bundle.getSerializable("grade");
			gradeNameList=bundle.getStringArrayList("gradeNameList");
			receiveName=grade.getGradeName();
			etMinValue.setEnabled(false);
			etName.setText(receiveName);
			// The stored scope string is split into start and end; if it does not give exactly two
			// parts, both stay "" and the fields show empty.
			String[] scope=StringUtil.getScopeValue(grade.getGradeScope());
			if(scope.length==2)
			{
				minValue=scope[0];
				maxValue=scope[1];
			}
			etMinValue.setText(minValue);
			etMaxValue.setText(maxValue);
		}
		else if(("editTime").equals(flag))
		{
			priceType=bundle.getString("priceType");
			if(("3").equals(priceType))//分档分时电价
			{
				hvHead.setTitle(R.string.grade_time_eelectric_charge);
			}
			else{//分时电价
				hvHead.setTitle(R.string.time_eelectric_charge);
			}
			tvName.setText(R.string.time_name);
			tvValue.setText(R.string.time_scope);
			GradeTime time=(GradeTime)bundle.getSerializable("time");
			timeNameList=bundle.getStringArrayList("timeNameList");
			receiveName=time.getTimeName();
			etName.setText(receiveName);
			String[] scope=StringUtil.getScopeValue(time.getTimeScope());
			if(scope.length==2)
			{
				minValue=scope[0];
				maxValue=scope[1];
			}
			etMinValue.setText(minValue);
			etMaxValue.setText(maxValue);
		}
	}
	private void setListener() {
		etMinValue.setOnFocusChangeListener(this);
		etMaxValue.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		switch (v_id) {
		case R.id.ivBack:
			onBackPressed();
			break;
		// Only the time modes react to taps on the end field; the dialog's callback writes the
		// picked time as "hour:minute".
		case R.id.etMaxValue:
			if(("addTime").equals(flag)||("editTime").equals(flag))
			{
				etMaxValue.setInputType(InputType.TYPE_NULL);
				NativeSettingTimeDialog timedialog = new NativeSettingTimeDialog(this);
				timedialog.setOKButtonListener(new NativeSettingTimeDialog.OnSetTimeListener(){
						@Override
						public void onSetTime(String hour, String minute) {
							etMaxValue.setText(hour+":"+minute);
						}
				});
			}
			break;
		case R.id.btnSave:
			if(("addGrade").equals(flag))
			{
				isSuccess=saveAddGradeData();
			}
			else if(("addTime").equals(flag))
			{
				isSuccess=saveAddTimeData();
			}
			else if(("editGrade").equals(flag))
			{
				isSuccess=saveEditGradeData();
			}
			else if(("editTime").equals(flag))
			{
				isSuccess=saveEditTimeData();
			}
			if(isSuccess)
			{
				CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.save_success, Toast.LENGTH_LONG);
			}
			break;
		}		
	}
	/**
	 * Validates the time entry and, if the name changed, rejects a name already in timeNameList;
	 * keeping the original name is allowed even though the list may contain it.
	 */
	private boolean saveEditTimeData() {
		boolean result=false;
		timeName=etName.getText().toString();
		boolean isRight=timeDataIsRight();
		if(isRight)
		{
			if(!timeName.equals(receiveName))
			{
				for(int i=0;i<timeNameList.size();i++)
				{
					String name=timeNameList.get(i);
					if(name.equals(timeName))
					{
						result=false;
						CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.time_name_no_reduplicate,Toast.LENGTH_SHORT);
						return result;
					}
				}
			}
			result=true;
		}
		return result;
	}
	private boolean saveEditGradeData() {
		boolean result=false;
		gradeName=etName.getText().toString();
		boolean isRight=gradeDataIsRight();
		if(isRight)
		{
			if(!gradeName.equals(receiveName))
			{
				for(int i=0;i<gradeNameList.size();i++)
				{
					String name=gradeNameList.get(i);
					if(name.equals(gradeName))
					{
						result=false;
						CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.grade_name_no_reduplicate,Toast.LENGTH_SHORT);
						return result;
					}
				}
			}
			result=true;
		}
		return result;
	}
	/**
	 * Like saveEditTimeData but checks every listed name, because a new entry has no original name
	 * to exempt.
	 */
	private boolean saveAddTimeData(){
		boolean result=false;
		timeName=etName.getText().toString();
		boolean isRight=timeDataIsRight();
		if(isRight)
		{
			for(int i=0;i<timeNameList.size();i++)
			{
				String name=timeNameList.get(i);
				if(name.equals(timeName))
				{
					result=false;
					CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.time_name_no_reduplicate,Toast.LENGTH_SHORT);
					return result;
				}
			}
			result=true;
		}
		return result;
	}
	
	/**
	 * Checks run in order and the first failure shows its toast: empty name, end equal to start,
	 * empty end, bad time format, then end not after start.
	 */
	private boolean timeDataIsRight() {
		boolean result=false;
		minTimeValue=etMinValue.getText().toString();
		maxTimeValue=etMaxValue.getText().toString();
		if(StringUtil.isStringEmpty(timeName))//判断时段名是否为空
		{
			CustomToast.showToast(this, R.string.timename_no_null, Toast.LENGTH_SHORT);
		}
		else if(maxTimeValue.equals(minTimeValue))
		{
			CustomToast.showToast(this, R.string.time_end_no_equal, Toast.LENGTH_SHORT);
		}
		else if(StringUtil.isStringEmpty(maxTimeValue))//判断结束值是否为空
		{
			CustomToast.showToast(this, R.string.time_end_no_null, Toast.LENGTH_SHORT);
		}
		else if(!StringUtil.isRightTime(maxTimeValue))
		{
			CustomToast.showToast(this, R.string.time_no_right, Toast.LENGTH_LONG);
		}
		else if(!maxTimeValue.equals("00:00"))
		{
			int minValue=StringUtil.timeStringToTimeInt(minTimeValue);
			int maxValue=StringUtil.timeStringToTimeInt(maxTimeValue);
			if(maxValue>minValue)//判断结束值是否大于开始值
			{
				result=true;
			}
			else{
				CustomToast.showToast(this, R.string.time_begin_less_than_end, Toast.LENGTH_SHORT);
			}
		}
		else {
			result=true;
		}
		return result;
	}
	private boolean saveAddGradeData(){
		boolean result=false;
		gradeName=etName.getText().toString();
		boolean isRight=gradeDataIsRight();
		if(isRight)
		{
			for(int i=0;i<gradeNameList.size();i++)
			{
				String name=gradeNameList.get(i);
				if(name.equals(gradeName))
				{
					result=false;
					CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.grade_name_no_reduplicate,Toast.LENGTH_SHORT);
					return result;
				}
			}
			result=true;
		}
		return result;
	}
	/**
	 * Returns true only when the name is non-empty and the end is a well-formed number greater
	 * than the start. Examples: start 100 with end "200" passes; "50" fails the ordering check;
	 * "05" is rejected for its leading zero while "0.5" and "0" are not; ".5" and "5." are
	 * rejected.
	 */
	private boolean gradeDataIsRight()
	{
		boolean result=false;
		minGradeValue=etMinValue.getText().toString();
		maxGradeValue=etMaxValue.getText().toString();
		if(StringUtil.isStringEmpty(gradeName))//判断等级名是否为空
		{
			CustomToast.showToast(this, R.string.name_no_null, Toast.LENGTH_SHORT);
		}
		else if(StringUtil.isStringEmpty(maxGradeValue))//判断结束值是否为空
		{
			CustomToast.showToast(this, R.string.grade_scope_end_no_null, Toast.LENGTH_SHORT);
		}
		else if(!(".".equals(String.valueOf(maxGradeValue.charAt(maxGradeValue.length()-1)))||".".equals(String.valueOf(maxGradeValue.charAt(0)))))
		{
			if(('0'==maxGradeValue.charAt(0))&&(maxGradeValue.length()>1)&&('.'!=maxGradeValue.charAt(1)))
			{
				CustomToast.showToast(this, R.string.grade_scope_not_beginwith_zero, Toast.LENGTH_LONG);
			}
			else
			{
				// Parsing catches text that the character checks let through, such as "1.2.3"; it
				// ends in the format-error toast.
				try
				{
					double minValue=Double.parseDouble(minGradeValue);
					double maxValue=Double.parseDouble(maxGradeValue);
					if(maxValue>minValue)//判断结束值是否大于开始值
					{
						result=true;
					}
					else{
						CustomToast.showToast(this, R.string.grade_scope_begin_less_than_end, Toast.LENGTH_SHORT);
					}
				}
				catch(Exception e)
				{
					Toast.makeText(this, R.string.grade_data_format_error, Toast.LENGTH_LONG).show();
				}
			}
		}
		else{
			CustomToast.showToast(this, R.string.grade_data_format_error, Toast.LENGTH_SHORT);
		}
		return result;
	}

	/**
	 * Hides the keyboard, then packs the result into the launch intent's own extras, so the
	 * incoming keys go back along with the new ones.
	 */
	public void onBackPressed(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
	
		if(("addGrade").equals(flag)||("editGrade").equals(flag))//新增等级返回
		{
			// A failed or missing save returns empty range values, while the name is still
			// returned as last read.
			if(!isSuccess)
			{
				minGradeValue="";
				maxGradeValue="";
			}
			bundle.putString("name", gradeName);
			bundle.putString("minValue", minGradeValue);
			// Non-empty grade end values always carry a decimal point, so "200" is returned as "200.0".
			if(maxGradeValue.length()>0&&!maxGradeValue.contains("."))
			{
				maxGradeValue=maxGradeValue+"."+"0";
			}
			bundle.putString("maxValue", maxGradeValue);
			bundle.putString("priceType", priceType);
			if(("addGrade").equals(flag))//新增等级返回
			{
				intent.putExtras(bundle);
				setResult(ADDGRADERESULT, intent);
			}
			else if(("editGrade").equals(flag))
			{
				bundle.putString("receiveName", receiveName);
				intent.putExtras(bundle);
				setResult(EDITGRADERESULT, intent);
			}
			finish();
		}
		else if(("addTime").equals(flag)||("editTime").equals(flag))
		{
			if(!isSuccess)
			{
				minTimeValue="";
				maxTimeValue="";
			}
			bundle.putString("name", timeName);
			bundle.putString("minValue", minTimeValue);
			bundle.putString("maxValue", maxTimeValue);
			bundle.putString("priceType", priceType);
			if(("addTime").equals(flag))
			{
				intent.putExtras(bundle);
				setResult(ADDTIMERESULT, intent);
			}
			else if(("editTime").equals(flag))
			{
				bundle.putString("receiveName", receiveName);
				intent.putExtras(bundle);
				setResult(EDITTIMERESULT, intent);
			}
			finish();
		}
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int v_id = v.getId();
		switch (v_id) {
	
		}
	}

	/**
	 * The header's left view runs the same save as the save button for the current mode; like that
	 * button, it leaves the screen open.
	 */
	@Override
	public void onLeftViewClick() {
		if(("addGrade").equals(flag))
		{
			isSuccess=saveAddGradeData();
		}
		else if(("addTime").equals(flag))
		{
			isSuccess=saveAddTimeData();
		}
		else if(("editGrade").equals(flag))
		{
			isSuccess=saveEditGradeData();
		}
		else if(("editTime").equals(flag))
		{
			isSuccess=saveEditTimeData();
		}
		if(isSuccess)
		{
			CustomToast.showToast(EditAndAddEnergyActivity.this, R.string.save_success, Toast.LENGTH_LONG);
		}
	}
}

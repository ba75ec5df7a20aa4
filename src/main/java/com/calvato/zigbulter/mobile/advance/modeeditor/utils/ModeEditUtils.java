/*
 * Static helpers for the mode editor that translate between condition and action models, their
 * integer type constants, editor views, drawables and labels, and that save, delete, compare and
 * validate mode objects through the ModeLib singleton. A typical edit first asks
 * isConditionCanDrag or isActionCanDrag whether a dropped type may be placed, builds the matching
 * view with the getViewBy methods, and finally calls saveModeObject, which deletes each stored
 * record before re-adding it with the current action list. getModeObjectData fetches and unpacks
 * mode data on a worker thread and reports the outcome to a Handler through msg.what codes.
 * ModeObjectContrast compares the two MDeviceInfo snapshots held by ModeLib off the UI thread and
 * publishes the result in the static isMDeviceInfoChange flag. The public static fields are
 * shared, mutable state read and written across the editor.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.HVACMain;
import com.calvato.modelib.model.mode.MDeviceInfo;
import com.calvato.modelib.model.mode.MacroSub;
import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.ArmAction;
import com.calvato.modelib.model.ui.ArmCondition;
import com.calvato.modelib.model.ui.BindAction;
import com.calvato.modelib.model.ui.BindCondition;
import com.calvato.modelib.model.ui.CamPicAction;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.DimmableLightAction;
import com.calvato.modelib.model.ui.DimmableLightCondition;
import com.calvato.modelib.model.ui.DoorSensorCondition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.HumidityCondition;
import com.calvato.modelib.model.ui.IlluminationCondition;
import com.calvato.modelib.model.ui.InfraCondition;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.modelib.model.ui.MainsPowerOutletAction;
import com.calvato.modelib.model.ui.MainsPowerOutletCondition;
import com.calvato.modelib.model.ui.MessageAction;
import com.calvato.modelib.model.ui.ModeCondition;
import com.calvato.modelib.model.ui.ModeObject;
import com.calvato.modelib.model.ui.PumpAction;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.modelib.model.ui.ShockCondition;
import com.calvato.modelib.model.ui.SoundOpticAction;
import com.calvato.modelib.model.ui.TemCondition;
import com.calvato.modelib.model.ui.TimePeriodCondition;
import com.calvato.modelib.model.ui.TouchToneCondition;
import com.calvato.modelib.utils.Tools;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.NddData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.ActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.ArmActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.BindActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.CamPicActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.DimmableLightActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.MainsPowerOutletActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.MessageActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.PumpActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.SoundOpticActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ArmConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.BindConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.DimmableLightConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.DoorSensorConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.HumidityConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.IlluminationConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.InfraConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.MainsPowerOutletConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ModeConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.SchemeConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ShockConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TemConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TimePeriodConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TouchToneConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ModeEditUtils {

	/**
	 * Set only by ModeObjectContrast once its background comparison finishes; true means the two
	 * ModeLib device info snapshots differ.
	 */
	public static boolean isMDeviceInfoChange = false;

	/**
	 * Clause codes written into HVAC mains; getClauseBg treats any value other than CLAUSE_OR as
	 * AND.
	 */
	public static String CLAUSE_AND = "1";
	public static String CLAUSE_OR = "0";
	/**
	 * Raised by saveModeObject when a saved bind's source device model ID has one of the listed
	 * prefixes; nothing in this class sets either flag back to false.
	 */
	public static boolean isBindZB02C = false;
	public static boolean isBindZ831RT = false;


	/**
	 * Joins entries as key=value separated by commas and drops the trailing comma, so {a=1, b=2}
	 * gives "a=1,b=2" (pair order follows HashMap iteration and is not fixed). Null or empty input
	 * yields "". Keys or values containing ',' or '=' will not survive getAttr.
	 */
	public static String attrToString(HashMap<String, String> attr) {

		if (attr == null || attr.size() == 0) {
			return "";
		}

		String result = "";
		for (HashMap.Entry<String, String> entry : attr.entrySet()) {
			result += entry.getKey() + "=" + entry.getValue() + ",";
		}

		return result.substring(0, result.length() - 1);
	}


	/**
	 * Inverse of attrToString: splits on ',' then '=', keeping only pieces with exactly two parts.
	 * For "a=1,b,c=2=3" only a=1 is kept; "a=" is also dropped because String.split discards the
	 * trailing empty part. Empty or null input gives an empty map, never null.
	 */
	public static HashMap<String, String> getAttr(String str) {

		HashMap<String, String> hashMap = new HashMap<String, String>();
		if (TextUtils.isEmpty(str)) {
			return hashMap;
		}

		String[] attrs = str.split(",");
		if (attrs != null && attrs.length > 0) {
			for (String temp : attrs) {
				String[] attr = temp.split("=");
				if (attr != null && attr.length == 2) {
					hashMap.put(attr[0], attr[1]);
				}
			}
		}
		return hashMap;
	}


	/**
	 * Reads the names in array order and pairs them with fixed warn-mode IDs, so index 0 goes with
	 * "11" and index 11 with "12"; the resource array must hold at least 23 entries or this throws
	 * ArrayIndexOutOfBoundsException. A new list is built from resources on every call.
	 */
	public static ArrayList<SoundModel> getSounds(Context context) {

		String[] voiceNames = context.getResources().getStringArray(
				R.array.mode_editor_sounds);
		ArrayList<SoundModel> sounds = new ArrayList<SoundModel>();
		sounds.add(new SoundModel("11", voiceNames[0], "3"));
		sounds.add(new SoundModel("1", voiceNames[1], "3"));
		sounds.add(new SoundModel("2", voiceNames[2], "3"));
		sounds.add(new SoundModel("3", voiceNames[3], "3"));
		sounds.add(new SoundModel("4", voiceNames[4], "1"));
		sounds.add(new SoundModel("5", voiceNames[5], "3"));
		sounds.add(new SoundModel("6", voiceNames[6], "3"));
		sounds.add(new SoundModel("7", voiceNames[7], "3"));
		sounds.add(new SoundModel("8", voiceNames[8], "3"));
		sounds.add(new SoundModel("9", voiceNames[9], "3"));
		sounds.add(new SoundModel("10", voiceNames[10], "3"));
		sounds.add(new SoundModel("12", voiceNames[11], "3"));
		sounds.add(new SoundModel("13", voiceNames[12], "3"));
		sounds.add(new SoundModel("14", voiceNames[13], "3"));
		sounds.add(new SoundModel("15", voiceNames[14], "3"));
		sounds.add(new SoundModel("19", voiceNames[15], "3"));
		sounds.add(new SoundModel("24", voiceNames[16], "3"));
		sounds.add(new SoundModel("25", voiceNames[17], "3"));
		sounds.add(new SoundModel("26", voiceNames[18], "3"));
		sounds.add(new SoundModel("27", voiceNames[19], "3"));
		sounds.add(new SoundModel("28", voiceNames[20], "3"));
		sounds.add(new SoundModel("29", voiceNames[21], "3"));
		sounds.add(new SoundModel("31", voiceNames[22], "3"));

		return sounds;
	}


	/**
	 * Linear search of getSounds for the entry whose warn mode equals warnMode; returns "" when
	 * none matches, including when warnMode is null since equals(null) is false.
	 */
	public static String getSound(Context context, String warnMode) {

		ArrayList<SoundModel> sounds = getSounds(context);
		String soundName = "";
		for (SoundModel soundModel : sounds) {
			if (soundModel.getWarnMode().equals(warnMode)) {
				soundName = soundModel.getName();
				break;
			}
		}
		return soundName;
	}


	/**
	 * Decides whether a palette item of the given condition type may be dropped into the condition
	 * area, based on what is already there. More than two conditions always refuses; with no
	 * conditions the first action decides, and with neither everything is allowed.
	 */
	public static boolean isConditionCanDrag(ArrayList<Condition> cons, ArrayList<Action> actions, int type) {

		boolean isAddToFirst = false;
		if (cons.size() > 2) {
			isAddToFirst = false;
		} else if (cons.size() == 2) {

			// With exactly two conditions, a time-period condition restricts the drop to the AND
			// clause marker; this is checked before the TouchTone/Shock pair rules, so it wins
			// over them.
			for (Condition condition : cons) {
				if (condition instanceof TimePeriodCondition) {
					return type == ConditionType.CONDITION_CLAUSE_AND;
				}
			}

			// Two touch-tone or two shock conditions may only be joined by OR; any other pair
			// accepts only an AND or OR clause marker.
			if (cons.get(0) instanceof TouchToneCondition && cons.get(1) instanceof TouchToneCondition) {
				return type == ConditionType.CONDITION_CLAUSE_OR;
			} else if (cons.get(0) instanceof ShockCondition && cons.get(1) instanceof ShockCondition) {
				return type == ConditionType.CONDITION_CLAUSE_OR;
			} else if (type == ConditionType.CONDITION_CLAUSE_OR || type == ConditionType.CONDITION_CLAUSE_AND) {
				isAddToFirst = true;
			} else {
				isAddToFirst = false;
			}
		} else if (cons.size() == 1) {
			// A single mode, scheme or bind condition cannot be combined with anything, and click,
			// timer or bind types cannot join an existing condition.
			Condition con = cons.get(0);
			if (con instanceof ModeCondition || con instanceof SchemeCondition || con instanceof BindCondition) {
				isAddToFirst = false;
			} else if (type == ConditionType.CONDITION_CLICK || type == ConditionType.CONDITION_TIMER || type == ConditionType.CONDITION_BIND) {
				isAddToFirst = false;
			} else {
				isAddToFirst = true;
			}

			// Applied after the branch above and can only turn a true into false: e.g. one
			// TemCondition with type CONDITION_TIME_PERIOD stays true, but one ArmCondition with
			// that type becomes false.
			if ((con instanceof TimePeriodCondition || con instanceof ArmCondition) && (type == ConditionType.CONDITION_TIME_PERIOD || type == ConditionType.CONDITION_CLAUSE_OR)) {
				isAddToFirst = false;
			}
		} else if (actions.size() > 0) {
			// With no conditions yet, a bind action already present accepts only a bind condition,
			// and any other first action rejects only the bind condition, so bind and non-bind
			// entries are never mixed.
			Action action = actions.get(0);
			if (action instanceof BindAction) {
				if (type == ConditionType.CONDITION_BIND) {
					isAddToFirst = true;
				} else {
					isAddToFirst = false;
				}
			} else {
				if (type == ConditionType.CONDITION_BIND) {
					isAddToFirst = false;
				} else {
					isAddToFirst = true;
				}
			}
		} else {
			isAddToFirst = true;
		}

		return isAddToFirst;
	}


	/**
	 * Mirror of the condition rule for actions: the first existing action, or failing that the
	 * first condition, decides whether the bind type or every non-bind type is accepted; with both
	 * lists empty any type is accepted.
	 */
	public static boolean isActionCanDrag(ArrayList<Condition> conditions, ArrayList<Action> actions, int type) {

		boolean isAddToFirst = false;
		if (actions.size() > 0) {
			Action action = actions.get(0);

			if (action instanceof BindAction) {
				if (type == ActionType.ACTION_BIND) {
					isAddToFirst = true;
				} else {
					isAddToFirst = false;
				}
			} else {
				if (type == ActionType.ACTION_BIND) {
					isAddToFirst = false;
				} else {
					isAddToFirst = true;
				}
			}
		} else if (conditions.size() > 0) {
			Condition con = conditions.get(0);
			if (con instanceof BindCondition) {
				if (type == ActionType.ACTION_BIND) {
					isAddToFirst = true;
				} else {

					isAddToFirst = false;
				}
			} else {
				if (type == ActionType.ACTION_BIND) {
					isAddToFirst = false;
				} else {

					isAddToFirst = true;
				}
			}
		} else {
			isAddToFirst = true;
		}

		return isAddToFirst;
	}


	/**
	 * Wraps an existing condition in its editor view, testing types in the order written so the
	 * first matching instanceof wins. Any condition type not listed yields null, so callers must
	 * check the result.
	 */
	public static ConditionView getViewByCondition(Context context, Condition c) {

		ConditionView conditionView = null;
		if (c instanceof DimmableLightCondition) {
			conditionView = new DimmableLightConditionView(context, (DimmableLightCondition) c);
		} else if (c instanceof ArmCondition) {
			conditionView = new ArmConditionView(context, (ArmCondition) c);
		} else if (c instanceof ModeCondition) {
			conditionView = new ModeConditionView(context, (ModeCondition) c);
		} else if (c instanceof DoorSensorCondition) {
			conditionView = new DoorSensorConditionView(context, (DoorSensorCondition) c);
		} else if (c instanceof HumidityCondition) {
			conditionView = new HumidityConditionView(context, (HumidityCondition) c);
		} else if (c instanceof InfraCondition) {
			conditionView = new InfraConditionView(context, (InfraCondition) c);
		} else if (c instanceof MainsPowerOutletCondition) {
			conditionView = new MainsPowerOutletConditionView(context, (MainsPowerOutletCondition) c);
		} else if (c instanceof SchemeCondition) {
			conditionView = new SchemeConditionView(context, (SchemeCondition) c);
		} else if (c instanceof ShockCondition) {
			conditionView = new ShockConditionView(context, (ShockCondition) c);
		} else if (c instanceof TemCondition) {
			conditionView = new TemConditionView(context, (TemCondition) c);
		} else if (c instanceof IlluminationCondition) {
			conditionView = new IlluminationConditionView(context, (IlluminationCondition) c);
		} else if (c instanceof TimePeriodCondition) {
			conditionView = new TimePeriodConditionView(context, (TimePeriodCondition) c);
		} else if (c instanceof BindCondition) {
			conditionView = new BindConditionView(context, (BindCondition) c);
		} else if (c instanceof TouchToneCondition) {
			conditionView = new TouchToneConditionView(context, (TouchToneCondition) c);
		}
		return conditionView;
	}


	/**
	 * Same mapping for actions; an action type not in the chain, such as a plain MacroAction,
	 * returns null.
	 */
	public static ActionView getViewByAction(Context context, Action action) {

		ActionView actionView = null;

		if (action instanceof BindAction) {
			actionView = new BindActionView(context, (BindAction) action);
		} else if (action instanceof ArmAction) {
			actionView = new ArmActionView(context, (ArmAction) action);
		} else if (action instanceof CamPicAction) {
			actionView = new CamPicActionView(context, (CamPicAction) action);
		} else if (action instanceof DimmableLightAction) {
			actionView = new DimmableLightActionView(context, (DimmableLightAction) action);
		} else if (action instanceof MainsPowerOutletAction) {
			actionView = new MainsPowerOutletActionView(context, (MainsPowerOutletAction) action);
		} else if (action instanceof MessageAction) {
			actionView = new MessageActionView(context, (MessageAction) action);
		} else if (action instanceof PumpAction) {
			actionView = new PumpActionView(context, (PumpAction) action);
		} else if (action instanceof SoundOpticAction) {
			actionView = new SoundOpticActionView(context, (SoundOpticAction) action);
		}

		return actionView;
	}


	/**
	 * Builds a view around a freshly created, empty model for a palette type. CONDITION_CLICK
	 * produces a ModeCondition and CONDITION_TIMER a SchemeCondition; clause markers and unknown
	 * types return null.
	 */
	public static ConditionView getViewByConditionType(Context context, int conditionType) {
		ConditionView conditionView = null;
		if (conditionType == ConditionType.CONDITION_ARM) {
			Condition condition = new ArmCondition();
			conditionView = new ArmConditionView(context, (ArmCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_CLICK) {
			Condition condition = new ModeCondition();
			conditionView = new ModeConditionView(context, (ModeCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_DIMMABLE_LIGHT) {
			Condition condition = new DimmableLightCondition();
			conditionView = new DimmableLightConditionView(context, (DimmableLightCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_ILLUMINATION) {
			Condition condition = new IlluminationCondition();
			conditionView = new IlluminationConditionView(context, (IlluminationCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_DOOR_SENSOR_OPEN) {
			Condition condition = new DoorSensorCondition();
			conditionView = new DoorSensorConditionView(context, (DoorSensorCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_HUMIDITY) {
			Condition condition = new HumidityCondition();
			conditionView = new HumidityConditionView(context, (HumidityCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_TEM) {
			Condition condition = new TemCondition();
			conditionView = new TemConditionView(context, (TemCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_SHOCK) {
			Condition condition = new ShockCondition();
			conditionView = new ShockConditionView(context, (ShockCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_TIMER) {
			Condition condition = new SchemeCondition();
			conditionView = new SchemeConditionView(context, (SchemeCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_MAINS_POWER) {
			Condition condition = new MainsPowerOutletCondition();
			conditionView = new MainsPowerOutletConditionView(context, (MainsPowerOutletCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_INFRA) {
			Condition condition = new InfraCondition();
			conditionView = new InfraConditionView(context, (InfraCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_BIND) {
			Condition condition = new BindCondition();
			conditionView = new BindConditionView(context, (BindCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_TIME_PERIOD) {
			Condition condition = new TimePeriodCondition();
			conditionView = new TimePeriodConditionView(context, (TimePeriodCondition) condition);
		} else if (conditionType == ConditionType.CONDITION_TOUCH_TONE) {
			Condition condition = new TouchToneCondition();
			conditionView = new TouchToneConditionView(context, (TouchToneCondition) condition);
		}

		return conditionView;
	}


	/**
	 * Action counterpart of getViewByConditionType; every returned view owns a newly constructed
	 * action, and unknown types, including ACTION_MESSAGE's siblings not listed, return null.
	 */
	public static ActionView getViewByActionType(Context context,
			int actionType) {
		ActionView actionView = null;
		if (actionType == ActionType.ACTION_SOUND_OPTIC) {
			Action act = new SoundOpticAction();
			actionView = new SoundOpticActionView(context,
					(SoundOpticAction) act);
		} else if (actionType == ActionType.ACTION_ARM) {
			Action act = new ArmAction();
			actionView = new ArmActionView(context, (ArmAction) act);
		} else if (actionType ==ActionType.ACTION_CAM_PIC) {
			Action act = new CamPicAction();
			actionView = new CamPicActionView(context, (CamPicAction) act);
		} else if (actionType ==  ActionType.ACTION_DIMMABLE_LIGHT) {
			Action act = new DimmableLightAction();
			actionView = new DimmableLightActionView(context,
					(DimmableLightAction) act);
		} else if (actionType ==  ActionType.ACTION_MAINS_POWER) {
			Action act = new MainsPowerOutletAction();
			actionView = new MainsPowerOutletActionView(context,
					(MainsPowerOutletAction) act);
		} else if (actionType ==  ActionType.ACTION_PUMP) {
			Action act = new PumpAction();
			actionView = new PumpActionView(context,
					(PumpAction) act);
		} else if (actionType ==  ActionType.ACTION_MESSAGE) {
			Action act = new MessageAction();
			actionView = new MessageActionView(context,
					(MessageAction) act);
		} else if (actionType == ActionType.ACTION_BIND) {
			Action act = new BindAction();
			actionView = new BindActionView(context, (BindAction) act);
		}

		return actionView;
	}


	/**
	 * Classifies the object being edited by its first condition view: click becomes MODE, scheme
	 * becomes SCHEME, bind becomes BIND and every other condition becomes HVAC. An empty layout,
	 * or a first child that is not a ConditionView (the cast throws and is caught), leaves the
	 * MODE default.
	 */
	public static int getModeObjectType(LinearLayout llCondition) {
		int result = ModeObject.MODE;
		try {
			if (llCondition.getChildCount() > 0) {
				ConditionView view = (ConditionView) llCondition.getChildAt(0);
				if (view instanceof ModeConditionView) {
					result = ModeObject.MODE;
				} else if (view instanceof SchemeConditionView) {
					result = ModeObject.SCHEME;
				} else if (view instanceof BindConditionView) {
					result = ModeObject.BIND;
				} else {
					result = ModeObject.HVAC;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * Removes the stored record behind one condition through ModeLib; conditions of other kinds
	 * and null are ignored.
	 */
	public static void delModeObjectByCondition(Condition condition,
			boolean isDelListBase) {

		if (condition != null) {
			if (condition instanceof HVACCondition) {
				HVACCondition hvac = (HVACCondition) condition;
				String MID = hvac.getMain().getMID();
				// An HVAC main whose MID is "-1" has nothing stored, so no delete is issued.
				if (!MID.equals("-1")) {
					if (isDelListBase) {
						ModeLib.getModeLib().delHVAC(hvac, true);
					} else {
						// When not forced by isDelListBase, delHVAC gets false while more than one
						// main shares the MID and true only for the last remaining one.
						if (ModeLib.getModeLib().getHVACMianCountByMID(MID) > 1) {
							ModeLib.getModeLib().delHVAC(hvac, false);
						} else {
							ModeLib.getModeLib().delHVAC(hvac, true);
						}
					}
				}

			} else if (condition instanceof ModeCondition) {
				ModeCondition mode = (ModeCondition) condition;
				ModeLib.getModeLib().delMode(mode);
			} else if (condition instanceof SchemeCondition) {
				SchemeCondition scheme = (SchemeCondition) condition;
				ModeLib.getModeLib().delScheme(scheme);
			} else if (condition instanceof BindCondition) {
				BindCondition bind = (BindCondition) condition;
				ModeLib.getModeLib().delDeviceBind(bind);
			}
		}

	}


	/**
	 * Reads an identifier from the first condition only: the main's MID for HVAC, mode and scheme,
	 * or the bind source for a bind. Because the scheme and bind checks are separate ifs, a later
	 * match overwrites an earlier one. Any exception is swallowed and leaves the value reached so
	 * far, "" when the list is empty.
	 */
	public static String getMIDbyCondition(ArrayList<Condition> cons) {

		String mid = "";
		if (cons.size() > 0) {

			Condition condition = cons.get(0);

			try {
				if (condition instanceof HVACCondition) {
					mid = ((HVACCondition) condition).getMain().getMID();
				} else if (condition instanceof ModeCondition) {
					mid = ((ModeCondition) condition).getMain().getMID();
				}

				if (condition instanceof SchemeCondition) {
					mid = ((SchemeCondition) condition).getMain().getMID();
				}

				if (condition instanceof BindCondition) {
					mid = ((BindCondition) condition).getBind().getSource();
				}
			} catch (Exception e) {
			}

		}

		return mid;
	}


	/**
	 * Same shape as getMIDbyCondition but for one condition, reading the sub's dest (or the bind
	 * source); unlike that method, exceptions here are not caught.
	 */
	public static String getDestByCondition(Condition condition) {

		String dest = "";
		if (condition != null) {
			if (condition instanceof HVACCondition) {
				dest = ((HVACCondition) condition).getSub().getDest();
			} else if (condition instanceof ModeCondition) {
				dest = ((ModeCondition) condition).getSub().getDest();
			}

			if (condition instanceof SchemeCondition) {
				dest = ((SchemeCondition) condition).getSub().getDest();
			}

			if (condition instanceof BindCondition) {
				dest = ((BindCondition) condition).getBind().getSource();
			}
		}

		return dest;
	}


	/**
	 * Tells whether a condition type has at least one usable device. Time period, timer and click
	 * need none and always return true; otherwise a throwaway view is built only to call
	 * getDevice, and an unknown type (null view) or an empty list returns false.
	 */
	public static boolean hasConDevice(Context context, int type) {

		boolean flag = true;
		if (type == ConditionType.CONDITION_TIME_PERIOD
				|| type == ConditionType.CONDITION_TIMER
				|| type ==  ConditionType.CONDITION_CLICK) {

			flag = true;
		} else {
			ConditionView conditionView = getViewByConditionType(context, type);
			if (conditionView != null
					&& conditionView.getDevice().size() > 0) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}


	/**
	 * Action counterpart: message actions always pass, and other types need a non-null view whose
	 * getDevice list is not empty.
	 */
	public static boolean hasActionDevice(Context context, int type) {

		boolean flag = true;
		if (type == ActionType.ACTION_MESSAGE) {
			flag = true;
		} else {
			ActionView actionView = getViewByActionType(context, type);
			if (actionView != null && actionView.getDevice().size() > 0) {
				flag = true;
			} else {
				flag = false;
			}
		}

		return flag;
	}


	/**
	 * Writes the active flag into every scheme main, and into both the main clause and main of
	 * every HVAC condition; mode and bind conditions are left unchanged.
	 */
	public static void setModeActive(ArrayList<Condition> cons, String active) {

		for (Condition condition : cons) {

			if (condition instanceof SchemeCondition) {
				((SchemeCondition) condition).getMain().setbActive(active);
			} else if (condition instanceof HVACCondition) {
				((HVACCondition) condition).getMainClause().setbActive(active);
				((HVACCondition) condition).getMain().setbActive(active);
			}
		}
	}


	/**
	 * Deletes every condition's stored record with isDelListBase true, so shared HVAC mains are
	 * removed outright rather than counted first.
	 */
	public static void setModeDelete(ModeObject object) {

		ArrayList<Condition> cons = object.getCondition();

		if (cons.size() > 0) {

			for (Condition condition : cons) {
				delModeObjectByCondition(condition, true);
			}
		} else {
			return;
		}

	}


	/**
	 * Runs on a new thread and answers through the handler, so the handler's thread processes the
	 * result.
	 */
	public static void getModeObjectData(final Handler handler) {

		Thread thread = new Thread() {
			@Override
			public void run() {
				NddData ndd;
				// For NetType 2 only API.GetModeFile is called and no message is sent to the
				// handler.
				if (HttpImpl.NetType == 2) {
					API.GetModeFile();
				} else {

					ndd = API.getNdd();
					// msg.what is 2 with the unpacked String[] in obj, 5 when the archive could
					// not be unpacked, and 3 when no data came back.
					Message msg = handler.obtainMessage();
					if (ndd != null) {
						String str[] = Tools.unTarNddFile(ndd.getData());
						if (str != null) {
							msg.obj = str;
							msg.what = 2;
						} else {

							msg.what = 5;
						}
					} else {

						msg.what = 3;
					}
					handler.sendMessage(msg);
				}
			}
		};
		thread.start();
	}


	/**
	 * Persists the edited object by deleting each condition's old record and adding it again with
	 * the current actions. Every condition is cast to the class matching type, so a mismatched
	 * list throws; any exception is printed and reported as false instead of propagating.
	 */
	public static boolean saveModeObject(int type, String clause, ArrayList<Condition> cons, ArrayList<Action> actions) {

		try {
			if (type == ModeObject.HVAC) {
				// A single HVAC condition is always stored with the OR clause, whatever clause was
				// passed in.
				if (cons.size() == 1) {
					clause = ModeEditUtils.CLAUSE_OR;
				}

				ArrayList<HVACCondition> hvacCons = new ArrayList<HVACCondition>();
				for (int i = 0; i < cons.size(); i++) {
					HVACCondition hvac = (HVACCondition) cons.get(i);

					// Each old HVAC record is deleted before its fields are rewritten; then
					// condition2 receives the 1-based position, e.g. "1", "2", "3" for three
					// conditions, and conditionType is "1" for time-period conditions and "0"
					// otherwise.
					ModeLib.getModeLib().delHVAC(hvac, true);
					hvac.getMain().setClause(clause);
					hvac.getMain().setCondition2((i + 1) + "");

					if (hvac instanceof TimePeriodCondition) {
						hvac.getMain().setConditionType("1");
					} else {
						hvac.getMain().setConditionType("0");
					}
					hvacCons.add(hvac);
					Log.d("modeeditor", "HVAC Attr" + hvac.getMain().getAttr());
					Log.d("modeeditor", "HVAC Act" + hvac.getSub().getAct());
				}

				// All HVAC conditions are added in one call together with the actions, unlike the
				// other types, which add each condition separately.
				ModeLib.getModeLib().addHVAC(hvacCons, actions);
			} else if (type == ModeObject.MODE) {
				for (Condition con : cons) {
					ModeCondition mode = (ModeCondition) con;
					ModeLib.getModeLib().delMode(mode);
					ModeLib.getModeLib().addMode(mode, actions);
				}
			} else if (type == ModeObject.SCHEME) {
				for (Condition con : cons) {
					SchemeCondition scheme = (SchemeCondition) con;
					ModeLib.getModeLib().delScheme(scheme);
					ModeLib.getModeLib().addScheme(scheme, actions);
				}
			} else if (type == ModeObject.BIND) {
				for (Condition con : cons) {
					BindCondition bind = (BindCondition) con;
					ModeLib.getModeLib().delDeviceBind(bind);
					ModeLib.getModeLib().addDeviceBind(bind, actions);

					// Remember whether the bind source is a Z831R or ZB02C model
					Device sourceDev = ModeLib.getModeLib().getDevicesBySubID(bind.getBind().getSource());
					if(sourceDev!=null && sourceDev.getSolidModelID()!=null){


		                    if(sourceDev.getSolidModelID().startsWith("Z831R-10000") || sourceDev.getSolidModelID().startsWith("Z831R-20000") || sourceDev.getSolidModelID().startsWith("Z831R-30000")){
		                        isBindZ831RT= true;
		                        // continue only ends this iteration; the next bind in the list is
		                        // still saved and checked.
		                        continue;
		                    }

		                    if(sourceDev.getSolidModelID().startsWith("ZB02C-10000") || sourceDev.getSolidModelID().startsWith("ZB02C-20000") || sourceDev.getSolidModelID().startsWith("ZB02C-30000")){
		                        isBindZB02C= true;
		                        continue;
		                    }
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Picks the editor drawable for a condition instance; unmatched types fall back to the
	 * mains-power image.
	 */
	public static int getImageByCondition(Condition condition) {

		int rid;
		if (condition instanceof ModeCondition) {
			rid = R.drawable.modeeditor_click;
		} else if (condition instanceof ArmCondition) {
			rid = R.drawable.modeeditor_arm;
		} else if (condition instanceof BindCondition) {
			rid = R.drawable.modeeditor_bind;
		} else if (condition instanceof DimmableLightCondition) {
			rid = R.drawable.modeeditor_dimmable;
		} else if (condition instanceof DoorSensorCondition) {
			rid = R.drawable.modeeditor_doorsensor;
		} else if (condition instanceof HumidityCondition) {
			rid = R.drawable.modeeditor_humidity;
		} else if (condition instanceof IlluminationCondition) {
			rid = R.drawable.modeeditor_illumination;
		} else if (condition instanceof InfraCondition) {
			rid = R.drawable.modeeditor_infra;
		} else if (condition instanceof MainsPowerOutletCondition) {
			rid = R.drawable.modeeditor_mains_power;
		} else if (condition instanceof SchemeCondition) {
			rid = R.drawable.modeeditor_scheme;
		} else if (condition instanceof ShockCondition) {
			rid = R.drawable.modeeditor_shock;
		} else if (condition instanceof TimePeriodCondition) {
			rid = R.drawable.modeeditor_timeperiod;
		} else if (condition instanceof TemCondition) {
			rid = R.drawable.modeeditor_tem;
		} else if (condition instanceof TouchToneCondition) {
			rid = R.drawable.modeeditor_touch_tone;
		} else {
			rid = R.drawable.modeeditor_mains_power;
		}
		return rid;
	}


	/**
	 * Maps a palette type constant to its drawable, returning -1 for -1 and the dimmable image for
	 * anything unmatched. Condition constants are tested before action constants, so an action
	 * constant equal in value to a condition constant gets the condition's image.
	 */
	public static int getImageResource(int deviceType) {

		int rid = -1;
		if (deviceType != -1) {

			if (deviceType == ConditionType.CONDITION_ARM) {
				rid = R.drawable.modeeditor_arm;
			} else if (deviceType == ConditionType.CONDITION_CLICK) {
				rid = R.drawable.modeeditor_click;
			} else if (deviceType == ConditionType.CONDITION_DIMMABLE_LIGHT) {
				rid = R.drawable.modeeditor_dimmable;
			} else if (deviceType == ConditionType.CONDITION_DOOR_SENSOR_OPEN) {
				rid = R.drawable.modeeditor_doorsensor;
			} else if (deviceType == ConditionType.CONDITION_HUMIDITY) {
				rid = R.drawable.modeeditor_humidity;
			} else if (deviceType == ConditionType.CONDITION_ILLUMINATION) {
				rid = R.drawable.modeeditor_illumination;
			} else if (deviceType == ConditionType.CONDITION_INFRA) {
				rid = R.drawable.modeeditor_infra;
			} else if (deviceType == ConditionType.CONDITION_MAINS_POWER) {
				rid = R.drawable.modeeditor_mains_power;
			} else if (deviceType == ConditionType.CONDITION_SHOCK) {
				rid = R.drawable.modeeditor_shock;
			} else if (deviceType == ConditionType.CONDITION_TEM) {
				rid = R.drawable.modeeditor_tem;
			} else if (deviceType == ConditionType.CONDITION_TIMER) {
				rid = R.drawable.modeeditor_scheme;
			} else if (deviceType == ConditionType.CONDITION_BIND) {
				rid = R.drawable.modeeditor_bind;
			} else if (deviceType == ConditionType.CONDITION_TIME_PERIOD) {
				rid = R.drawable.modeeditor_timeperiod;
			} else if (deviceType == ConditionType.CONDITION_TOUCH_TONE) {
				rid = R.drawable.modeeditor_touch_tone;
			} else if (deviceType == ConditionType.CONDITION_CLAUSE_AND) {
				rid = R.drawable.modeeditor_and;
			} else if (deviceType == ConditionType.CONDITION_CLAUSE_OR) {
				rid = R.drawable.modeeditor_or;
			} else if (deviceType ==  ActionType.ACTION_ARM) {
				rid = R.drawable.modeeditor_arm;
			} else if (deviceType == ActionType.ACTION_CAM_PIC) {
				rid = R.drawable.modeeditor_cam_pic;
			} else if (deviceType == ActionType.ACTION_DIMMABLE_LIGHT) {
				rid = R.drawable.modeeditor_dimmable;
			} else if (deviceType == ActionType.ACTION_MAINS_POWER) {
				rid = R.drawable.modeeditor_mains_power;
			} else if (deviceType ==  ActionType.ACTION_PUMP) {
				rid = R.drawable.modeeditor_pump;
			} else if (deviceType ==  ActionType.ACTION_MESSAGE) {
				rid = R.drawable.modeeditor_message;
			} else if (deviceType == ActionType.ACTION_SOUND_OPTIC) {
				rid = R.drawable.modeeditor_sound;
			} else if (deviceType ==  ActionType.ACTION_BIND) {
				rid = R.drawable.modeeditor_bind;
			} else if (deviceType ==  ConditionType.CONDITION_TOUCH_TONE) {
				rid = R.drawable.modeeditor_bind;
			} else {
				rid = R.drawable.modeeditor_dimmable;
			}
		}
		return rid;
	}


	/**
	 * Gray variant of getImageResource with the same ordering and fallbacks; the AND clause uses
	 * its down image here.
	 */
	public static int getImageGrayResource(int deviceType) {

		int rid = -1;
		if (deviceType != -1) {

			if (deviceType == ConditionType.CONDITION_ARM) {
				rid = R.drawable.modeeditor_arm_gray;
			} else if (deviceType ==  ConditionType.CONDITION_CLICK) {
				rid = R.drawable.modeeditor_click_gray;
			} else if (deviceType ==  ConditionType.CONDITION_DIMMABLE_LIGHT) {
				rid = R.drawable.modeeditor_dimmable_gray;
			} else if (deviceType ==  ConditionType.CONDITION_DOOR_SENSOR_OPEN) {
				rid = R.drawable.modeeditor_doorsensor_gray;
			} else if (deviceType ==  ConditionType.CONDITION_HUMIDITY) {
				rid = R.drawable.modeeditor_humidity_gray;
			} else if (deviceType ==  ConditionType.CONDITION_ILLUMINATION) {
				rid = R.drawable.modeeditor_illumination_gray;
			} else if (deviceType ==  ConditionType.CONDITION_INFRA) {
				rid = R.drawable.modeeditor_infra_gray;
			} else if (deviceType ==  ConditionType.CONDITION_MAINS_POWER) {
				rid = R.drawable.modeeditor_mains_power_gray;
			} else if (deviceType ==  ConditionType.CONDITION_SHOCK) {
				rid = R.drawable.modeeditor_shock_gray;
			} else if (deviceType ==  ConditionType.CONDITION_TEM) {
				rid = R.drawable.modeeditor_tem_gray;
			} else if (deviceType ==  ConditionType.CONDITION_TIMER) {
				rid = R.drawable.modeeditor_scheme_gray;
			} else if (deviceType ==  ConditionType.CONDITION_BIND) {
				rid = R.drawable.modeeditor_bind_gray;
			} else if (deviceType ==  ConditionType.CONDITION_TIME_PERIOD) {
				rid = R.drawable.modeeditor_timeperiod_gray;
			} else if (deviceType ==  ConditionType.CONDITION_CLAUSE_AND) {
				rid = R.drawable.modeeditor_and_down;
			} else if (deviceType ==  ConditionType.CONDITION_CLAUSE_OR) {
				rid = R.drawable.modeeditor_or_gray;
			} else if (deviceType ==  ConditionType.CONDITION_TOUCH_TONE) {
				rid = R.drawable.modeeditor_touch_tone_gray;
			} else if (deviceType ==  ActionType.ACTION_ARM) {
				rid = R.drawable.modeeditor_arm_gray;
			} else if (deviceType ==  ActionType.ACTION_CAM_PIC) {
				rid = R.drawable.modeeditor_cam_pic_gray;
			} else if (deviceType ==  ActionType.ACTION_DIMMABLE_LIGHT) {
				rid = R.drawable.modeeditor_dimmable_gray;
			} else if (deviceType ==  ActionType.ACTION_MAINS_POWER) {
				rid = R.drawable.modeeditor_mains_power_gray;
			} else if (deviceType ==  ActionType.ACTION_PUMP) {
				rid = R.drawable.modeeditor_pump_gray;
			} else if (deviceType ==  ActionType.ACTION_MESSAGE) {
				rid = R.drawable.modeeditor_message_gray;
			} else if (deviceType ==  ActionType.ACTION_SOUND_OPTIC) {
				rid = R.drawable.modeeditor_sound_gray;
			} else if (deviceType ==  ActionType.ACTION_BIND) {
				rid = R.drawable.modeeditor_bind_gray;
			} else {
				rid = R.drawable.modeeditor_dimmable_gray;
			}
		}
		return rid;
	}


	/**
	 * Selects the clause badge by country code: "CN" or "TW" get one pair, every other country the
	 * _en pair. Any clause other than CLAUSE_OR shows AND, and clause must not be null.
	 */
	public static int getClauseBg(String clause) {

		int rid;
		String language = Utils.getCountry();
		if (language.equals("CN") || language.equals("TW")) {
			if (clause.equals(ModeEditUtils.CLAUSE_OR)) {

				rid = R.drawable.modeeditor_drag_or;
			} else {

				rid = R.drawable.modeeditor_drag_and;
			}

		} else {
			if (clause.equals(ModeEditUtils.CLAUSE_OR)) {

				rid = R.drawable.modeeditor_drag_or_en;
			} else {

				rid = R.drawable.modeeditor_drag_and_en;
			}
		}
		return rid;
	}


	/**
	 * Returns the localized label for a palette type, testing condition constants before action
	 * constants; -1 or an unmatched type gives "".
	 */
	public static String getDevTypeName(Context context, int deviceType) {

		String rid = "";
		if (deviceType != -1) {

			Resources resource = context.getResources();
			if (deviceType == ConditionType.CONDITION_ARM) {
				rid = resource.getString(R.string.mode_editor_ias_cie)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_CLICK) {
				rid = resource.getString(R.string.mode_editor_click).toString();
			} else if (deviceType == ConditionType.CONDITION_DIMMABLE_LIGHT) {
				rid = resource.getString(R.string.mode_editor_dimmable_light)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_DOOR_SENSOR_OPEN) {
				rid = resource.getString(R.string.mode_editor_doorsensor)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_HUMIDITY) {
				rid = resource.getString(R.string.mode_editor_humidity)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_ILLUMINATION) {
				rid = resource.getString(R.string.mode_editor_illumination)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_INFRA) {
				rid = resource.getString(R.string.mode_editor_infra).toString();
			} else if (deviceType == ConditionType.CONDITION_MAINS_POWER) {
				rid = resource.getString(R.string.doorlock_tab_open).toString();
			} else if (deviceType == ConditionType.CONDITION_SHOCK) {
				rid = resource.getString(R.string.mode_editor_shock).toString();
			} else if (deviceType ==  ConditionType.CONDITION_TEM) {
				rid = resource.getString(R.string.mode_editor_tem).toString();
			} else if (deviceType == ConditionType.CONDITION_TIMER) {
				rid = resource.getString(R.string.mode_editor_scheme)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_BIND) {
				rid = resource.getString(R.string.mode_editor_bind).toString();
			} else if (deviceType == ConditionType.CONDITION_TIME_PERIOD) {
				rid = resource.getString(R.string.mode_editor_time_period)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_CLAUSE_AND) {
				rid = resource
						.getString(R.string.mode_editor_condition_and)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_CLAUSE_OR) {
				rid = resource.getString(R.string.mode_editor_condition_or)
						.toString();
			} else if (deviceType == ConditionType.CONDITION_TOUCH_TONE) {
				rid = resource.getString(R.string.mode_editor_touch_tone)
						.toString();
			} else if (deviceType == ActionType.ACTION_ARM) {
				rid = resource.getString(R.string.mode_editor_ias_cie)
						.toString();
			} else if (deviceType == ActionType.ACTION_CAM_PIC) {
				rid = resource.getString(R.string.mode_editor_cam_pic)
						.toString();
			} else if (deviceType == ActionType.ACTION_DIMMABLE_LIGHT) {
				rid = resource.getString(R.string.mode_editor_dimmable_light)
						.toString();
			} else if (deviceType == ActionType.ACTION_MAINS_POWER) {
				rid = resource.getString(R.string.doorlock_tab_open).toString();
			} else if (deviceType == ActionType.ACTION_PUMP) {
				rid = resource.getString(R.string.mode_editor_pump).toString();
			} else if (deviceType ==  ActionType.ACTION_MESSAGE) {
				rid = resource.getString(R.string.mode_editor_message)
						.toString();
			} else if (deviceType == ActionType.ACTION_SOUND_OPTIC) {
				rid = resource.getString(R.string.mode_editor_sound_optic)
						.toString();
			} else if (deviceType == ActionType.ACTION_BIND) {
				rid = resource.getString(R.string.mode_editor_condition_bind)
						.toString();
			}
		}
		return rid;

	}


	/**
	 * Copies the clause into every HVAC main, but only when there are at least two conditions; a
	 * single or empty list is left alone.
	 */
	public static void setClause(ArrayList<Condition> cons, String clause) {

		if (cons.size() > 0) {

			if (cons.size() <= 1) {
				return;
			}

			for (Condition con : cons) {

				if (con instanceof HVACCondition) {
					HVACCondition hvac = (HVACCondition) con;
					hvac.getMain().setClause(clause);
				}
			}
		}

	}


	/**
	 * True only when the entire string is one or more ASCII letters, digits or characters from
	 * U+4E00 to U+9FA5, so an empty string or one with a space fails.
	 */
	public static boolean isStringFilter(String str) {

		Pattern p = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]+");
		Matcher m = p.matcher(str);
		return m.matches();
	}


	/**
	 * Same check with a wider set that adds ASCII punctuation, full-width punctuation and the
	 * space character; matches() still requires the whole string to consist of those characters
	 * and be non-empty.
	 */
	public static boolean isMsgStringFilter(String str)
			throws PatternSyntaxException {

		String regEx = "[a-zA-Z0-9\u4E00-\u9FA5`~!@#$%^&*()+=|{}':;',.?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]+";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.matches();
	}


	/**
	 * Same pattern as isStringFilter, but as an instance method it needs a ModeEditUtils object to
	 * call.
	 */
	public boolean isHouseNameTrue(String houseName) {

		Pattern p = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]+");
		Matcher m = p.matcher(houseName);
		return m.matches();
	}


	/**
	 * Result cache written by ModeObjectContrast's background task and read in its onPostExecute;
	 * it shares its name with the method below, which Java keeps apart.
	 */
	private static boolean isMDeviceInfoEquals = true;


	// Compares the two device info snapshots part by part through their JSON form
	public static boolean isMDeviceInfoEquals() {

		// Missing either snapshot counts as equal. Otherwise hvac, scheme, mode and macro are
		// checked in that order, mains before subs, and the first mismatch returns false.
		MDeviceInfo info1 = ModeLib.getModeLib().mDeviceInfo;
		MDeviceInfo info2 = ModeLib.getModeLib().mDeviceInfo1;
		if (info1 == null || info2 == null) {
			return true;
		} else {
			try {

				int hvacMain1, hvacMain2, hvacSub1, hvacSub2, shemeMain1, shemeMain2, shemeSub1, shemeSub2, modeMain1, modeMain2, modeSub1, modeSub2;
				hvacMain1 = info1.getHvac().getMains().size();
				hvacMain2 = info2.getHvac().getMains().size();
				// List sizes must match; then each item of the first list, serialized on its own,
				// must appear as a substring of the second list's JSON. Order is ignored and
				// duplicates are not paired: [A, A] against [A, B] passes because A is found both
				// times.
				if (hvacMain1 == hvacMain2) {
					String strHvacMain = Utils.toJson(info2.getHvac().getMains());
					for (int i = 0; i < hvacMain1; i++) {
						String str = Utils.toJson(info1.getHvac().getMains().get(i));
						if (!strHvacMain.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strHvacMain);
							return false;
						}
					}
				} else {
					return false;
				}

				hvacSub1 = info1.getHvac().getSubs().size();
				hvacSub2 = info2.getHvac().getSubs().size();

				if (hvacSub1 != hvacSub2) {
					return false;
				} else {
					String strHvacSub = Utils.toJson(info2.getHvac().getSubs());
					for (int i = 0; i < hvacSub1; i++) {

						String str = Utils.toJson(info1.getHvac().getSubs().get(i));
						if (!strHvacSub.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strHvacSub);
							return false;
						}
					}
				}

				shemeMain1 = info1.getScheme().getMains().size();
				shemeMain2 = info2.getScheme().getMains().size();

				if (shemeMain1 != shemeMain2) {
					return false;
				} else {
					String strShemeMain = Utils.toJson(info2.getScheme().getMains());
					for (int i = 0; i < shemeMain1; i++) {
						String str = Utils.toJson(info1.getScheme().getMains().get(i));
						if (!strShemeMain.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strShemeMain);
							return false;
						}
					}
				}

				shemeSub1 = info1.getScheme().getSubs().size();
				shemeSub2 = info2.getScheme().getSubs().size();

				if (shemeSub1 != shemeSub2) {
					return false;
				} else {
					String strShemeSub = Utils.toJson(info2.getScheme().getSubs());
					for (int i = 0; i < shemeSub1; i++) {
						String str = Utils.toJson(info1.getScheme().getSubs().get(i));
						if (!strShemeSub.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strShemeSub);
							return false;
						}
					}
				}

				modeMain1 = info1.getMode().getMains().size();
				modeMain2 = info2.getMode().getMains().size();
				if (modeMain1 != modeMain2) {
					return false;
				} else {
					String strModeMain = Utils.toJson(info2.getMode().getMains());
					for (int i = 0; i < modeMain1; i++) {
						String str = Utils.toJson(info1.getMode().getMains().get(i));
						if (!strModeMain.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strModeMain);
							return false;
						}
					}
				}

				modeSub1 = info1.getMode().getSubs().size();
				modeSub2 = info2.getMode().getSubs().size();

				if (modeSub1 != modeSub2) {
					return false;
				} else {
					String strModeSub = Utils.toJson(info2.getMode().getSubs());
					for (int i = 0; i < modeSub1; i++) {
						String str = Utils.toJson(info1.getMode().getSubs().get(i));
						if (!strModeSub.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strModeSub);
							return false;
						}
					}
				}

				modeMain1 = info1.getMacro().getMains().size();
				modeMain2 = info2.getMacro().getMains().size();
				if (modeMain1 != modeMain2) {
					return false;
				} else {
					String strMacroMain = Utils.toJson(info2.getMacro().getMains());
					for (int i = 0; i < modeMain1; i++) {
						String str = Utils.toJson(info1.getMacro().getMains().get(i));
						if (!strMacroMain.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strMacroMain);
							return false;
						}
					}
				}

				modeSub1 = info1.getMacro().getSubs().size();
				modeSub2 = info2.getMacro().getSubs().size();

				if (modeSub1 != modeSub2) {
					return false;
				} else {
					String strMacroSub = Utils.toJson(info2.getMacro().getSubs());
					for (int i = 0; i < modeSub1; i++) {
						String str = Utils.toJson(info1.getMacro().getSubs().get(i));
						if (!strMacroSub.contains(str)) {
							Log.d("modeeditor", str);
							Log.d("modeeditor", strMacroSub);
							return false;
						}
					}
				}

				// Reached only when all eight list pairs pass; any exception along the way, such
				// as a null section, falls through to false.
				return true;
			} catch (Exception e) {

			}

			return false;
		}
	}


	/**
	 * Returns the device name of the first duplicate found, or "" if there is none. Actions are
	 * checked first: two actions with the same dest, e.g. dests A, B, A, return A's name when the
	 * outer loop is at the first A. Conditions are then compared by device, cluster ID and
	 * attribute ID.
	 */
	public static String isRepeatTip(ArrayList<Condition> cons,
			ArrayList<Action> actions) {

		String deviceName = "";
		for (Action action : actions) {

			// Every action must be a MacroAction and, further down, every condition an
			// HVACCondition, or the cast throws.
			MacroAction maAction = (MacroAction) action;
			String act = maAction.getSub().getAct();
			String dest = maAction.getSub().getDest();
			// PushMessage actions are skipped as the item being checked but are still counted by
			// the inner loop when their dest matches.
			if(act.equals("PushMessage")){

				continue;
			}

			int num = 0;
			// The inner loop also visits the action itself, so the count reaches 1 for it alone
			// and only a second match passes num > 1.
			for (Action action1 : actions) {

				MacroAction macro = (MacroAction) action1;
				MacroSub sub = macro.getSub();
				if (sub.getDest().equals(dest)) {
					num++;
					if (num > 1) {

						deviceName = ModeLib.getModeLib().getDevNameBySubID(
								dest);
						return deviceName;
					}
				}
			}
		}

		// Duplicate conditions are looked for only when there are at least two of them.
		if (cons.size() > 1) {
			for (Condition con : cons) {

				HVACCondition hvac = (HVACCondition) con;
				String device = hvac.getMain().getDevice();
				String clusterID = hvac.getMain().getClusterID();
				String attrID = hvac.getMain().getAttrID();

				int num = 0;
				for (Condition con2 : cons) {

					HVACCondition hvac2 = (HVACCondition) con2;
					HVACMain main = hvac2.getMain();
					if (main.getDevice().equals(device)
							&& main.getAttrID().equals(attrID)
							&& main.getClusterID().equals(clusterID)) {
						num++;
						if (num > 1) {

							deviceName = ModeLib.getModeLib().getDevNameBySubID(
									device);
							return deviceName;
						}
					}
				}
			}
		}
		return deviceName;
	}



	/**
	 * Runs isMDeviceInfoEquals in an AsyncTask background call and flips the result into
	 * isMDeviceInfoChange in onPostExecute on the UI thread. The flag keeps its previous value
	 * until the task completes, so reading it right after this call may see stale data.
	 */
	public static void ModeObjectContrast() {
		new AsyncTask () {

			@Override
			protected Object doInBackground(Object... params) {

				isMDeviceInfoEquals = isMDeviceInfoEquals();
				return null;

			}

			@Override
			protected void onPostExecute(Object result) {
				isMDeviceInfoChange = !isMDeviceInfoEquals;
			}
		}.execute("");
	}


	/**
	 * MODE objects are new when their condition MID is "-1"; SCHEME and HVAC objects only when the
	 * name is empty and the MID is empty or "-1". Any other type, such as BIND, is never reported
	 * as new.
	 */
	public static boolean isModeObjectNewAdd(ModeObject modeObject) {

		boolean isNewAdd = false;
		if (modeObject.getType() == ModeObject.MODE) {
			if (modeObject.getConditionMID().equals("-1")) {

				isNewAdd = true;
			}
		} else if (modeObject.getType() == ModeObject.SCHEME || modeObject.getType() == ModeObject.HVAC) {
			if(TextUtils.isEmpty(modeObject.getName()) && (TextUtils.isEmpty(modeObject.getConditionMID()) || modeObject.getConditionMID().equals("-1"))){

				isNewAdd = true;
			}
		}

		return isNewAdd;
	}
}

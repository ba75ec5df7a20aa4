/*
 * Keeps one parsed network description (NDeviceInfo) and one parsed mode configuration
 * (MDeviceInfo) behind a shared static instance, and edits the mode configuration in place.
 * Loading from strings or files parses both, then tags each device with a solid model ID found in
 * SolidModelIDUtils. getModeObjects turns mode, HVAC and scheme rows and the macro rows they reach
 * through an "ApplyMacro" sub into ModeObject condition and action groups; the add and del methods
 * write such groups back into the same lists or remove them. New IDs come from the getNext
 * methods, which scan the current lists, so most methods need a prior load because they
 * dereference mDeviceInfo without a null check. The edited data can be packed with the network XML
 * into a tar byte array, uploaded, downloaded from the cloud resource endpoint, or shown as XML in
 * a dialog.
 */
package com.calvato.modelib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.calvato.modelib.model.EndPointID;
import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.DeviceBind;
import com.calvato.modelib.model.mode.HVACMain;
import com.calvato.modelib.model.mode.HVACMainClause;
import com.calvato.modelib.model.mode.HVACSub;
import com.calvato.modelib.model.mode.IASMain;
import com.calvato.modelib.model.mode.IASSub;
import com.calvato.modelib.model.mode.MDeviceInfo;
import com.calvato.modelib.model.mode.MacroMain;
import com.calvato.modelib.model.mode.MacroSub;
import com.calvato.modelib.model.mode.ModeMain;
import com.calvato.modelib.model.mode.ModeSub;
import com.calvato.modelib.model.mode.SchemeMain;
import com.calvato.modelib.model.mode.SchemeSub;
import com.calvato.modelib.model.node.NDeviceInfo;
import com.calvato.modelib.model.node.Node;
import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.ArmAction;
import com.calvato.modelib.model.ui.ArmCondition;
import com.calvato.modelib.model.ui.BindAction;
import com.calvato.modelib.model.ui.BindCondition;
import com.calvato.modelib.model.ui.CamPicAction;
import com.calvato.modelib.model.ui.CamVideoAction;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.DimmableLightAction;
import com.calvato.modelib.model.ui.DimmableLightCondition;
import com.calvato.modelib.model.ui.DoorSensorCondition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.HumidityCondition;
import com.calvato.modelib.model.ui.IASCondition;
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
import com.calvato.modelib.utils.ModeEditorResourceUtils;
import com.calvato.modelib.utils.SolidModelIDUtils;
import com.calvato.modelib.utils.Tools;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Singleton-style holder; every editing method works on the lists inside mDeviceInfo by reference,
 * so changes are visible to anyone holding those lists.
 */
public class ModeLib {

	/**
	 * Network description parsed from the ndd data; read by tarNddFile and getIEEEByMID.
	 */
	private NDeviceInfo nDeviceInfo;
	/**
	 * Mode configuration edited by the add, del and getNext methods; replaced on each load and by
	 * reToXml when it is passed another info object.
	 */
	public MDeviceInfo mDeviceInfo;
	/**
	 * Independent copy of mDeviceInfo made by reToXml when that method is passed mDeviceInfo
	 * itself.
	 */
	public MDeviceInfo mDeviceInfo1;
	/**
	 * Created eagerly at class load; getNddFile reaches downloadNddFile through it.
	 */
	public static ModeLib lib = new ModeLib();
    /**
     * Raw mode XML from the last loadFromXmlString call, shown as loaded by ShowLoadXmlData,
     * unaffected by later edits.
     */
    private String modeData;

	/**
	 * get the shared instance
	 * @return ModeLib
	 */
	public static ModeLib getModeLib() {
		return lib;
	}

	/**
	 * mdeviceInfo reToXml
	 * @param mDeviceInfo
	 */
	public void reToXml(MDeviceInfo mDeviceInfo) {
		// Serialises and parses again to get a new object graph with the same content: passing the
		// primary info fills mDeviceInfo1 with a copy, passing any other object replaces
		// mDeviceInfo with a copy of it.
		String modeData = mDeviceInfo.toXml();
		if (mDeviceInfo == this.mDeviceInfo) {
			this.mDeviceInfo1 = new MDeviceInfo();
			this.mDeviceInfo1.parse(modeData);
		} else {
			this.mDeviceInfo = new MDeviceInfo();
			this.mDeviceInfo.parse(modeData);
		}
	}

	/**
	 * to load data
	 * @param nddData
	 * @param modeData
	 * @return
	 */
	public boolean loadFromXmlString(String nddData, String modeData) {
		// Both strings are parsed even when empty; only the mode parse result is returned.
		this.nDeviceInfo = new NDeviceInfo();
		this.nDeviceInfo.parse(nddData);
		this.mDeviceInfo = new MDeviceInfo();
		boolean flag = mDeviceInfo.parse(modeData);
        // mDeviceInfo must already hold the parsed devices here, because setSolidModelID walks
        // them next.
        this.modeData = modeData;
        setSolidModelID();
		return flag;
	}

    /**
     * 区分同名设备
     */
    public void setSolidModelID() {
        // Collects the String arrays in every declared field of SolidModelIDUtils into one list of
        // known solid IDs; for a static field the object given to get is ignored. Any failure,
        // such as a field that is not a String array, jumps to the catch and leaves every device
        // untagged.
        try {
            ArrayList<String> solidIds = new ArrayList<String>();
            Field[] fields = SolidModelIDUtils.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                String[] values = (String[]) field.get(field.getName());
                solidIds.addAll(Arrays.asList(values));
            }
            for (Device device : mDeviceInfo.getDevices()) {
                String deviceCode = device.getDeviceId();
                String modelId = device.getModelID();
                String MID = device.getMID();
                String ep = device.getEP();
                String des = device.getDescription();
                // Built from the untouched model ID, MID and EP before EP is shortened below.
                device.setDeviceUniqueId(modelId + MID + ep);
                // EP keeps only its second character and "A" becomes "1", e.g. "0A" gives "1" and
                // "02" gives "2"; an EP shorter than two characters throws and ends tagging for
                // this and all later devices.
                if (!TextUtils.isEmpty(ep)) {
                    ep = ep.substring(1, 2);
                    if (ep.equals("A")) {
                        ep = "1";
                    }
                }
                // Tries the full model ID and then ever shorter prefixes, one trailing character
                // less per step and never empty, and stops at the first candidate in the known
                // list. Example with model "AB12", EP "1", device ID "0101": "AB12-10101", then
                // "AB1-10101", "AB-10101", "A-10101".
                for (int i = 0; i < modelId.length(); i++) {
                    String solidModelID = modelId;
                    String solidID = modelId.substring(0, modelId.length() - i) + "-" + ep + deviceCode;
                    solidModelID = modelId.substring(0, modelId.length() - i);
                    // This rename is written to the device at once, even when no candidate later
                    // matches.
                    if (solidModelID.equals("IPC_WSC1")) {
                        solidModelID = "IPC_WFC1";
                        device.setModelID(solidModelID);
                    }
                    // Since && binds tighter than ||, the device ID check applies only to Z207;
                    // for these the candidate is the prefix followed by the device ID, with no
                    // dash or EP.
                    if (solidModelID.equals("Z207") && deviceCode.equals("0007")
                            || (solidModelID.equals("IPC_WFC1"))) {
                        solidID = solidModelID + deviceCode;
                    }
                    // On a match the device gets the trimmed prefix as model ID; with no match the
                    // model and solid IDs stay as parsed, apart from the rename above.
                    if (solidIds.contains(solidID)) {
                        device.setModelID(solidModelID);
                        device.setSolidModelID(solidID);
                        break;
                    }
                }
                // An empty description is filled by looking up the model ID as it was before any
                // trimming.
                if (TextUtils.isEmpty(des)) {
                    des = ModeEditorResourceUtils.getDesByModelID(modelId);
                    device.setDescription(des);
                }
            }
        } catch (Exception e) {
            // Devices handled before the exception keep their new values; the remaining ones are
            // not processed.
            e.printStackTrace();
        }
    }
	/**
	 * to load Xml file
	 * @param nddPath
	 * @param modePath
	 * @return
	 */
	public boolean loadFromXmlFile(String nddPath, String modePath) {
		// Lines are appended without separators, so each file becomes a single string; a missing
		// file leaves its buffer empty and parsing still runs on "".
		StringBuffer nddData = new StringBuffer();
		StringBuffer modeData = new StringBuffer();
		BufferedReader reader = null;
		File nddfield = new File(nddPath);
		if (nddfield.exists()) {
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(nddfield), "UTF-8"));
				String data = reader.readLine();
			
				while (data != null) {
					nddData.append(data);
					data = reader.readLine();
				}
				reader.close();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		File modeFile = new File(modePath);
		if (modeFile.exists()) {
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(modeFile), "UTF-8"));
				String data = reader.readLine();
			
				while (data != null) {
					modeData.append(data);
					data = reader.readLine();
				}
				reader.close();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The parse result is dropped, so this method returns true whether or not parsing
		// succeeded.
		loadFromXmlString(nddData.toString(), modeData.toString());
		return true;
	}

	/**
	 * Process the display logic of the modeObject
	 * @param mDeviceInfo
	 * @return
	 */
	public ArrayList<ModeObject> getModeObjects(MDeviceInfo mDeviceInfo) {
		// Produces objects in a fixed order: one per mode main (type 1), one per HVAC main clause
		// (type 2), one per scheme main (type 4). Actions are MacroActions made from the macro
		// subs whose MID names the macro main an "ApplyMacro" sub points to through Dest. As side
		// effects, getMacroAction stores an ActlibID in each macro sub and HVAC mains get their
		// AttrlibId and a non-empty bAllmodeActive.
		ArrayList<ModeObject> objects = new ArrayList<ModeObject>();
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();

		ArrayList<ModeMain> modeMains = mDeviceInfo.getMode().getMains();
		ArrayList<ModeSub> modeSubs = mDeviceInfo.getMode().getSubs();
		for (ModeMain modeMain : modeMains) {
			ModeObject object = new ModeObject();
			// The object is added before its lists are filled; the lists are held by reference, so
			// the later adds still show up in it.
			object.setType(1);
			ArrayList<Action> actions = new ArrayList<Action>();
			object.setAction(actions);
			objects.add(object);

			ArrayList<Condition> conditions = new ArrayList<Condition>();
			ModeCondition condition = new ModeCondition();
			condition.setMain(modeMain);
			// The condition keeps the last matching "ApplyMacro" sub whose Dest names an existing
			// macro main, and every macro sub of that main becomes one action.
			for (ModeSub modeSub : modeSubs) {
				if (modeSub.getMID().equals(modeMain.getMID())
						&& modeSub.getAct().equals("ApplyMacro")) {
					for (MacroMain macroMain : macroMains) {
						if (macroMain.getMID().equals(modeSub.getDest())) {
							condition.setSub(modeSub);
							for (MacroSub macroSub : macroSubs) {
								if (macroSub.getMID().equals(macroMain.getMID())) {
									Action action = getMacroAction(macroMain,
											macroSub);
									actions.add(action);
								}
							}
						}
					}
				}
			}
			conditions.add(condition);
			object.setCondition(conditions);
		}

		ArrayList<HVACMainClause> hvac = mDeviceInfo.getHvac()
				.getMainClauses();
		ArrayList<HVACMain> hvacMains = mDeviceInfo.getHvac().getMains();
		ArrayList<HVACSub> hvacSubs = mDeviceInfo.getHvac().getSubs();
		// One condition per HVAC main sharing the clause MID, so a clause with two mains gives one
		// object holding two conditions.
		for (HVACMainClause hvacMainClause : hvac) {
			ModeObject object = new ModeObject();
			object.setType(2);
			ArrayList<Action> actions = new ArrayList<Action>();
			object.setAction(actions);
			objects.add(object);
			ArrayList<Condition> conditions = new ArrayList<Condition>();
			object.setCondition(conditions);

			for (HVACMain hvacMain : hvacMains) {
				if (hvacMain.getMID().equals(hvacMainClause.getMID())) {
					HVACCondition condition = new HVACCondition();
					String clusterID = hvacMain.getClusterID();
					String attrID = hvacMain.getAttrID();
					// An empty flag is stored back as "0" in the HVAC main itself, not only in the
					// view.
					if(hvacMain.getbAllmodeActive().equals("")){
						hvacMain.setbAllmodeActive("0");
					}
					String attrlibID = ModeEditorResourceUtils.getAttrLibID(
							clusterID, attrID);
					hvacMain.setAttrlibId(attrlibID);
					// The condition subclass is picked from cluster and attribute IDs: FE60 gives
					// ArmCondition for attribute F00A and ShockCondition otherwise, 0006 gives
					// MainsPowerOutletCondition for attribute 0000 and TouchToneCondition
					// otherwise. A null or unlisted cluster keeps the plain HVACCondition.
					if (clusterID != null){
						if(clusterID.equals("FE60")){
							if (attrID.equals("F00A")) {
								condition = new ArmCondition();
							}else {
								condition = new ShockCondition();
							}
							
						}else if (clusterID.equals("0513")) {
							condition = new TimePeriodCondition();
						} else if (clusterID.equals("0008")) {
							condition = new DimmableLightCondition();
						} else if (clusterID.equals("0500")) {
							condition = new DoorSensorCondition();
						} else if (clusterID.equals("0405")) {
							condition = new HumidityCondition();
						} else if (clusterID.equals("0400")) {
							condition = new IlluminationCondition();
						} else if (clusterID.equals("0406")) {
							condition = new InfraCondition();
						} else if (clusterID.equals("0006")) {
							if (attrID.equals("0000")) {
								condition = new MainsPowerOutletCondition();
							} else {
								condition = new TouchToneCondition();
							}
								
						} else if (clusterID.equals("0402")) {
							condition = new TemCondition();
						}
					}
					condition.setMainClause(hvacMainClause);
					condition.setMain(hvacMain);

					// Every sub with the clause MID is assigned in turn, so the last one in list
					// order wins.
					for (HVACSub hvacSub : hvacSubs) {
						if (hvacMainClause.getMID().equals(hvacSub.getMID())) {
							condition.setSub(hvacSub);
						}
					}
					
					conditions.add(condition);
				}

			}
			// Actions are gathered from every "ApplyMacro" sub of the clause, independently of the
			// conditions built above.
			for (HVACSub hvacSub : hvacSubs) {
				if (hvacSub.getMID().equals(hvacMainClause.getMID())
						&& hvacSub.getAct().equals("ApplyMacro")) {
					for (MacroMain macroMain : macroMains) {
						if (macroMain.getMID().equals(hvacSub.getDest())) {
							for (MacroSub macroSub : macroSubs) {
								if (macroSub.getMID().equals(hvacSub.getDest())) {
									Action action = getMacroAction(macroMain,
											macroSub);
									actions.add(action);
								}
							}
						}
					}
				}
			}
		}

		ArrayList<SchemeMain> schemeMains = mDeviceInfo.getScheme().getMains();
		ArrayList<SchemeSub> schemeSubs = mDeviceInfo.getScheme().getSubs();
		for (SchemeMain schemeMain : schemeMains) {
			ModeObject object = new ModeObject();
			object.setType(4);
			ArrayList<Action> actions = new ArrayList<Action>();
			object.setAction(actions);
			objects.add(object);

			ArrayList<Condition> conditions = new ArrayList<Condition>();
			// Unlike the mode case, the sub is set as soon as MID and Act match, before checking
			// that its Dest names a stored macro main.
			SchemeCondition condition = new SchemeCondition();
			condition.setMain(schemeMain);
			for (SchemeSub schemeSub : schemeSubs) {
				if (schemeSub.getMID().equals(schemeMain.getMID())
						&& schemeSub.getAct().equals("ApplyMacro")) {
					condition.setSub(schemeSub);
					for (MacroMain macroMain : macroMains) {
						if (macroMain.getMID().equals(schemeSub.getDest())) {
							for (MacroSub macroSub : macroSubs) {
								if (macroSub.getMID().equals(schemeSub.getDest())) {
									Action action = getMacroAction(macroMain,
											macroSub);
									actions.add(action);
								}
							}
						}
					}
				}
			}
			conditions.add(condition);
			object.setCondition(conditions);
		}
		return objects;
	}

	/**
	 * Picks the Action subclass from the sub's Act; any Act not listed keeps a plain MacroAction.
	 * The ActlibID lookup key for MoveToLevelWithOnOff is the Act with its Level parameter
	 * appended, e.g. Level "50" gives "MoveToLevelWithOnOff50". The result is stored in the macro
	 * sub.
	 */
	private Action getMacroAction(MacroMain macroMain, MacroSub macroSub) {
		MacroAction action = new MacroAction();
		String Act = macroSub.getAct();
		macroSub.getActlibID();
		String actLibID ="";
		if(Act.equals("MoveToLevelWithOnOff")){
			String para = macroSub.getPara();
		 	String level=ModeEditUtils.getAttr(para).get("Level");
			 actLibID = ModeEditorResourceUtils.getActLibID(macroSub.getAct()+level);
		}else{
			 actLibID = ModeEditorResourceUtils.getActLibID(macroSub.getAct());
		}
		macroSub.setActlibID(actLibID);
		if (Act.equals("Disarm") || Act.equals("ArmAllZone")) {
			action = new ArmAction();
		} else if (Act.equals("Photograph") ){
			action = new CamPicAction();
		} else if (Act.equals("Videotape")) {
			action = new CamVideoAction();
		} else if (Act.equals("MoveToLevelWithOnOff") || Act.equals("MoveToLevel")) {
			action = new DimmableLightAction();
		} else if (Act.equals("WarnAndSendSMS")) {
			action = new SoundOpticAction();
		} else if (Act.equals("PushMessage")) {
			action = new MessageAction();
		} else if (Act.equals("Toggle")) {
			action = new MainsPowerOutletAction();
		} else if (Act.equals("TurnOFF")||Act.equals("TurnON")) {
			Device device = getDevicesBySubID(macroSub.getDest());
			if (device != null) {
				String modelID = device.getSolidModelID();
				if (Arrays.asList(SolidModelIDUtils.Pump).contains(modelID)) {
					action = new PumpAction();
				} else {
					action = new MainsPowerOutletAction();
				}
			} else {
				action = new MainsPowerOutletAction();
			}


		}
		
		action.setMain(macroMain);
		action.setSub(macroSub);
		return action;
	}

	/**
	 * Modify delete
	 * @param condition
	 */
	public void delDeviceBind(BindCondition condition) {
		// Removes every bind with the same name as the condition's bind; the index is moved back
		// after each removal so the element that shifts into its place is still checked.
		ArrayList<DeviceBind> binds = mDeviceInfo.getDeviceBinds();
		if (condition == null || binds.size() <= 0) {
			return;
		}

		for (int i = 0; i < binds.size(); i++) {
			if (condition.getBind().getName().equals(binds.get(i).getName())) {
				binds.remove(i);
				i -= 1;
			}
		}

	}

	/**
	 * Removes one HVAC main after counting the mains that share its MID. If it was the only one,
	 * the clause and the subs with the condition sub's MID go too; otherwise the clause stays, the
	 * remaining mains with that MID get clause "0", and those subs keep one character of ActType.
	 * With the flag set, macro mains and subs whose MID equals the sub's Dest are removed first.
	 * Any exception is swallowed, leaving the removals already made.
	 */
	public void delHVAC(HVACCondition condition,
			boolean bIsDelGroupCountByDeleteMacro) {
		ArrayList<HVACMainClause> hvac = mDeviceInfo.getHvac()
				.getMainClauses();
		ArrayList<HVACMain> hvacMains = mDeviceInfo.getHvac().getMains();
		ArrayList<HVACSub> hvacSubs = mDeviceInfo.getHvac().getSubs();
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();
		try {
			if (condition.getMain() != null && condition.getMainClause() != null
					&& condition.getSub() != null) {
				int iHVACMainCount = 0;
				for (HVACMain main : hvacMains) {
					if (main.getMID().equals(condition.getMain().getMID())) {
						iHVACMainCount++;
					}
				}

				// Nothing changes when the main is not stored in the list.
				if (iHVACMainCount == 0) {
					return;
				}

				if (bIsDelGroupCountByDeleteMacro) {
					for (int i = 0; i < macroMains.size(); i++) {
						if (condition.getSub().getDest()
								.equals(macroMains.get(i).getMID())) {
							macroMains.remove(i);
							i -= 1;
						}
					}
					for (int i = 0; i < macroSubs.size(); i++) {
						if (condition.getSub().getDest()
								.equals(macroSubs.get(i).getMID())) {
							macroSubs.remove(i);
							i -= 1;
						}
					}
				}
				// Removal by object equality takes out only the first equal entry.
				hvacMains.remove(condition.getMain());
				if (iHVACMainCount == 1) {
					for (int i = 0; i < hvac.size(); i++) {
						if (hvac.get(i).getMID()
								.equals(condition.getMainClause().getMID())) {
							hvac.remove(i);
							i -= 1;
						}
					}
					for (int i = 0; i < hvacSubs.size(); i++) {
						if (hvacSubs.get(i).getMID()
								.equals(condition.getSub().getMID())) {
							hvacSubs.remove(i);
							i -= 1;
						}
					}
				} else {

					// Keeps the second character when condition2 ends in "1", else the first:
					// ActType "01" with condition2 "1" gives "1", with "0" gives "0". An ActType
					// of one character stays as is.
					String strActType = condition.getSub().getActType();
					String strMianClause = condition.getMain().getCondition2();
					if (strActType.length() > 1) {
						if (strMianClause.endsWith("1")) {
							strActType = strActType.substring(1, 2);
						} else {
							strActType = strActType.substring(0, 1);
						}
					}

					for (int i = 0; i < hvacMains.size(); i++) {
						if (hvacMains.get(i).getMID()
								.equals(condition.getMain().getMID())) {
							hvacMains.get(i).setClause("0");
						}
					}

					for (int i = 0; i < hvacSubs.size(); i++) {
						if (hvacSubs.get(i).getMID()
								.equals(condition.getSub().getMID())) {
							hvacSubs.get(i).setActType(strActType);
						}
					}

				}
			}
		} catch (Exception e) {
		}

	}

	public void delIAS(IASCondition condition) {
	}

	/**
	 * Modify delete
	 * @param condition
	 */
	public void delScheme(SchemeCondition condition) {
		// Returns unchanged when main or sub is missing; otherwise removes scheme mains with the
		// main's MID, scheme subs with the sub's MID, and macro mains and subs whose MID equals
		// the sub's Dest.
		ArrayList<SchemeMain> mains = mDeviceInfo.getScheme().getMains();
		ArrayList<SchemeSub> subs = mDeviceInfo.getScheme().getSubs();
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();
		if (condition.getMain() == null || condition.getSub() == null) {
			return;
		}

		for (int i = 0; i < mains.size(); i++) {
			if (mains.get(i).getMID().equals(condition.getMain().getMID())) {
				mains.remove(i);
				i -= 1;
			}
		}

		for (int i = 0; i < subs.size(); i++) {
			if (subs.get(i).getMID().equals(condition.getSub().getMID())) {
				subs.remove(i);
				i -= 1;
			}
		}

		for (int i = 0; i < macroMains.size(); i++) {
			if (condition.getSub().getDest().equals(macroMains.get(i).getMID())) {
				macroMains.remove(i);
				i -= 1;
			}
		}
		for (int i = 0; i < macroSubs.size(); i++) {
			if (condition.getSub().getDest().equals(macroSubs.get(i).getMID())) {
				macroSubs.remove(i);
				i -= 1;
			}
		}

	}

	/**
	 * Same removal as delScheme but on mode rows; Dest is read once up front and used for both
	 * macro lists.
	 */
	public void delMode(ModeCondition condition) {
		ArrayList<ModeMain> mains = mDeviceInfo.getMode().getMains();
		ArrayList<ModeSub> subs = mDeviceInfo.getMode().getSubs();
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();
		if (condition.getMain() == null || condition.getSub() == null) {
			return;
		}

		String ModeMacroID = condition.getSub().getDest();
		for (int i = 0; i < mains.size(); i++) {
			if (mains.get(i).getMID().equals(condition.getMain().getMID())) {
				mains.remove(i);
				i -= 1;
			}
		}

		for (int i = 0; i < macroMains.size(); i++) {
			if (ModeMacroID.equals(macroMains.get(i).getMID())) {
				macroMains.remove(i);
				i -= 1;
			}
		}
		for (int i = 0; i < macroSubs.size(); i++) {
			if (ModeMacroID.equals(macroSubs.get(i).getMID())) {
				macroSubs.remove(i);
				i -= 1;
			}
		}

		for (int i = 0; i < subs.size(); i++) {
			if (subs.get(i).getMID().equals(condition.getSub().getMID())) {
				subs.remove(i);
				i -= 1;
			}
		}

	}

	/**
	 * Counts the macro subs under the action's macro MID; only when this is the last one (count 1)
	 * is the macro main removed as well. The sub is then removed by equality. A non-MacroAction
	 * argument throws inside the try and nothing is removed.
	 */
	public void delMacroByAction(Action action) {
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();
		try {
			int iMacroCount = 0;
			MacroAction macroAction = (MacroAction) action;
			for (int i = 0; i < macroSubs.size(); i++) {
				if (macroAction.getMain().getMID()
						.equals(macroSubs.get(i).getMID())) {
					iMacroCount++;
				}
			}

			if (iMacroCount == 1) {
				for (int i = 0; i < macroMains.size(); i++) {
					if (macroAction.getMain().getMID()
							.equals(macroMains.get(i).getMID())) {
						macroMains.remove(i);
						i -= 1;
					}
				}
			}
			macroSubs.remove(macroAction.getSub());
		} catch (Exception e) {
		}
	}

	/**
	 * Modify add
	 * @param condition
	 * @param actions
	 */
	public void addDeviceBind(BindCondition condition, ArrayList<Action> actions) {
		// Appends one DeviceBind per action, each with the condition's name and source and the
		// action's destination. Each bind is appended before the next placeholder is resolved, so
		// placeholders get successive IDs: with stored MIDs "3" and "5", two "-1" actions become
		// "6" and "7". Every action must be a BindAction or the cast throws.
		if (condition == null || actions == null || actions.size() <= 0) {
			return;
		}
		for (Action action : actions) {
			BindAction bindAction = (BindAction) action;
			if (bindAction.getBind().getMID().equals("-1")) {
				bindAction.getBind().setMID(getNextBindMainID());
			}
			DeviceBind main = new DeviceBind();
			main.setName(condition.getBind().getName());
			main.setMID(bindAction.getBind().getMID());
			main.setSource(condition.getBind().getSource());
			main.setSourceDescription(condition.getBind().getSourceDescription());
			main.setSourceEP(condition.getBind().getSourceEP());
			main.setDest(bindAction.getBind().getDest());
			main.setDestEP(bindAction.getBind().getDestEP());
			main.setDestDescription(bindAction.getBind().getDestDescription());
			/**
			 * set default values
			 */
			main.setDestType("3");
			main.setClusterID("0006");
			main.setClusterName("开关");
			main.setHasBind("0");
			main.setBindType("0");

			mDeviceInfo.getDeviceBinds().add(main);
		}

	}

	/**
	 * Stores one HVAC main per condition but only the first condition's clause and sub, all
	 * sharing the first clause's MID and name. Placeholder clause and sub IDs are resolved before
	 * anything is stored, so every condition gets the same next value, e.g. max clause MID 4 gives
	 * "5" to all. ActType becomes one character per condition, concatenated and written to every
	 * sub.
	 */
	public void addHVAC(ArrayList<HVACCondition> conditions,
			ArrayList<Action> actions) {
		if (conditions.size() > 0) {
			if(conditions.get(0).getMainClause().getMID().equals("-1"))
				for (HVACCondition condition : conditions) {
					condition.getMainClause().setMID(getNextHVACMainClauseID());
				}
			else{
				for (HVACCondition condition : conditions) {
					condition.getMainClause().setMID(conditions.get(0).getMainClause().getMID());
				}
			}
			if(conditions.get(0).getSub().getSubID().equals("-1")){
				for (HVACCondition condition : conditions) {
					condition.getSub().setSubID(getNextHVACSubID());
				}
			}
			String actype ="";
	
			// Each main is appended before the next getNextHVACMainSubID call, so placeholder main
			// SubIDs get successive values.
			for (HVACCondition condition : conditions) {
				if(condition.getMain().getSubID().equals("-1")){
					condition.getMain().setSubID(getNextHVACMainSubID());
				}
				condition.getMain().setMID(conditions.get(0).getMainClause().getMID());
				condition.getSub().setMID(conditions.get(0).getMainClause().getMID());
				condition.getSub().setResumeAct("ApplyMacro");
				condition.getSub().setResumeDest("0");
				condition.getSub().setAct("ApplyMacro");
				condition.getSub().setDurationSec("0");
				condition.getSub().setDelaySec("0");
				condition.getMainClause().setbAllmodeActive("0");
				condition.getMain().setbAllmodeActive("0");
				condition.getMainClause().setName(conditions.get(0).getMainClause().getName());
				String clusterID = condition.getMain().getClusterID();
				String attrID = condition.getMain().getAttrID();
				String attrlibID = ModeEditorResourceUtils.getAttrLibID(
						clusterID, attrID);
				condition.getMain().setAttrlibId(attrlibID);
				String acttype = condition.getSub().getActType();
				// A time period condition always contributes "1"; otherwise a two-character
				// ActType keeps its first character when condition2 is "1" and its second
				// otherwise. Example: two conditions with ActType "01", condition2 "1" then "0",
				// give "0" plus "1", so "01".
				if(condition instanceof TimePeriodCondition){
					acttype = "1";
				}
				if(acttype.length() > 1){
					if(condition.getMain().getCondition2().equals("1")){
						acttype = acttype.substring(0,1);
					}else{
						acttype = acttype.substring(1, 2);
					}
				}
				actype = actype + acttype;
				mDeviceInfo.getHvac().getMains().add(condition.getMain());
			}
			for (HVACCondition condition : conditions) {
				condition.getSub().setActType(actype);
			}
			mDeviceInfo.getHvac().getSubs().add(conditions.get(0).getSub());
			mDeviceInfo.getHvac().getMainClauses().add(conditions.get(0).getMainClause());
	
			
		}

		String macroMainID = "";
		// The first action's macro MID decides for all: "-1" is resolved once to the next macro
		// main ID, and any other value is copied to every action.
		if (actions.size() > 0) {
			MacroAction macroAction = (MacroAction) actions.get(0);
			macroMainID = macroAction.getMain().getMID();
		}

		MacroAction macroMain = null;
		for (Action action : actions) {
			macroMain = (MacroAction) action;
			if (macroMainID.equals("-1")) {
				macroMainID = getNextMacroMainID();
				macroMain.getMain().setMID(macroMainID);
			}

			macroMain.getMain().setMID(macroMainID);
			macroMain.getMain().setName("HVAC-"+conditions.get(0).getMainClause().getMID()+"-1");
			if (macroMain.getSub().getSubID().equals("-1")) {
				macroMain.getSub().setSubID(getNextMacroSubID());
			}
			// The sub is stored before its MID is set; the same object is stored, so the later
			// setMID still shows in the list.
			mDeviceInfo.getMacro().getSubs().add(macroMain.getSub());
			macroMain.getSub().setMID(macroMainID);
			setMacroSub(macroMain);
		}
		// actions must not be empty: this line would throw after the HVAC rows above were already
		// stored.
		macroMain = (MacroAction) actions.get(0);
		mDeviceInfo.getMacro().getMains().add(macroMain.getMain());
		for (HVACCondition condition : conditions) {
			// Dest links the HVAC sub to the macro main, which is how getModeObjects finds the
			// actions again.
			condition.getSub().setDest(macroMainID);
		}
		
		
		
	}

	public void addIAS(IASCondition condition) {
	}

	/**
	 * Stores the scheme main and sub, linked by the main's MID, then the actions as macro subs
	 * under one macro main named "SCHEME-" plus the scheme MID plus "-1". Macro IDs are resolved
	 * as in addHVAC. An empty actions list throws at the end, after the scheme rows were stored.
	 */
	public void addScheme(SchemeCondition condition, ArrayList<Action> actions) {
		if (condition.getMain().getMID().equals("-1")) {
			condition.getMain().setMID(getNextSchemeMainID());
		}
		mDeviceInfo.getScheme().getMains().add(condition.getMain());

		if (condition.getSub().getSubID().equals("-1")) {
			condition.getSub().setSubID(getNextSchemeSubID());
		}
		condition.getSub().setMID(condition.getMain().getMID());
		mDeviceInfo.getScheme().getSubs().add(condition.getSub());
		String macroMainID = "";
		if (actions.size() > 0) {
			MacroAction macroAction = (MacroAction) actions.get(0);
			macroMainID = macroAction.getMain().getMID();
		}

		MacroAction macroMain = null;
		for (Action action : actions) {
			macroMain = (MacroAction) action;
			if (macroMainID.equals("-1")) {
				macroMainID = getNextMacroMainID();
				macroMain.getMain().setMID(macroMainID);
			}

			macroMain.getMain().setMID(macroMainID);
			macroMain.getMain().setName("SCHEME-"+condition.getMain().getMID()+"-1");
			if (macroMain.getSub().getSubID().equals("-1")) {
				macroMain.getSub().setSubID(getNextMacroSubID());
			}
			mDeviceInfo.getMacro().getSubs().add(macroMain.getSub());
			macroMain.getSub().setMID(macroMainID);
			setMacroSub(macroMain);
		}
		macroMain = (MacroAction) actions.get(0);
		mDeviceInfo.getMacro().getMains().add(macroMain.getMain());
		condition.getMain().setbAllmodeActive("1");
		condition.getSub().setAct("ApplyMacro");
		condition.getSub().setDest(macroMainID);
	}

	/**
	 * Same flow as addScheme for a mode: main and sub are stored and linked, actions go under one
	 * macro main named "MODE-" plus the mode MID plus "-1", and the sub is pointed at it with
	 * "ApplyMacro". The actions list must not be empty.
	 */
	public void addMode(ModeCondition condition, ArrayList<Action> actions) {
		if (condition.getMain().getMID().equals("-1")) {
			condition.getMain().setMID(getNextModeMainID());
		}
		mDeviceInfo.getMode().getMains().add(condition.getMain());

		if (condition.getSub().getSubID().equals("-1")) {
			condition.getSub().setSubID(getNextModeSubID());
		}
		condition.getSub().setMID(condition.getMain().getMID());
		mDeviceInfo.getMode().getSubs().add(condition.getSub());
		String macroMainID = "";
		if (actions.size() > 0) {
			MacroAction macroAction = (MacroAction) actions.get(0);
			macroMainID = macroAction.getMain().getMID();
		}

		MacroAction macroMain = null;
		for (Action action : actions) {
			macroMain = (MacroAction) action;
			if (macroMainID.equals("-1")) {
				macroMainID = getNextMacroMainID();
				macroMain.getMain().setMID(macroMainID);
			}
			macroMain.getMain().setMID(macroMainID);
			macroMain.getMain().setName("MODE-"+condition.getMain().getMID()+"-1");
			if (macroMain.getSub().getSubID().equals("-1")) {
				macroMain.getSub().setSubID(getNextMacroSubID());
			}
			mDeviceInfo.getMacro().getSubs().add(macroMain.getSub());
			macroMain.getSub().setMID(macroMainID);
			setMacroSub(macroMain);
		}
		macroMain =  (MacroAction) actions.get(0);
		mDeviceInfo.getMacro().getMains().add(macroMain.getMain());
		condition.getSub().setDest(macroMainID);
		condition.getSub().setAct("ApplyMacro");
		condition.getMain().setEnableCheckOnOff("0");
		
	}
	
	/**
	 * Sets fixed defaults on the macro sub and stores its ActlibID, using the same Level-suffixed
	 * key rule as getMacroAction.
	 */
	private void setMacroSub(MacroAction macroMain) {
		
		macroMain.getSub().setName("amcroSubName");
		macroMain.getSub().setDelaySec("0");
		macroMain.getSub().setActType("0");
		macroMain.getSub().setDestType("0");
		String act = macroMain.getSub().getAct();
		String actLibID ="";
		if(act.equals("MoveToLevelWithOnOff")){
			String para = macroMain.getSub().getPara();
		 	String level=ModeEditUtils.getAttr(para).get("Level");
			 actLibID = ModeEditorResourceUtils.getActLibID(macroMain.getSub().getAct()+level);
		}else{
			 actLibID = ModeEditorResourceUtils.getActLibID(macroMain.getSub().getAct());
		}
		macroMain.getSub().setActlibID(actLibID);
	}

	/**
	 * Modify add
	 * @param action
	 */
	public void addMacroAction(MacroAction action) {
		// Appends main and sub as given, with no ID assignment or linking; it is the only adder
		// here that checks for unloaded data.
		if (mDeviceInfo == null || mDeviceInfo.getMacro() == null) {
			return;
		}
		mDeviceInfo.getMacro().getMains().add(action.getMain());
		mDeviceInfo.getMacro().getSubs().add(action.getSub());
	}

	/**
	 * Returns the highest numeric scheme main MID plus one; starting from 0, an empty list gives
	 * "1", and gaps are not reused, e.g. "2", "7", "3" give "8". A non-numeric MID throws
	 * NumberFormatException.
	 */
	public String getNextSchemeMainID() {
		int mainID = 0;
		ArrayList<SchemeMain> mains = mDeviceInfo.getScheme().getMains();
		for (SchemeMain main : mains) {
			int tempID = Integer.valueOf(main.getMID());
			if (tempID > mainID) {
				mainID = tempID;
			}
		}
		mainID++;
		return mainID + "";
	}

	/**
	 * Same max-plus-one rule over scheme sub IDs.
	 */
	public String getNextSchemeSubID() {
		int subID = 0;
		ArrayList<SchemeSub> subs = mDeviceInfo.getScheme().getSubs();
		for (SchemeSub sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}

	/**
	 * Same max-plus-one rule over IAS main MIDs.
	 */
	public String getNextIASMainID() {
		int mainID = 0;
		ArrayList<IASMain> mains = mDeviceInfo.getIas().getMains();
		for (IASMain main : mains) {
			int tempID = Integer.valueOf(main.getMID());
			if (tempID > mainID) {
				mainID = tempID;
			}
		}
		mainID++;
		return mainID + "";
	}

	/**
	 * Same max-plus-one rule over IAS sub IDs.
	 */
	public String getNextIASSubID() {
		int subID = 0;
		ArrayList<IASSub> subs = mDeviceInfo.getIas().getSubs();
		for (IASSub sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}

	/**
	 * Same max-plus-one rule over HVAC main clause MIDs.
	 */
	public String getNextHVACMainClauseID() {
		int mainID = 0;
		ArrayList<HVACMainClause> mains = mDeviceInfo.getHvac().getMainClauses();
		for (HVACMainClause main : mains) {
			int tempID = Integer.valueOf(main.getMID());
			if (tempID > mainID) {
				mainID = tempID;
			}
		}
		mainID++;
		return mainID + "";
	}
	
	/**
	 * Scans the SubID of HVAC mains, not of HVAC subs, with the same max-plus-one rule.
	 */
	public String getNextHVACMainSubID() {
		int subID = 0;
		ArrayList<HVACMain> subs = mDeviceInfo.getHvac().getMains();
		for (HVACMain sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}
	
	/**
	 * Like the others, but empty MIDs are skipped instead of parsed.
	 */
	public String getNextBindMainID() {
		int mainID = 0;
		ArrayList<DeviceBind> mains = mDeviceInfo.getDeviceBinds();
		for (DeviceBind main : mains) {
			if (!TextUtils.isEmpty(main.getMID())) {
				int tempID = Integer.valueOf(main.getMID());
				if (tempID > mainID) {
					mainID = tempID;
				}
			}
		}
		mainID++;
		return mainID + "";
	}

	/**
	 * Same max-plus-one rule over HVAC sub IDs.
	 */
	public String getNextHVACSubID() {
		int subID = 0;
		ArrayList<HVACSub> subs = mDeviceInfo.getHvac().getSubs();
		for (HVACSub sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}

	/**
	 * Same max-plus-one rule over mode main MIDs.
	 */
	public String getNextModeMainID() {
		int mainID = 0;
		ArrayList<ModeMain> mains = mDeviceInfo.getMode().getMains();
		for (ModeMain main : mains) {
			int tempID = Integer.valueOf(main.getMID());
			if (tempID > mainID) {
				mainID = tempID;
			}
		}
		mainID++;
		return mainID + "";
	}

	/**
	 * Same max-plus-one rule over mode sub IDs.
	 */
	public String getNextModeSubID() {
		int subID = 0;
		ArrayList<ModeSub> subs = mDeviceInfo.getMode().getSubs();
		for (ModeSub sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}

	/**
	 * Same max-plus-one rule over macro main MIDs.
	 */
	public String getNextMacroMainID() {
		int mainID = 0;
		ArrayList<MacroMain> mains = mDeviceInfo.getMacro().getMains();
		for (MacroMain main : mains) {
			int tempID = Integer.valueOf(main.getMID());
			if (tempID > mainID) {
				mainID = tempID;
			}
		}
		mainID++;
		return mainID + "";
	}

	/**
	 * Same max-plus-one rule over macro sub IDs.
	 */
	public String getNextMacroSubID() {
		int subID = 0;
		ArrayList<MacroSub> subs = mDeviceInfo.getMacro().getSubs();
		for (MacroSub sub : subs) {
			int tempID = Integer.valueOf(sub.getSubID());
			if (tempID > subID) {
				subID = tempID;
			}
		}
		subID++;
		return subID + "";
	}

	/**
	 * A device is added once per matching endpoint, so repeated solid IDs in the input give
	 * repeated entries.
	 */
	public ArrayList<Device> getDevice(ArrayList<EndPointID> IDs) {
		ArrayList<Device> list = new ArrayList<Device>();
		if (mDeviceInfo == null
				|| mDeviceInfo.getDevices().size() <= 0) {
			return list;
		}
		for (Device device : mDeviceInfo.getDevices()) {
			for (EndPointID ep : IDs) {
				if (ep.getSolidModelID().equals(device.getSolidModelID())) {
					list.add(device);
				}
			}
		}
		return list;
	}

	/**
	 * Matches the device type as the exact string "10003".
	 */
	public ArrayList<Device> getCamDevices() {
		ArrayList<Device> list = new ArrayList<Device>();
		if (mDeviceInfo == null
				|| mDeviceInfo.getDevices().size() <= 0) {
			return list;
		}
		for (Device device : mDeviceInfo.getDevices()) {
			if (device.getType().equals("10003")) {
				list.add(device);
			}
		}
		return list;
	}

	/**
	 * Returns the first device with an equal SubID, or null when none matches or no devices are
	 * loaded.
	 */
	public Device getDevicesBySubID(String subID) {
		if (mDeviceInfo == null
				|| mDeviceInfo.getDevices().size() <= 0) {
			return null;
		}
		for (Device device : mDeviceInfo.getDevices()) {
			if (device.getSubID().equals(subID)) {
				return device;
			}
		}

		return null;
	}

	/**
	 * Device IDs are parsed as hexadecimal, so "0007" matches 7 and "000A" matches 10. A non-hex
	 * ID throws and the catch returns the devices gathered so far.
	 */
	public ArrayList<Device> getDevicesByType(int iType) {
		ArrayList<Device> list = new ArrayList<Device>();
		try {
			if (mDeviceInfo == null
					|| mDeviceInfo.getDevices().size() <= 0) {
				return list;
			}

			int myNumber = 0;
			for (Device device : mDeviceInfo.getDevices()) {
				if (!TextUtils.isEmpty(device.getDeviceId())) {
					myNumber = Integer.valueOf(device.getDeviceId(), 16);

					if (myNumber == iType) {
						list.add(device);
					}
				}

			}

		} catch (Exception e) {
		}
		return list;

	}

	/**
	 * The last matching device wins; empty input, no match or any exception gives "".
	 */
	public String getDevNameBySubID(String subID) {
		String str = "";
		if (TextUtils.isEmpty(subID)) {
			return str;
		}
		try {
			for (Device device : mDeviceInfo.getDevices()) {
				if (device.getSubID().equals(subID)) {
					str = device.getDescription();
				}
			}
		} catch (Exception e) {
		}
		return str;

	}

	/**
	 * Counts HVAC mains with this MID; an empty MID gives 0.
	 */
	public int getHVACMianCountByMID(String strMID) {
		int i = 0;
		ArrayList<HVACMain> hvacMains = mDeviceInfo.getHvac().getMains();
		if (!TextUtils.isEmpty(strMID)) {
			for (HVACMain main : hvacMains) {
				if (strMID.equals(main.getMID())) {
					i++;
				}
			}
		}
		return i;
	}
	/**
	 * Builds actions for the macro main whose MID equals the given value, storing each sub's
	 * ActlibID as a side effect via getMacroAction.
	 */
	public ArrayList<Action> getMacroByScbDest(String strMacroDest) {
		ArrayList<MacroMain> macroMains = mDeviceInfo.getMacro().getMains();
		ArrayList<MacroSub> macroSubs = mDeviceInfo.getMacro().getSubs();
		ArrayList<Action> actions = new ArrayList<Action>();
		for (MacroMain macroMain : macroMains) {
			if (macroMain.getMID().equals(strMacroDest)) {
				for (MacroSub macroSub : macroSubs) {
					if (macroSub.getMID().equals(macroMain.getMID())) {
						Action action = getMacroAction(macroMain, macroSub);
						actions.add(action);
					}
				}
			}
		}
		return actions;
	}

	/**
	 * @param mDeviceInfo
	 * @return byte[] tar file
	 */
	public byte[] tarNddFile(MDeviceInfo mDeviceInfo) {
		// Packs the loaded network XML with the given mode info's XML; null on any failure.
		byte[] b = null;
		try {
			b = Tools.tarNddFile(nDeviceInfo.toXml(), mDeviceInfo.toXml());
		} catch (Exception e) {
		}
		return b;
	}

	/**
	 * Sets the HVAC, macro and mode lists to null; scheme, IAS and device-bind lists are left as
	 * they are.
	 */
	public void clearModeObject() {
		mDeviceInfo.getHvac().setMainClauses(null);
		mDeviceInfo.getHvac().setMains(null);
		mDeviceInfo.getHvac().setSubs(null);

		mDeviceInfo.getMacro().setMains(null);
		mDeviceInfo.getMacro().setSubs(null);

		mDeviceInfo.getMode().setMains(null);
		mDeviceInfo.getMode().setSubs(null);

	}

	/**
	 * Returns "" when the upload throws.
	 */
	public String uploadNddFile(String url, Map<String, String> param,
			File[] files) {
		String str = "";
		try {
			str = Tools.uploadNddFile(url, param, files);
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * 
	 * @param resname : the resource name, without the ".ndd" suffix
	 * @return str[0]:ndd str[1]:mode
	 */
	public String[] getNddFile(String resname){
		// Sends the resource name plus ".ndd" as JSON, along with house parameters; each value is
		// URL-encoded, pairs are joined with "&", and the trailing "&" is cut. Pair order follows
		// HashMap iteration, not insertion. Returns null when the download or unpacking fails or
		// yields nothing.
		String[] str=null;
		try {
			Map<String, String> param = new HashMap<String, String>();
			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("resname", resname+".ndd");
			param.put("json", Utils.toJson(params1));
			param.put("houseIeee", HttpImpl.HouseIEEE);
			param.put("houseIeeeSecret", HttpImpl.HouseIEEE);
			String url = HttpImpl.CLOUDAddress
					+ "resourceController/download.do?";
			String query = "";
			for (Iterator<String> it = param.keySet().iterator(); it
					.hasNext();) {
				String key = it.next();
				String value = param.get(key).toString();
				query = query + key + "=" + URLEncoder.encode(value, "UTF-8");
				query += "&";
			}
			if (query.endsWith("&")) {
				query = query.substring(0, query.length() - 1);
			}
			url = url + query;
			// the query carries the house secret, so only the endpoint is logged
			Log.d("modeeditor", HttpImpl.CLOUDAddress + "resourceController/download.do");
			byte[] b=getModeLib().downloadNddFile(url, null, null);
			if (b != null) {
				str=Tools.unTarNddFile(b);
			}
		} catch (Exception e) {
			
		}
		return str;
	}
	
	/**
	 * Only the URL is used; param and files are ignored. Returns null on failure.
	 */
	public byte[] downloadNddFile(String urlString, Map<String, String> param,
			File[] files) {
		byte[] b = null;
		try {
			b = Tools.downloadNdd(urlString);
		} catch (Exception e) {
		}
		return b;
	}

	/**
	 * Shows the current, edited configuration as XML; nothing happens before a load.
	 */
	public void ShowXmlDialog(Context context) {
		if (mDeviceInfo != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(mDeviceInfo.toXml());
			builder.setPositiveButton("Sure", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.show();
		}
	}
	/**
	 * Shows the mode text exactly as last loaded, not the edited state.
	 */
	public void ShowLoadXmlData(Context context){
		if(modeData!=null){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(modeData);
			builder.setPositiveButton("Sure", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.show();
		}
	}

	/**
	 * True when any bind has this name; the loop runs to the end even after a hit.
	 */
	public boolean isBindNameExist(String name) {
		boolean falg = false;
		ArrayList<DeviceBind> deviceBinds = mDeviceInfo.getDeviceBinds();
		for (DeviceBind deviceBind : deviceBinds) {
			if(deviceBind.getName().equals(name)){
				falg = true;
			}
		}
		return falg;
	}

	/**
	 * Returns the IEEE of the last node with this MID, or "" when none matches; needs nDeviceInfo
	 * loaded.
	 */
	public String getIEEEByMID(String mid) {
		String ieee="";
		for (Node node : nDeviceInfo.getNodes()) {
			if(node.getMID().equals(mid)){
				ieee=node.getIEEE();
			}
		}
		return ieee;
	}
	
	
}

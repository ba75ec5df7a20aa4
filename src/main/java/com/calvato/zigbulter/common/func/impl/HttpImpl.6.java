package com.calvato.zigbulter.common.func.impl;

import com.calvato.zigbulter.common.func.Func;
import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.ColorDimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.ConsumptionAwarenessDeviceParams;
import com.calvato.zigbulter.common.func.http.params.DimmableLightParams;
import com.calvato.zigbulter.common.func.http.params.LevelControllableOutputParams;
import com.calvato.zigbulter.common.func.http.params.MainsOutLetParams;
import com.calvato.zigbulter.common.func.http.params.OnOffLightParams;
import com.calvato.zigbulter.common.func.http.params.OnOffOutputOperationParams;
import com.calvato.zigbulter.common.func.http.params.ShadeOperationParams;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.ClassOperationData;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.ConsumptionAwarenessDevice;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LevelControllableOutput;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.common.func.model.OnOffLight;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Shade;
import com.calvato.zigbulter.common.func.model.type.ColorDimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.ConsumptionAwarenessDeviceRequestType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.DimmableLightRequestType;
import com.calvato.zigbulter.common.func.model.type.LevelControllableOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.MainsOutLetRequestType;
import com.calvato.zigbulter.common.func.model.type.MoveMode;
import com.calvato.zigbulter.common.func.model.type.OnOffLightRequestType;
import com.calvato.zigbulter.common.func.model.type.OnOffOutputRequestType;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.common.func.model.type.ShadeRequestType;

/**
 * Implements Func by turning each call into one HTTP request. Every method branches on the
 * endpoint's deviceID and casts getDevparam() to the model class for that type. It then packs the
 * node's IEEE address, the endpoint, the request-type code and up to three operation parameters
 * into a ClassOperationData. Unused parameter slots are null. The request-type enum and the params
 * wrapper in each branch come from the same device family.
 */
public class HttpImpl implements Func {

    /**
     * Returns the voltage reporting interval, or null when there is no reply or it cannot be read.
     * Handles MainsPowerOutlet, DimmableLight, OnOffLight and Shade.
     */
    @Override
    public ReportMinAndMaxInterval GetVoltageRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        // Each cast below relies on getDevparam() holding the model class that matches deviceID; a
        // mismatch throws ClassCastException before any request is sent.
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetVoltageRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        // params is still null here when deviceID matched none of the branches above, and that
        // null is what gets handed to HttpReq.invoke. The result is cast to ClassOperationResData,
        // so any other reply type would throw ClassCastException at this line, outside the try
        // below.
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                // Any exception while reading or narrowing param1 and param2 is printed and
                // swallowed, so the caller gets null instead of an error. param1 is taken as the
                // minimum interval and param2 as the maximum.
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Returns the power reporting interval, or null on no reply or a failed read. Handles the same
     * four device types as GetVoltageRptTime.
     */
    @Override
    public ReportMinAndMaxInterval GetPowerRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Returns the energy reporting interval, or null on no reply or a failed read.
     */
    @Override
    public ReportMinAndMaxInterval GetEnergyRptTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.SetConfigRptEnergyTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.GetPowerRptTime.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetEnergyRptTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        ReportMinAndMaxInterval rptInterval = null;
        if (data != null) {
            try {
                int min = (int) data.getParam1();
                int max = (int) data.getParam2();
                rptInterval = new ReportMinAndMaxInterval(min, max);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rptInterval;
    }

    /**
     * Asks the device to recalculate energy. Besides the four types handled by the report-time
     * getters, this also covers ConsumptionAwarenessDevice and OnOffOutput.
     */
    @Override
    public void RecalculateEnergy(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.MainsPowerOutlet.getValue()) {
            MainsPowerOutlet rep = (MainsPowerOutlet) model;
            ClassOperationData param = new ClassOperationData(rep.getNode().getIEEE(), rep.getEP(), MainsOutLetRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new MainsOutLetParams(param);
        } else if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.OnOffLight.getValue()) {
            OnOffLight ol = (OnOffLight) model;
            ClassOperationData param = new ClassOperationData(ol.getNode().getIEEE(), ol.getEP(), OnOffLightRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new OnOffLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        } else if (deviceID == DeviceType.ConsumptionAwarenessDevice.getValue()) {
            ConsumptionAwarenessDevice cad = (ConsumptionAwarenessDevice) model;
            // ConsumptionAwarenessDevice exposes its endpoint through getEp, not getEP.
            ClassOperationData param = new ClassOperationData(cad.getNode().getIEEE(), cad.getEp(), ConsumptionAwarenessDeviceRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new ConsumptionAwarenessDeviceParams(param);
        } else if (deviceID == DeviceType.OnOffOutput.getValue()) {
            OnOffOutput ooo = (OnOffOutput) model;
            ClassOperationData param = new ClassOperationData(ooo.getNode().getIEEE(), ooo.getEP(), OnOffOutputRequestType.RecalculateEnergy.getValue(), null, null, null);
            params = new OnOffOutputOperationParams(param);
        }
        // Any reply is discarded, so the caller gets no sign of success or failure. The same holds
        // for every void method in this class.
        HttpReq.invoke(params);
    }

    /**
     * Reads the current level of a DimmableLight or Shade from param1 of the reply.
     */
    @Override
    public int GetLevel(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetLevel.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetLevel.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // 0 is returned when there is no reply and also when param1 cannot be converted, so a
        // caller cannot tell either case from a real level of 0.
        int level = 0;
        if (data != null) {
            try {
                level = (int) data.getParam1();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return level;
    }

    /**
     * time is passed unchanged in the first parameter slot; no range check is done here.
     */
    @Override
    public void SetTransTime(EndPointData endPoint, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.SetTransTime.getValue(), time, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.SetTransTime.getValue(), time, null, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Reads the transition time of a DimmableLight or Shade from param1 of the reply.
     */
    @Override
    public int GetTransTime(EndPointData endPoint) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.GetTransTime.getValue(), null, null, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.GetTransTime.getValue(), null, null, null);
            params = new ShadeOperationParams(param);
        }
        ClassOperationResData data = (ClassOperationResData) HttpReq.invoke(params);
        // As with GetLevel, 0 means a real transition time of 0, no reply, or a failed conversion;
        // the three cases look the same to the caller.
        int transTime = 0;
        if (data != null) {
            try {
                transTime = (int) data.getParam1();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return transTime;
    }

    @Override
    public void MoveToLevel(EndPointData endPoint, int newLevel) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // This overload sends only the target level, using the NotWithTime request code, and
            // handles only DimmableLight. The overload that takes a time argument also covers
            // Shade, LevelControllableOutput and ColorDimmableLight.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.MoveToLevelNotWithTime.getValue(), newLevel, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Sends only the increment, using the NotWithTime request code, and handles only
     * DimmableLight.
     */
    @Override
    public void LevelStepUp(EndPointData endPoint, int setUpIncrement) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepUpNotWithTime.getValue(), setUpIncrement, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Sends only the decrement, using the NotWithTime request code, and handles only
     * DimmableLight.
     */
    @Override
    public void LevelStepDown(EndPointData endPoint, int setDownIncrement) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepDownNotWithTime.getValue(), setDownIncrement, null, null);
            params = new DimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    @Override
    public void MoveToLevel(EndPointData endPoint, int newLevel, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // The level goes in the first parameter slot and the transition time in the second.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new ShadeOperationParams(param);
        } else if (deviceID == DeviceType.LevelControllableOutput.getValue()) {
            LevelControllableOutput lco = (LevelControllableOutput) model;
            // LevelControllableOutput and ColorDimmableLight also use getEp for the endpoint.
            ClassOperationData param = new ClassOperationData(lco.getNode().getIEEE(), lco.getEp(), LevelControllableOutputRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new LevelControllableOutputParams(param);
        } else if (deviceID == DeviceType.ColorDimmableLight.getValue()) {
            ColorDimmableLight cdl = (ColorDimmableLight) model;
            ClassOperationData param = new ClassOperationData(cdl.getNode().getIEEE(), cdl.getEp(), ColorDimmableLightRequestType.MoveToLevel.getValue(), newLevel, time, null);
            params = new ColorDimmableLightParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * The increment goes in the first slot and the time in the second; DimmableLight and Shade are
     * handled.
     */
    @Override
    public void LevelStepUp(EndPointData endPoint, int setUpIncrement, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepUp.getValue(), setUpIncrement, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.LevelStepUp.getValue(), setUpIncrement, time, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * The decrement goes in the first slot and the time in the second; DimmableLight and Shade are
     * handled.
     */
    @Override
    public void LevelStepDown(EndPointData endPoint, int setDownIncrement, int time) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();
        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.LevelStepDown.getValue(), setDownIncrement, time, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.LevelStepDown.getValue(), setDownIncrement, time, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }

    /**
     * Starts a continuous move on a DimmableLight or Shade; no end level is sent.
     */
    @Override
    public void Move(EndPointData endPoint, MoveMode mode, int moveRate) {
        AbstractModel model = endPoint.getDevparam();
        HttpParams params = null;
        int deviceID = endPoint.getDeviceID();

        if (deviceID == DeviceType.DimmableLight.getValue()) {
            DimmableLight dl = (DimmableLight) model;
            // The mode's numeric value goes in the first slot and the rate in the second. mode
            // must not be null, because getValue is called on it while the request is built.
            ClassOperationData param = new ClassOperationData(dl.getNode().getIEEE(), dl.getEP(), DimmableLightRequestType.Move.getValue(), mode.getValue(), moveRate, null);
            params = new DimmableLightParams(param);
        } else if (deviceID == DeviceType.Shade.getValue()) {
            Shade shade = (Shade) model;
            ClassOperationData param = new ClassOperationData(shade.getNode().getIEEE(), shade.getEP(), ShadeRequestType.Move.getValue(), mode.getValue(), moveRate, null);
            params = new ShadeOperationParams(param);
        }
        HttpReq.invoke(params);
    }
}

/*
 * Request descriptor for editHVAC.cgi. Its payload type is the generic JsonDataReq rather than a
 * dedicated model, a choice EditIASRuleParams shares, and the reply type is Status. Because the
 * payload is generic, nothing at the type level separates an HVAC schedule edit from an IAS rule
 * edit; the endpoint name in @CGI is what tells them apart.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.JsonDataReq;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * ?action=editHVAC&
 * data={“data”:{"nodeId":0x7b2d,"EP":1,"lstSchedule":[{"time":"13:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31},{"time":"14:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31},{"time":"15:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31},{"time":"17:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31},{"time":"20:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31},{"time":"21:00","cool":22.22,"heat":22.22,"mode":"HVAC_OFF","FMode":"HVAC_FAN_ON","weekMask":31}],"heatCool":false,"localTempExposure":555.44,"outdoorWeatherTimeout":0,"temperatureDisplayMode":"HVAC_DEGREES_CELSIUS","keypadLockout":"HVAC_NO_LOCKOUT","minimumHeatSetPoint":22.22,"minimumCoolSetPoint":22.22,"stoppingDifferentialSetPoint":22.22,"schedUpdate":true}
 */
@CGI("editHVAC.cgi")
@ParamType(JsonDataReq.class)
@ReturnType(Status.class)
public class EditHVACParams extends HttpParams {

    /**
     * Passes the payload to HttpParams; there is no check here that it holds HVAC schedule data.
     */
    public EditHVACParams(Object data) {
        super(data);
    }
    /**
     * Implicit super().
     */
    public EditHVACParams()
    {}
}

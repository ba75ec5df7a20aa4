/*
 * Request descriptor for editIASRule.cgi using the generic JsonDataReq payload and a Status reply,
 * the same pairing as EditHVACParams; only the endpoint name differs between the two classes.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.JsonDataReq;
import com.calvato.zigbulter.common.func.model.Status;

/**
 * ?action=editIASRule&
 * data={“data”:{"nodeId":0x7b2d,"EP":1,"lstSchedule":[{"zone":0x4444,"alarm":2},{"zone":0x4444,"alarm":2},{"zone":0x4444,"alarm":2},{"zone":0x4444,"alarm":2},{"zone":0x4444,"alarm":2},{"zone":0x4444,"alarm":2}]},"schedUpdate":true}
 */
@CGI("editIASRule.cgi")
@ParamType(JsonDataReq.class)
@ReturnType(Status.class)
public class EditIASRuleParams extends HttpParams {

    /**
     * The payload goes to HttpParams unchanged; this class does not inspect it.
     */
    public EditIASRuleParams(Object data) {
        super(data);
    }
    /**
     * Implicit super().
     */
    public EditIASRuleParams()
    {}
}

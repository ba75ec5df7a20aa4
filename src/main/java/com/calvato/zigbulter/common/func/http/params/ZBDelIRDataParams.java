/*
 * Binds zbDelIRData.cgi to a ZBDelIRData payload and a Status result; ZBEraseIRDataParams and
 * ZBEraseSingleIRDataParams follow the same shape with their own models.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBDelIRData;

@CGI("zbDelIRData.cgi")
@ParamType(ZBDelIRData.class)
@ReturnType(Status.class)
public class ZBDelIRDataParams extends HttpParams {

    /**
     * Forwards obj to HttpParams without inspecting it or checking its type.
     */
    public ZBDelIRDataParams(Object obj) {
        super(obj);
    }

    public ZBDelIRDataParams() {
    }
}

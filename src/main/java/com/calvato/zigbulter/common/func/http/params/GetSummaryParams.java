/*
 * Describes the request for getSummary.cgi, declaring SummaryData as its result and no request
 * model.
 */
package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.func.model.SummaryData;

@CGI("getSummary.cgi")
@ReturnType(SummaryData.class)
public class GetSummaryParams extends HttpParams {

    /**
     * Passes the body straight to HttpParams.
     */
    public GetSummaryParams(Object body){
        super(body);
    }
    public GetSummaryParams(){

    }
}

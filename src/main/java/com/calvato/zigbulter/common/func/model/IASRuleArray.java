/*
 * Carries a list of IASRule objects; the list stays null until setRules is called, since no
 * constructor assigns it.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class IASRuleArray extends AbstractModel {

    private ArrayList<IASRule> rules;

    public ArrayList<IASRule> getRules() {
        return rules;
    }

    public void setRules(ArrayList<IASRule> rules) {
        this.rules = rules;
    }

}

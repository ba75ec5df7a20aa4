/*
 * Wraps a list of integers. The list stays null until it is passed to the constructor or setter,
 * and it is held by reference.
 */
package com.calvato.zigbulter.mobile.model;

import java.util.ArrayList;

public class IntegerArray {

  private ArrayList<Integer> strList = null;

  public IntegerArray() {
  }

  public IntegerArray(ArrayList<Integer> strList) {
    this.strList = strList;

  }
  public ArrayList<Integer> getStrList() {
    return strList;
  }

  public void setStrList(ArrayList<Integer> strList) {
    this.strList = strList;
  }
  
}

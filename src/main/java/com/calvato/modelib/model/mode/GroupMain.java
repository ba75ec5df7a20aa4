/*
 * Has no fields, so parsed items stay empty and serialise as bare ID elements.
 */
package com.calvato.modelib.model.mode;

public class GroupMain {

}

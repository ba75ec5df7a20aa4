/*
 * Empty supertype shared by the AC, DVD, Projector, STB and TV key classes.
 */
package com.calvato.modelib.constant;

public class RemoteControl {
}

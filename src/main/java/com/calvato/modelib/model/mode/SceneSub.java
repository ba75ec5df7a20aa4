package com.calvato.modelib.model.mode;

/**
 * 场景具体信息
 */
public class SceneSub {
	
}

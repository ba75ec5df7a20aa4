package com.calvato.modelib.model.mode;

/**
 * 场景概述
 */
public class SceneMain {
	
	
}

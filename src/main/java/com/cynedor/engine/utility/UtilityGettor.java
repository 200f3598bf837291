/*
 * Holds the single IUtility bridge instance; _instance must be assigned before inst() is called,
 * because initialize sets nothing.
 */
package com.cynedor.engine.utility;

public class UtilityGettor {
	public static IUtility _instance;
	public static IUtility inst(){
		return _instance;
	}
	
	public static void initialize(){
	}
	
}

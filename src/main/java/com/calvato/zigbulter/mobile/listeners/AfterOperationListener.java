package com.calvato.zigbulter.mobile.listeners;

/**
 * Told when a dialog or background operation (update check, IR learning) has finished.
 */
public interface AfterOperationListener {
	public void afterDismiss();
}

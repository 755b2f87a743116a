/*
 * Lets forms shown over the log-in screen set its title and close themselves.
 */
package com.welvitor.jzt.master;

public interface LogInListener {

	public void updateTitle(int titleResId, boolean showRightButton);

	public void returnToLogIn();
}

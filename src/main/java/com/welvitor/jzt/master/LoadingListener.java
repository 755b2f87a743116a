/*
 * Actions a host activity exposes so fragments can show or hide a loading indicator and reset
 * state.
 */
package com.welvitor.jzt.master;

public interface LoadingListener {
	
	public void showLoading();
	
	public void hideLoading();
	
	public void clearState();

}

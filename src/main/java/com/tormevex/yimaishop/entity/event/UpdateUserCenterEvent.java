/*
 * Carries one int, reloadPage, set at construction and changeable later through its setter.
 */
package com.tormevex.yimaishop.entity.event;

public class UpdateUserCenterEvent {
	
	private int reloadPage = 0;
	
	public UpdateUserCenterEvent(int reloadPage) {
		this.reloadPage = reloadPage;
	}

	public int getReloadPage() {
		return reloadPage;
	}

	public void setReloadPage(int reloadPage) {
		this.reloadPage = reloadPage;
	}

}

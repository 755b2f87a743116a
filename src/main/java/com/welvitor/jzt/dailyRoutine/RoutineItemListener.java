/*
 * Callbacks the daily routine list reports to its owner. RoutineListAdapter here calls only
 * onItemDelete and onItemClick, each with the row's item.
 */
package com.welvitor.jzt.dailyRoutine;

import com.welvitor.jzt.util.http.resultobj.HomeCompanyObj;

public interface RoutineItemListener {
	void onGroupExpanded(String roadType, int groupPosition);

	void onGroupCollapsed(String roadType, int groupPosition);

	void onRouteChanged();

	void onLoadStart();

	void onLoadFinish();

	void onLoadFailed();

	void onItemDelete(HomeCompanyObj obj);

	void onItemClick(HomeCompanyObj obj);
}

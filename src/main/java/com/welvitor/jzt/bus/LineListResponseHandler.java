/*
 * Handles the reply for a bus line's details requested by BusQuery_LiveBus. The body is parsed
 * into a RealTimeBusLineListResult and routed to handleLineInfo or showError, both of which end
 * loading first and stop if the activity was already destroyed. A network failure shows the
 * generic no-network dialog; a reply without a bus line shows a toast and closes the activity.
 */
package com.welvitor.jzt.bus;

import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.welvitor.jzt.R;
import com.welvitor.jzt.util.JsonUtil;
import com.welvitor.jzt.util.http.resultobj.RealTimeBusLineListResult;
import com.welvitor.jzt.util.view.DialogHelper;

import org.apache.http.Header;

class LineListResponseHandler extends BaseJsonHttpResponseHandler<Object> {
	final BusQuery_LiveBus liveBus;

	LineListResponseHandler(final BusQuery_LiveBus liveBus) {
		this.liveBus = liveBus;
	}

	@Override
	protected Object parseResponse(final String response, final boolean isFailure) throws Throwable {
		return parseLineList(response, isFailure);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response, Object result) {
		handleLineInfo(statusCode, headers, response, (RealTimeBusLineListResult) result);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable t, String response, Object errorObj) {
		showError(statusCode, headers, t, response, (RealTimeBusLineListResult) errorObj);
	}

	protected RealTimeBusLineListResult parseLineList(final String response, final boolean isFailure)
	        throws Throwable {
		return JsonUtil.fromJson(response, RealTimeBusLineListResult.class);
	}

	public void showError(final int statusCode, final Header[] headers, final Throwable t,
	        final String response, final RealTimeBusLineListResult errorObj){
		liveBus.hideLoading();
		// Checked after hideLoading so loading always ends, but no dialog is raised on a destroyed
		// activity.
		if (liveBus.destroyed) {
			return;
		}
		DialogHelper.show(liveBus, liveBus.getString(
				R.string.no_network_message2));
	}

    public void handleLineInfo(final int statusCode, final Header[] headers, final String response,
            final RealTimeBusLineListResult result) {
        liveBus.hideLoading();

        if (liveBus.destroyed) {
            return;
        }

        // The origin and terminal names are taken from the same result and passed along with the
        // line.
        if (result.getBusLine() != null) {
            liveBus.showBusLine(result.getBusLine(), result.getoriginName(), result.getteminalName());
        } else {
            Toast.makeText(liveBus, R.string.busquery_livebus_line_info_failed, Toast.LENGTH_LONG)
                    .show();
            // Without a line the screen has nothing to show, so the activity is closed right after
            // the toast.
            liveBus.finish();
        }
    }
}

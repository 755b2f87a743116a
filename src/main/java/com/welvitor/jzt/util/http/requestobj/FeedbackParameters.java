/*
 * Posts the user's feedback text to the feedback address.
 */
package com.welvitor.jzt.util.http.requestobj;

public class FeedbackParameters extends RequestParameters {
	String content;

	public FeedbackParameters(String content) {
		super("api/feedback.json");
		this.content = content;
	}
}

/*
 * A two-method callback that reports an untyped result object or error object.
 */
package com.welvitor.jzt.config;

public interface ResultCallback {
    void onSuccess(Object result);
    void onFailure(Object error);
}

/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.welvitor.jzt.util.http.resultobj;

public class ParkObj {
}

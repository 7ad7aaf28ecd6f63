/*
 * Stand-in for the Kepler (JD) SDK's extra parameters sent along when a JD page is opened; the
 * app sets none.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}

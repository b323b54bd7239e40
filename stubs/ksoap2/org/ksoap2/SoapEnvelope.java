/*
 * Stand-in for ksoap2-android, which the registry does not serve: only the members that
 * webservice/ServiceSetPara calls, written from those callers.
 */
package org.ksoap2;

/** A SOAP envelope of one version; VER11 is SOAP 1.1. */
public class SoapEnvelope {

    public static final int VER11 = 110;

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

/*
 * Stand-in for ksoap2-android (see org.ksoap2.SoapEnvelope): a simple reply value, the text of
 * the method's result element.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}

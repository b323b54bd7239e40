/*
 * Stand-in for ksoap2-android (see org.ksoap2.SoapEnvelope): posts a SOAP 1.1 request over HTTP
 * and reads the result text of the reply into the envelope. A SOAP fault or an HTTP error throws.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(soapEnvelope.toXml().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document reply;
        try (InputStream body = in) {
            reply = factory.newDocumentBuilder().parse(body);
        }
        NodeList fault = reply.getElementsByTagName("faultstring");
        if (fault.getLength() > 0 || status >= 400) {
            throw new IOException(fault.getLength() > 0 ? fault.item(0).getTextContent() : "HTTP " + status);
        }
        // This stub returns only the text of an element named method + "Result", as a
        // SoapPrimitive, or null if there is none; ksoap2 takes the response's first child by
        // position and gives a SoapObject for structured content.
        NodeList result = reply.getElementsByTagNameNS("*", soapEnvelope.methodName() + "Result");
        soapEnvelope.bodyIn = result.getLength() > 0 ? new SoapPrimitive(result.item(0).getTextContent()) : null;
    }
}

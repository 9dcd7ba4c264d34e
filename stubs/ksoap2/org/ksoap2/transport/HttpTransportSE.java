// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;

//Envía el sobre por HTTP POST y deja la respuesta en él.
public class HttpTransportSE {

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        byte[] cuerpo = envelope.escribir().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
        try {
            conexion.setConnectTimeout(timeout);
            conexion.setReadTimeout(timeout);
            conexion.setDoOutput(true);
            conexion.setRequestMethod("POST");
            conexion.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conexion.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream salida = conexion.getOutputStream()) {
                salida.write(cuerpo);
            }
            int codigo = conexion.getResponseCode();
            if (codigo >= 400) {
                InputStream error = conexion.getErrorStream();
                if (error != null) {
                    envelope.leer(error);
                }
                throw new IOException("HTTP " + codigo);
            }
            try (InputStream entrada = conexion.getInputStream()) {
                envelope.leer(entrada);
            }
        } finally {
            conexion.disconnect();
        }
    }
}

// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SoapEnvelope {

    /**
     * VER11 is 11 in this stub, unlike ksoap2, where it is 110; the stub envelope ignores the
     * version anyway.
     */
    public static final int VER11 = 11;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    //El sobre SOAP 1.1 con el cuerpo dado.
    public static String sobre(String cuerpo) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + cuerpo + "</soap:Body></soap:Envelope>";
    }

    //Los elementos del cuerpo de un sobre, en orden: la función y lo que contiene.
    public static NodeList leerCuerpo(InputStream entrada) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        Element cuerpo = (Element) fabrica.newDocumentBuilder().parse(entrada).getElementsByTagNameNS(ENV, "Body").item(0);
        return cuerpo.getElementsByTagNameNS("*", "*");
    }

    public static String escapar(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

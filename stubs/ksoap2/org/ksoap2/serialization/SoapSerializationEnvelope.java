// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//Sobre SOAP 1.1: escribe el pedido y lee la respuesta.
public class SoapSerializationEnvelope extends SoapEnvelope {

    //Con dotNet los parámetros llevan el namespace de la función, como lo espera un servicio .NET.
    public boolean dotNet;
    private SoapObject pedido;
    private SoapPrimitive respuesta;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject pedido) {
        this.pedido = pedido;
    }

    public Object getResponse() {
        return respuesta;
    }

    public String escribir() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        String funcion = dotNet ? pedido.nombre : "n0:" + pedido.nombre;
        xml.append('<').append(funcion).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escapar(pedido.namespace)).append("\">");
        for (Map.Entry<String, Object> propiedad : pedido.propiedades.entrySet()) {
            xml.append('<').append(propiedad.getKey()).append('>').append(escapar(String.valueOf(propiedad.getValue())))
                    .append("</").append(propiedad.getKey()).append('>');
        }
        return xml.append("</").append(funcion).append("></soap:Body></soap:Envelope>").toString();
    }

    //Toma el texto del resultado de la función; un SOAP Fault lanza su mensaje.
    public void leer(InputStream entrada) throws Exception {
        DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
        fabrica.setNamespaceAware(true);
        Element cuerpo = (Element) fabrica.newDocumentBuilder().parse(entrada).getElementsByTagNameNS(ENV, "Body").item(0);
        //La respuesta de la función y, dentro de ella, su resultado.
        NodeList elementos = cuerpo.getElementsByTagNameNS("*", "*");
        if (elementos.getLength() == 0) {
            throw new IOException("Respuesta SOAP vacía");
        }
        Element funcion = (Element) elementos.item(0);
        if (ENV.equals(funcion.getNamespaceURI()) && "Fault".equals(funcion.getLocalName())) {
            Node mensaje = funcion.getElementsByTagName("faultstring").item(0);
            throw new IOException("SOAP Fault: " + (mensaje == null ? "" : mensaje.getTextContent()));
        }
        respuesta = elementos.getLength() > 1 ? new SoapPrimitive(elementos.item(1).getTextContent()) : null;
    }

    public static String escapar(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

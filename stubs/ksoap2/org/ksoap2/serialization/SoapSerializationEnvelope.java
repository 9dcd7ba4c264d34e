// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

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

    //Solo se escribe SOAP 1.1 (VER11).
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject pedido) {
        this.pedido = pedido;
    }

    /**
     * Returns only what leer stored, or null when there is no result element. ksoap2 throws a
     * SoapFault from getResponse when the body holds a fault; here leer throws an IOException
     * during the call.
     */
    public Object getResponse() {
        return respuesta;
    }

    public String escribir() {
        String funcion = dotNet ? pedido.nombre : "n0:" + pedido.nombre;
        StringBuilder xml = new StringBuilder("<").append(funcion).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escapar(pedido.namespace)).append("\">");
        for (Map.Entry<String, Object> propiedad : pedido.propiedades.entrySet()) {
            xml.append('<').append(propiedad.getKey()).append('>').append(escapar(String.valueOf(propiedad.getValue())))
                    .append("</").append(propiedad.getKey()).append('>');
        }
        return sobre(xml.append("</").append(funcion).append('>').toString());
    }

    //Toma el texto del resultado de la función; un SOAP Fault lanza su mensaje.
    public void leer(InputStream entrada) throws Exception {
        NodeList elementos = leerCuerpo(entrada);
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
}

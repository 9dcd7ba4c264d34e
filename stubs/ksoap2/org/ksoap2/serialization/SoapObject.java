// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

//La función a llamar y sus parámetros, en el orden en que se agregan.
public class SoapObject {

    final String namespace;
    final String nombre;
    final Map<String, Object> propiedades = new LinkedHashMap<>();

    public SoapObject(String namespace, String nombre) {
        this.namespace = namespace;
        this.nombre = nombre;
    }

    /**
     * A repeated name replaces the earlier value in this stub, unlike ksoap2, which appends every
     * property.
     */
    public SoapObject addProperty(String nombre, Object valor) {
        propiedades.put(nombre, valor);
        return this;
    }
}

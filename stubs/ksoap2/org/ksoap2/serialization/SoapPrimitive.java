// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2.serialization;

//Un valor simple de la respuesta: su texto.
public class SoapPrimitive {

    private final String valor;

    public SoapPrimitive(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        return valor;
    }
}

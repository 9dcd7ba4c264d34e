// Stand-in del cliente SOAP ksoap2-android, que ningún repositorio sirve aquí: solo lo que usa ServicioWebSoap.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 11;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    protected final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

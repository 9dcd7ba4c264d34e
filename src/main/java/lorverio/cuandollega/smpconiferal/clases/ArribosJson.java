/*
 * Holds one arrival entry of the service's JSON answer, all as text: line and flag names, an
 * arrival such as "4 min", and bus and stop coordinates. With no constructor or setters, only
 * reflection can fill the fields, and absent keys leave them null.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class ArribosJson {

    private String descripcionLinea;
    private String descripcionBandera;
    private String arribo;
    private String latitud;
    private String longitud;
    private String latParada;
    private String longParada;

    public String getDescripcionLinea() {
        return descripcionLinea;
    }

    public String getDescripcionBandera() {
        return descripcionBandera;
    }

    public String getArribo() {
        return arribo;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getLatParada() {
        return latParada;
    }

    public String getLongParada() {
        return longParada;
    }
}

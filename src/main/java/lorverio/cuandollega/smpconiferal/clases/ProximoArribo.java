/*
 * Holds a predicted arrival at a stop: line and flag names, arrival text such as "4 min", the bus
 * position and, optionally, the stop position. All values are kept as received text. In the test,
 * a service state such as an unknown stop comes back as a single entry whose descripcionLinea
 * holds a negative code like "-4".
 */
package lorverio.cuandollega.smpconiferal.clases;

public class ProximoArribo {

    private String descripcionLinea;
    private String descripcionBandera;
    private String arribo;
    private String latitud;
    private String longitud;
    private String latParada;
    private String longParada;

    /**
     * Leaves latParada and longParada null, so their getters return null for arrivals built this
     * way.
     */
    public ProximoArribo(String descripcionLinea, String descripcionBandera, String arribo, String latitud, String longitud) {
        this.descripcionLinea = descripcionLinea;
        this.descripcionBandera = descripcionBandera;
        this.arribo = arribo;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public ProximoArribo(String descripcionLinea, String descripcionBandera, String arribo, String latitud, String longitud,
                         String latParada, String longParada) {
        // Reuses the five-argument constructor so that the shared fields are set in one place,
        // then adds the stop coordinates, such as -31.414 in the test.
        this(descripcionLinea, descripcionBandera, arribo, latitud, longitud);
        this.latParada = latParada;
        this.longParada = longParada;
    }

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

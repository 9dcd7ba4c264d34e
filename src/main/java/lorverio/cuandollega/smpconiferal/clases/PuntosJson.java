/*
 * Holds a route point of the JSON answer with coordinates as text, such as "-31.394";
 * ObjetoRecorrido holds the same point as doubles.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class PuntosJson {

    private String descripcion;
    private String latitud;
    private String longitud;

    public String getDescripcion() {
        return descripcion;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }
}

/*
 * Holds coordinates as doubles, where PuntosJson keeps them as text. The test reads these points
 * back in route order, for example SALIDA at -31.394, -64.186 first.
 */
package lorverio.cuandollega.smpconiferal.clases;

//Un punto del recorrido de una línea.
public class ObjetoRecorrido {

    private String descripcion;
    private double latitud;
    private double longitud;

    public ObjetoRecorrido(String descripcion, double latitud, double longitud) {
        this.descripcion = descripcion;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }
}

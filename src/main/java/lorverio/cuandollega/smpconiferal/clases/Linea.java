/*
 * Holds a bus line with an int code, a name and a locality. Ejemplo passes that code to every
 * later query, from streets down to arrivals and the route.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class Linea {

    private int codigo;
    private String descripcion;
    private String localidad;

    public Linea(int codigo, String descripcion, String localidad) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.localidad = localidad;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getLocalidad() {
        return localidad;
    }
}

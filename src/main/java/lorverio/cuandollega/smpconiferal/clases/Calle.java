/*
 * Holds a street as the app uses it, with an int code where CallesJson keeps text, plus a locality
 * and a line. Values are set once in the constructor and never change.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class Calle {

    private int codigo;
    private String descripcion;
    private String localidad;
    private String linea;

    public Calle(int codigo, String descripcion, String localidad, String linea) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.localidad = localidad;
        this.linea = linea;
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

    public String getLinea() {
        return linea;
    }
}

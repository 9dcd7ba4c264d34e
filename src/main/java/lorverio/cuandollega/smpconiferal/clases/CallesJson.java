/*
 * Holds one street of the JSON answer, with its code as text such as "100".
 */
package lorverio.cuandollega.smpconiferal.clases;

public class CallesJson {

    private String codigo;
    private String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}

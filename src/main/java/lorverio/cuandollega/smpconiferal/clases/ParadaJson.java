/*
 * Holds a stop of the JSON answer, all as text. In the test data, the street names come only with
 * nearby stops, for example AV. COLÓN and RIVERA INDARTE for C5002, and stay null in the other
 * stop queries.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class ParadaJson {

    private String codigo;
    private String identificador;
    private String descripcion;
    private String callePrincipal;
    private String calleInterseccion;

    public String getCodigo() {
        return codigo;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public String getCalleInterseccion() {
        return calleInterseccion;
    }
}

/*
 * Holds a bus stop: a code, the identifier that arrival queries use, a description and, for nearby
 * stops, the main and crossing street names. Only the five-argument constructor sets the street
 * names, so a stop built with three arguments returns null from both street getters.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class Parada {

    private String codigo;
    private String identificador;
    private String descripcion;
    private String callePrincipal;
    private String calleInterseccion;

    public Parada(String codigo, String identificador, String descripcion) {
        this.codigo = codigo;
        this.identificador = identificador;
        this.descripcion = descripcion;
    }

    //Parada cercana: el orden de los datos difiere del constructor anterior.
    public Parada(String codigo, String descripcion, String identificador, String callePrincipal, String calleInterseccion) {
        // Passes the arguments in the three-argument order, so that descripcion and identificador
        // land in their own fields. Changing either order would swap, for example, C5002 with
        // COLÓN Y RIVERA INDARTE.
        this(codigo, identificador, descripcion);
        this.callePrincipal = callePrincipal;
        this.calleInterseccion = calleInterseccion;
    }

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

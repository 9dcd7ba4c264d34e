/*
 * Holds one line of the JSON answer, with its code as text such as "1", which the test reads back
 * as Linea code 1.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class JsonLineas {

    private String codigoLineaParada;
    private String descripcion;

    public String getCodigoLineaParada() {
        return codigoLineaParada;
    }

    public String getDescripcion() {
        return descripcion;
    }
}

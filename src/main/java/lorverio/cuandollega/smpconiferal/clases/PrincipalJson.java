/*
 * Holds the top-level shape of every JSON answer: one array per kind of result plus a status text.
 * An array the function does not send stays null, so a caller must read only the one for its
 * query.
 */
package lorverio.cuandollega.smpconiferal.clases;

//Respuesta JSON del servicio web: cada función llena solo sus campos.
public class PrincipalJson {

    private JsonLineas[] lineas;
    private CallesJson[] calles;
    private ParadaJson[] parada;
    private ArribosJson[] arribos;
    private PuntosJson[] puntos;
    /**
     * Is text sent with arrivals, such as OK, Sin datos or Parada inexistente in the test server.
     * The test sees those states as negative codes in descripcionLinea.
     */
    private String mensajeEstado;

    public JsonLineas[] getLineas() {
        return lineas;
    }

    public CallesJson[] getCalles() {
        return calles;
    }

    public ParadaJson[] getParada() {
        return parada;
    }

    public ArribosJson[] getArribos() {
        return arribos;
    }

    public PuntosJson[] getPuntos() {
        return puntos;
    }

    public String getMensajeEstado() {
        return mensajeEstado;
    }
}

/*
 * Each answer's first element feeds the next query: the first line, its first street in CÓRDOBA,
 * the first crossing there, and the first stop at that corner. Then it prints that stop's
 * arrivals, the stops near a fixed point, and the line's route. Every get(0) needs a non-empty
 * answer: an empty list throws IndexOutOfBoundsException. A null answer, which the test shows when
 * no server answers, throws NullPointerException.
 */
package lorverio.cuandollega.smpconiferal.servidor;

import lorverio.cuandollega.smpconiferal.clases.Calle;
import lorverio.cuandollega.smpconiferal.clases.Interseccion;
import lorverio.cuandollega.smpconiferal.clases.Linea;
import lorverio.cuandollega.smpconiferal.clases.ObjetoRecorrido;
import lorverio.cuandollega.smpconiferal.clases.Parada;
import lorverio.cuandollega.smpconiferal.clases.ProximoArribo;

//Ejemplo: consulta el servicio web en el orden en que lo haría un pasajero y muestra cada respuesta.
public class Ejemplo {

    public static void main(String[] args) {
        // The line code read here goes into every later call, including the arrivals and route
        // queries.
        Linea linea = ServicioWebSoap.SWRecuperarLineas().get(0);
        Calle calle = ServicioWebSoap.SWRecuperarCallesPorLinea(linea.getCodigo(), "CÓRDOBA").get(0);
        Interseccion cruce = ServicioWebSoap.SWRecuperarInterseccionPorLineaYCalle(linea.getCodigo(), calle.getCodigo(), "CÓRDOBA").get(0);
        // Needs the codes of line, street and crossing together; a crossing taken from another
        // street would give an empty list and fail at get(0).
        Parada parada = ServicioWebSoap.SWRecuperarParadasPorLineaCalleEInterseccion(linea.getCodigo(), calle.getCodigo(), cruce.getCodigo()).get(0);
        System.out.println("Línea " + linea.getDescripcion() + ", " + calle.getDescripcion() + " y " + cruce.getDescripcion()
                + ", parada " + parada.getIdentificador() + ":");
        // Asks for arrivals by the stop identifier, such as C5001, not by its numeric code,
        // together with the line code and the locality.
        for (ProximoArribo arribo : ServicioWebSoap.SWRecuperarProximosArribos(parada.getIdentificador(), linea.getCodigo(), "CÓRDOBA")) {
            System.out.println("  " + arribo.getDescripcionLinea() + " " + arribo.getDescripcionBandera() + " en " + arribo.getArribo());
        }
        System.out.println("Paradas cercanas a -31.4139, -64.1845:");
        // Passes latitude and longitude as text, in that order; the three nearest stops come
        // first.
        for (Parada cercana : ServicioWebSoap.SWRecuperarParadasCercanas("-31.4139", "-64.1845")) {
            System.out.println("  " + cercana.getIdentificador() + " " + cercana.getCallePrincipal() + " y " + cercana.getCalleInterseccion());
        }
        System.out.println("Recorrido de la línea " + linea.getDescripcion() + ":");
        for (ObjetoRecorrido punto : ServicioWebSoap.SWRecuperarRecorridos(linea.getCodigo())) {
            System.out.println("  " + punto.getDescripcion() + " " + punto.getLatitud() + ", " + punto.getLongitud());
        }
    }
}

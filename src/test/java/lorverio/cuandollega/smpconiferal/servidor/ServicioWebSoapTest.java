/*
 * Starts the local SOAP server once for the class on a free port and routes every HTTP request
 * through it as a proxy. It then checks each service function against the values that the server
 * computes from its data, then the error states and the null result when nothing listens. The
 * proxy properties are JVM-wide. They are set before any test and cleared after all of them, and
 * the last test changes the port only inside try/finally.
 */
package lorverio.cuandollega.smpconiferal.servidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import lorverio.cuandollega.smpconiferal.controlador.DatabaseManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import swparadas.ServidorSWParadas;

//Cada función del servicio web contra el stand-in del servidor, que responde con stubs/servidor/swparadas/datos.json.
@RunWith(RobolectricTestRunner.class)
public class ServicioWebSoapTest {

    private static HttpServer servidor;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress for
        // the proxy settings.
        servidor = ServidorSWParadas.iniciar(0);
        // Through an HTTP proxy, the client sends each request to this local server whatever host
        // its URL names. The server matches only the service path, so the answers come from it.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
    }

    @AfterClass
    public static void detenerServidor() {
        // Stops at once without waiting for exchanges; clearing the properties keeps later test
        // classes in the JVM from using the closed proxy.
        servidor.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void guardaElContextoEIniciaLaBaseDeDatos() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The new object is discarded: only its side effects are checked, namely the static
        // context and the DatabaseManager instance.
        new ServicioWebSoap(app);
        assertSame(app, ServicioWebSoap.getContext());
        // Reads the private fields instancia and context by reflection, so renaming either field
        // breaks this test.
        Field instancia = DatabaseManager.class.getDeclaredField("instancia");
        Field contexto = DatabaseManager.class.getDeclaredField("context");
        instancia.setAccessible(true);
        contexto.setAccessible(true);
        // Passing null to get works because instancia is static; the stored context must be the
        // very application object given.
        assertSame(app, contexto.get(instancia.get(null)));
    }

    @Test
    public void recuperaLasLineasPrincipalesDeLaEntidad() {
        // Each entry is "code description"; the order follows the server's data.
        assertEquals(List.of("1 10", "2 11"), ServicioWebSoap.SWRecuperarLineas().stream()
                .map(l -> l.getCodigo() + " " + l.getDescripcion()).toList());
    }

    @Test
    public void recuperaLasCallesDeUnaLinea() {
        assertEquals(List.of("100 AV. COLÓN", "101 BV. SAN JUAN"), ServicioWebSoap.SWRecuperarCallesPorLinea(2, "CÓRDOBA").stream()
                .map(c -> c.getCodigo() + " " + c.getDescripcion()).toList());
    }

    @Test
    public void recuperaLasInterseccionesDeUnaLineaEnUnaCalle() {
        assertEquals(List.of("200 GENERAL PAZ", "201 RIVERA INDARTE"), ServicioWebSoap.SWRecuperarInterseccionPorLineaYCalle(1, 100, "CÓRDOBA")
                .stream().map(i -> i.getCodigo() + " " + i.getDescripcion()).toList());
    }

    @Test
    public void recuperaLasParadasDeUnaLineaCalleEInterseccion() {
        assertEquals(List.of("5001 C5001 COLÓN Y GENERAL PAZ"), ServicioWebSoap.SWRecuperarParadasPorLineaCalleEInterseccion(1, 100, 200)
                .stream().map(p -> p.getCodigo() + " " + p.getIdentificador() + " " + p.getDescripcion()).toList());
    }

    @Test
    public void calculaLosProximosArribosDeUnaLinea() {
        // The server gives arrival minutes as ceil(km / 20 km/h * 60), nearest bus first. If bus
        // and stop share a longitude, the bus at -31.404 is 0.01° or about 1.11 km from the stop
        // at -31.414: 1.11 / 20 * 60 = 3.3, which rounds up to 4 min. The bus at -31.394 is about
        // 2.22 km away: 6.7, so 7 min.
        assertEquals(List.of("10 A CENTRO 4 min -31.404 -31.414", "10 A CENTRO 7 min -31.394 -31.414"),
                ServicioWebSoap.SWRecuperarProximosArribos("C5001", 1, "CÓRDOBA").stream().map(a -> a.getDescripcionLinea() + " "
                        + a.getDescripcionBandera() + " " + a.getArribo() + " " + a.getLatitud() + " " + a.getLatParada()).toList());
    }

    @Test
    public void calculaLosArribosDeTodasLasLineasDeLaEmpresa() {
        assertEquals(List.of("11 3 min", "10 4 min", "10 7 min"), ServicioWebSoap.SWRecuperarProximosArribosDesdeParadasCercanas("C5001", 1, "CÓRDOBA")
                .stream().map(a -> a.getDescripcionLinea() + " " + a.getArribo()).toList());
    }

    @Test
    public void recuperaLasParadasMasCercanasPrimero() {
        // Sorted by great-circle distance and cut to three. The point -31.4139, -64.1845 lies next
        // to RIVERA INDARTE at -31.4138, -64.184, so C5002 comes first.
        assertEquals(List.of("C5002 COLÓN Y RIVERA INDARTE AV. COLÓN RIVERA INDARTE", "C5001 COLÓN Y GENERAL PAZ AV. COLÓN GENERAL PAZ",
                "C5004 SAN JUAN Y GENERAL PAZ BV. SAN JUAN GENERAL PAZ"), ServicioWebSoap.SWRecuperarParadasCercanas("-31.4139", "-64.1845")
                .stream().map(p -> p.getIdentificador() + " " + p.getDescripcion() + " " + p.getCallePrincipal() + " " + p.getCalleInterseccion()).toList());
    }

    @Test
    public void recuperaElRecorridoEnOrden() {
        // Points come back in the order they are stored, so the route order holds and the
        // coordinates parse back to these doubles.
        assertEquals(List.of("SALIDA -31.394 -64.186", "GENERAL PAZ -31.414 -64.186", "RIVERA INDARTE -31.4138 -64.184"),
                ServicioWebSoap.SWRecuperarRecorridos(1).stream().map(p -> p.getDescripcion() + " " + p.getLatitud() + " " + p.getLongitud()).toList());
    }

    @Test
    public void losEstadosDelServicioDanSusCodigos() {
        // C9999 is an unknown stop and gives "-4" in both arrival functions.
        assertEquals("-4", ServicioWebSoap.SWRecuperarProximosArribos("C9999", 1, "CÓRDOBA").get(0).getDescripcionLinea());
        // C5003 exists, yet gives "-3".
        assertEquals("-3", ServicioWebSoap.SWRecuperarProximosArribos("C5003", 1, "CÓRDOBA").get(0).getDescripcionLinea());
        assertEquals("-9", ServicioWebSoap.SWRecuperarProximosArribos("C5004", 3, "CÓRDOBA").get(0).getDescripcionLinea());
        assertEquals("-4", ServicioWebSoap.SWRecuperarProximosArribosDesdeParadasCercanas("C9999", 1, "CÓRDOBA").get(0).getDescripcionLinea());
    }

    @Test
    public void sinServidorDevuelveNull() throws Exception {
        int puertoCerrado;
        // Opens and closes a socket on a free port, so nothing listens there and the connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            puertoCerrado = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(puertoCerrado));
        try {
            assertNull(ServicioWebSoap.SWRecuperarLineas());
        } finally {
            // Restoring in finally points the proxy back at the server even if the assertion
            // fails, so tests that run later still reach it.
            System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
        }
    }
}

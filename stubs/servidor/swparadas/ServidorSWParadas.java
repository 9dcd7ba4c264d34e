// Stand-in del servicio web SOAP SWParadas.asmx, que no se puede tener aquí: calcula cada respuesta con datos.json.
package swparadas;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.NodeList;

public class ServidorSWParadas {

    private static final String NS = "http://servicio.example/";
    //Velocidad con la que se estima el arribo de un colectivo, en km/h.
    private static final double VELOCIDAD = 20;
    private static final int MAX_CERCANAS = 3;

    record Punto(String descripcion, double latitud, double longitud) {}
    record Linea(int codigo, String descripcion, int entidad, int empresa, boolean sublinea, List<Punto> recorrido) {}
    record Parada(String codigo, String identificador, String descripcion, int calle, int interseccion,
                  double latitud, double longitud, List<Integer> lineas) {}
    record Colectivo(int linea, String bandera, double latitud, double longitud) {}
    record Datos(Map<Integer, String> calles, List<Linea> lineas, List<Parada> paradas, List<Colectivo> colectivos) {}

    private final Gson gson = new Gson();
    private final Datos datos;

    private ServidorSWParadas() throws IOException {
        try (InputStreamReader lector = new InputStreamReader(
                ServidorSWParadas.class.getResourceAsStream("datos.json"), StandardCharsets.UTF_8)) {
            datos = gson.fromJson(lector, Datos.class);
        }
    }

    //Atiende la ruta del servicio cualquiera sea el host del pedido, así sirve de proxy HTTP del cliente.
    public static HttpServer iniciar(int puerto) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        http.createContext("/ModuloParadas/SWParadas.asmx", new ServidorSWParadas()::atender);
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("SWParadas en el puerto " + iniciar(Integer.parseInt(args[0])).getAddress().getPort());
    }

    private void atender(HttpExchange intercambio) throws IOException {
        int estado = 200;
        String xml;
        try {
            NodeList elementos = SoapEnvelope.leerCuerpo(intercambio.getRequestBody());
            // The function is taken from the local name of the first body element, and the
            // SOAPAction header is never read. An ASMX service, by default, chooses the method
            // from the SOAPAction header instead.
            String funcion = elementos.item(0).getLocalName();
            Map<String, String> parametros = new HashMap<>();
            for (int i = 1; i < elementos.getLength(); i++) {
                parametros.put(elementos.item(i).getLocalName(), elementos.item(i).getTextContent());
            }
            String json = gson.toJson(responder(funcion, parametros));
            xml = "<" + funcion + "Response xmlns=\"" + NS + "\"><" + funcion + "Result>"
                    + SoapEnvelope.escapar(json) + "</" + funcion + "Result></" + funcion + "Response>";
        } catch (Exception e) {
            estado = 500;
            xml = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + SoapEnvelope.escapar(String.valueOf(e)) + "</faultstring></soap:Fault>";
        }
        byte[] respuesta = SoapEnvelope.sobre(xml).getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        intercambio.sendResponseHeaders(estado, respuesta.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(respuesta);
        }
    }

    private Object responder(String funcion, Map<String, String> p) {
        switch (funcion) {
            case "RecuperarLineaPorEntidad": {
                int entidad = Integer.parseInt(p.get("codigoEntidadSMP"));
                boolean sublinea = Boolean.parseBoolean(p.get("isSublinea"));
                return Map.of("lineas", datos.lineas().stream().filter(l -> l.entidad() == entidad && l.sublinea() == sublinea)
                        .map(l -> Map.of("codigoLineaParada", String.valueOf(l.codigo()), "descripcion", l.descripcion())).toList());
            }
            case "RecuperarCallesPrincipalPorLinea":
                return calles(paradasDe(p.get("codigoLineaParada")).map(Parada::calle));
            case "RecuperarInterseccionPorLineaYCalle": {
                int calle = Integer.parseInt(p.get("codigoCalle"));
                return calles(paradasDe(p.get("codigoLineaParada")).filter(x -> x.calle() == calle).map(Parada::interseccion));
            }
            case "RecuperarParadasPorLineaCalleEInterseccion": {
                int calle = Integer.parseInt(p.get("codigoCalle"));
                int interseccion = Integer.parseInt(p.get("codigoInterseccion"));
                return Map.of("parada", paradasDe(p.get("codigoLinea")).filter(x -> x.calle() == calle && x.interseccion() == interseccion)
                        .map(x -> Map.of("codigo", x.codigo(), "identificador", x.identificador(), "descripcion", x.descripcion())).toList());
            }
            case "RecuperarProximosArribos": {
                int linea = Integer.parseInt(p.get("codigoLineaParada"));
                return arribos(p.get("identificadorParada"), l -> l.codigo() == linea);
            }
            case "RecuperarProximosArribosParaParadasCercanas": {
                List<Integer> empresas = empresas(p.get("listaCodigosEmpresas"));
                return arribos(p.get("identificadorParada"), l -> empresas.contains(l.empresa()));
            }
            case "RecuperarParadasMasCercanasPorLocalidadProvinciaPais": {
                double latitud = Double.parseDouble(p.get("latitud"));
                double longitud = Double.parseDouble(p.get("longitud"));
                List<Integer> empresas = empresas(p.get("listaCodigosEmpresa"));
                return Map.of("parada", datos.paradas().stream()
                        .filter(x -> x.lineas().stream().anyMatch(l -> empresas.contains(linea(l).empresa())))
                        .sorted(Comparator.comparingDouble(x -> distancia(latitud, longitud, x.latitud(), x.longitud())))
                        .limit(MAX_CERCANAS)
                        .map(x -> Map.of("codigo", x.codigo(), "identificador", x.identificador(), "descripcion", x.descripcion(),
                                "callePrincipal", datos.calles().get(x.calle()), "calleInterseccion", datos.calles().get(x.interseccion())))
                        .toList());
            }
            case "RecuperarRecorridoParaMapaAbrevYAmpliPorEntidadYLinea":
                return Map.of("puntos", linea(Integer.parseInt(p.get("codigoLineaParada"))).recorrido());
            default:
                throw new IllegalArgumentException("Función desconocida: " + funcion);
        }
    }

    private Stream<Parada> paradasDe(String linea) {
        int codigo = Integer.parseInt(linea);
        return datos.paradas().stream().filter(x -> x.lineas().contains(codigo));
    }

    //Las calles de los códigos dados, sin repetir, en el orden de los datos.
    private Map<String, Object> calles(Stream<Integer> codigos) {
        Set<Integer> elegidas = codigos.collect(Collectors.toSet());
        return Map.of("calles", datos.calles().entrySet().stream().filter(c -> elegidas.contains(c.getKey()))
                .map(c -> Map.of("codigo", String.valueOf(c.getKey()), "descripcion", c.getValue())).toList());
    }

    private Linea linea(int codigo) {
        return datos.lineas().stream().filter(l -> l.codigo() == codigo).findFirst().orElseThrow();
    }

    private static List<Integer> empresas(String lista) {
        return Arrays.stream(lista.split(",")).map(String::trim).map(Integer::valueOf).toList();
    }

    //Los próximos arribos a la parada de las líneas elegidas que pasan por ella, el más cercano primero.
    private Map<String, Object> arribos(String identificador, Predicate<Linea> elegida) {
        Parada parada = datos.paradas().stream().filter(x -> x.identificador().equals(identificador)).findFirst().orElse(null);
        if (parada == null) {
            return Map.of("arribos", List.of(), "mensajeEstado", "Parada inexistente");
        }
        List<Integer> lineas = datos.lineas().stream().filter(l -> elegida.test(l) && parada.lineas().contains(l.codigo()))
                .map(Linea::codigo).toList();
        if (lineas.isEmpty()) {
            return Map.of("arribos", List.of(), "mensajeEstado", "La parada no corresponde a la línea");
        }
        ToDoubleFunction<Colectivo> km = c -> distancia(c.latitud(), c.longitud(), parada.latitud(), parada.longitud());
        List<Map<String, String>> arribos = datos.colectivos().stream().filter(c -> lineas.contains(c.linea()))
                .sorted(Comparator.comparingDouble(km))
                .map(c -> Map.of("descripcionLinea", linea(c.linea()).descripcion(), "descripcionBandera", c.bandera(),
                        "arribo", (int) Math.ceil(km.applyAsDouble(c) / VELOCIDAD * 60) + " min",
                        "latitud", String.valueOf(c.latitud()), "longitud", String.valueOf(c.longitud()),
                        "latParada", String.valueOf(parada.latitud()), "longParada", String.valueOf(parada.longitud())))
                .toList();
        return Map.of("arribos", arribos, "mensajeEstado", arribos.isEmpty() ? "Sin datos" : "OK");
    }

    //Distancia en km entre dos puntos (fórmula del haversine).
    private static double distancia(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}

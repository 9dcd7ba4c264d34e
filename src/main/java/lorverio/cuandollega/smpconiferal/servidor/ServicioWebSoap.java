/*
 * Calls one remote SOAP service whose replies carry JSON text, and turns each reply into lists of
 * app model objects: transit lines, streets, intersections, stops, upcoming arrivals and route
 * points. Every static method follows the same steps: name the operation, add its parameters, wrap
 * the request in a SOAP 1.1 envelope in .NET mode, send it over HTTP with a 30-second timeout,
 * read the reply as one string, parse it with Gson into PrincipalJson and map the array it needs
 * into model objects. The constructor only stores the Android context in a shared static field and
 * initializes DatabaseManager; the web calls themselves never read that context. Any failure in
 * these steps is caught, and the caller gets null instead of a list.
 */
package lorverio.cuandollega.smpconiferal.servidor;

import android.content.Context;

import com.google.gson.Gson;

import lorverio.cuandollega.smpconiferal.clases.ArribosJson;
import lorverio.cuandollega.smpconiferal.clases.Calle;
import lorverio.cuandollega.smpconiferal.clases.CallesJson;
import lorverio.cuandollega.smpconiferal.clases.Interseccion;
import lorverio.cuandollega.smpconiferal.clases.JsonLineas;
import lorverio.cuandollega.smpconiferal.clases.Linea;
import lorverio.cuandollega.smpconiferal.clases.ObjetoRecorrido;
import lorverio.cuandollega.smpconiferal.clases.Parada;
import lorverio.cuandollega.smpconiferal.clases.ParadaJson;
import lorverio.cuandollega.smpconiferal.clases.PrincipalJson;
import lorverio.cuandollega.smpconiferal.clases.ProximoArribo;
import lorverio.cuandollega.smpconiferal.clases.PuntosJson;
import lorverio.cuandollega.smpconiferal.clases.Util;
import lorverio.cuandollega.smpconiferal.controlador.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * All members are static, so callers can use the service methods without an instance; an instance
 * is needed only to set the shared context and start DatabaseManager.
 */
public class ServicioWebSoap {

    /**
     * Shared by every instance: each new constructor call or setContext call replaces the value
     * seen by getContext everywhere.
     */
    private static Context context;
    private static String TAG = "SOAP";

     /**
      * Stores the context before initializing DatabaseManager with the same context, so getContext
      * already returns it by the time any database code runs.
      */
     public ServicioWebSoap(Context context) {
        setContext(context);
        DatabaseManager.init(context);
     } 
             
    public static Context getContext() {
        return context;
    }

    /**
     * Static setter on shared state: calling it from any instance changes the context for the
     * whole process.
     */
    public static void setContext(Context context) {
        ServicioWebSoap.context = context;
    }
    
    /**
     * Returns every line the service lists for a fixed entity code. Each JSON entry becomes a
     * Linea with its numeric code and its description, plus an empty third field. An empty reply
     * array gives an empty list, and any failure gives null, so callers can tell "no lines" apart
     * from "call failed".
     */
    public static List<Linea> SWRecuperarLineas(){

        //Initiate the required objects
        List<Linea> listaLinea = new ArrayList<Linea>();
        // Reused for each element inside the loop; each pass builds a new object, so list entries
        // are never shared.
        Linea unaLinea;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarLineaPorEntidad");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");
        // The entity code is a fixed value sent with every call. The sub-line flag comes from
        // Util, so every caller gets the same kind of listing.
        request.addProperty("codigoEntidadSMP", 117);
        request.addProperty("isSublinea", Util.IS_SUBLINEA);


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // ksoap2 writes the request in the form .NET ASMX services expect only when this flag is
        // on; without it the server may not see the parameters.
        envelope.dotNet = true;
        // The envelope must hold the request before transporte.call, because the call serializes
        // whatever output object is set at that moment.
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // Anything below can throw: the network call or its timeout, the cast if the reply is not
        // a primitive, malformed JSON, a missing lines array (array.length then throws
        // NullPointerException) or a non-numeric code. All of these end in the same null return.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarLineaPorEntidad", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            // A new Gson for each call keeps the method free of shared parser state; the JSON text
            // is parsed as the common PrincipalJson wrapper, and only its lines array is used.
            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            JsonLineas[] array = gson.fromJson(response, PrincipalJson.class).getLineas();

            // Keeps the order the service sent; no sorting or removal of duplicates happens here.
            for (int i = 0; i < array.length; i++){
                // The line code comes back as text and is parsed here. For example, "12" becomes
                // 12, but "12A" throws NumberFormatException, and the whole list becomes null, not
                // just that entry.
                unaLinea = new Linea(Integer.parseInt(array[i].getCodigoLineaParada()), array[i].getDescripcion(), "");
                listaLinea.add(unaLinea);
            }

        } catch (Exception e) {
            // Drops any entries added before the failure, so a partly parsed reply is never
            // returned.
            listaLinea = null;
        }
        return listaLinea;
    }

    /**
     * Returns the main streets served by the given line code, each as a Calle built from the
     * parsed numeric code and the description, with two empty trailing fields. Failure gives null,
     * an empty reply an empty list.
     */
    public static List<Calle> SWRecuperarCallesPorLinea(int codLinea, String localidad){

         //Initiate the required objects
        List<Calle> listaCalles = new ArrayList<Calle>();
        // Holds each new Calle only long enough to add it to the list.
        Calle unaCalle;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarCallesPrincipalPorLinea");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("codigoLineaParada", codLinea);
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // Same failure rules as the lines call: network errors, a bad cast, bad JSON, a null
        // streets array or an unparsable code all lead to null.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarCallesPrincipalPorLinea", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            CallesJson[] array = gson.fromJson(response, PrincipalJson.class).getCalles();

            // Order follows the reply. A code like "7" becomes 7, and one non-numeric code
            // discards the whole list.
            for (int i = 0; i < array.length; i++){
                unaCalle = new Calle(Integer.parseInt(array[i].getCodigo()), array[i].getDescripcion(), "", "");
                listaCalles.add(unaCalle);
            }

        } catch (Exception e) {
            // Returning null, not an empty list, tells the caller the request itself failed.
            listaCalles = null;
        }
        return listaCalles;
    }

    /**
     * Returns the cross streets for a given line and main street. The reply's intersections are
     * read through the same getCalles array used for streets, so the JSON key is shared by both
     * operations.
     */
    public static List<Interseccion> SWRecuperarInterseccionPorLineaYCalle(int codLinea, int codCalle, String localidad){

        //Initiate the required objects
        List<Interseccion> listaIntersecciones = new ArrayList<Interseccion>();
        // Built once per reply element, with the parsed code, the description and an empty third
        // field.
        Interseccion unaInterseccion;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarInterseccionPorLineaYCalle");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("codigoLineaParada", codLinea);
        // Both codes go out as integers, as the service operation expects; the line code uses the
        // codigoLineaParada key, as the streets call does.
        request.addProperty("codigoCalle",  codCalle);
        request.addProperty("usuario",  "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // Any exception, including a code that is not numeric, discards the whole result and leads
        // to null.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarInterseccionPorLineaYCalle", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            CallesJson[] array = gson.fromJson(response, PrincipalJson.class).getCalles();

            // Each CallesJson entry maps to one Interseccion; for example, code "305" with a
            // description becomes an Interseccion with 305.
            for (int i = 0; i < array.length; i++){
                unaInterseccion = new Interseccion(Integer.parseInt(array[i].getCodigo()), array[i].getDescripcion(), "");
                listaIntersecciones.add(unaInterseccion);
            }

        } catch (Exception e) {
            // Null here means the call or parsing failed; an empty list means the server found no
            // intersections.
            listaIntersecciones = null;
        }
        return listaIntersecciones;
    }

    /**
     * Returns the stops located at one line, main street and cross street. Unlike the line and
     * street calls, the stop code is used as given and not parsed, so a non-numeric code does not
     * cause a failure here.
     */
    public static List<Parada> SWRecuperarParadasPorLineaCalleEInterseccion(int codLinea, int codCalle, int codInterseccion){

        //Initiate the required objects
        List<Parada> listaParadas = new ArrayList<Parada>();
        Parada unaParada;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarParadasPorLineaCalleEInterseccion");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("codigoLinea", codLinea);
        request.addProperty("codigoCalle", codCalle);
        request.addProperty("codigoInterseccion", codInterseccion);
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // A failed call, a bad cast, bad JSON or a null stops array all lead to a null return.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarParadasPorLineaCalleEInterseccion", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            ParadaJson[] array = gson.fromJson(response, PrincipalJson.class).getParada();


            // One Parada per element, in reply order, built with the three-argument constructor.
            for (int i = 0; i < array.length; i++){
                unaParada = new Parada(array[i].getCodigo(), array[i].getIdentificador(), array[i].getDescripcion());
                listaParadas.add(unaParada);
            }

        } catch (Exception e) {
            // Null signals failure to the caller, as in the other list calls.
            listaParadas = null;
        }
        return listaParadas;
    }

    /**
     * Returns upcoming arrivals for one stop and line. Besides real arrivals it can return a
     * one-element list whose first field holds a marker: "-9" for no data, "-4" for an unknown
     * stop and "-3" for a stop that does not belong to the line. Callers must check that first
     * field before treating entries as real arrivals. Any exception gives null.
     */
    public static List<ProximoArribo> SWRecuperarProximosArribos(String idParada, int codLineaParada, String localidad){

        //Initiate the required objects
        List<ProximoArribo> listaProximosArribos = new ArrayList<ProximoArribo>();
        // Either a real arrival or a single marker entry, depending on the branch taken below.
        ProximoArribo unProximoArribo;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarProximosArribos");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("identificadorParada", idParada);
        request.addProperty("codigoLineaParada", codLineaParada);
        // The application code and the locality go out with the stop and line; the application
        // code is the same fixed value on every call.
        request.addProperty("codigoAplicacion", 24);
        request.addProperty("localidad", localidad);
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // A null status message makes the contains call throw; like a failed network call, bad
        // cast or bad JSON, this ends in null.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarProximosArribos", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();
            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            PrincipalJson gsonObj = gson.fromJson(response, PrincipalJson.class);
            ArribosJson[] array = gsonObj.getArribos();
            // The status message is checked before the arrivals array is read, so a known message
            // wins even if the array has entries.
            String mensaje = gsonObj.getMensajeEstado();
            // Matched by substring, so any message holding "Sin datos" (for example "Sin datos
            // para la parada") maps to the "-9" marker.
            if(mensaje.contains("Sin datos")){
                unProximoArribo = new ProximoArribo("-9", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else if(mensaje.equals("Parada inexistente")){
                unProximoArribo = new ProximoArribo("-4", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else if(mensaje.contains("La parada no corresponde")){
                unProximoArribo = new ProximoArribo("-3", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else {
                // An unrecognized message with an empty array gets the same "-9" marker as "Sin
                // datos", so callers see one "no arrivals" case. A null array makes length throw,
                // which leads to null.
                if (array.length > 0) {
                    for (int i = 0; i < array.length; i++) {
                        // Real arrivals use the seven-argument constructor: line and route
                        // descriptions, arrival text, vehicle position and stop position, all
                        // taken as strings.
                        unProximoArribo = new ProximoArribo(array[i].getDescripcionLinea(), array[i].getDescripcionBandera(),
                                array[i].getArribo(), array[i].getLatitud(), array[i].getLongitud(), array[i].getLatParada(), array[i].getLongParada());
                        listaProximosArribos.add(unProximoArribo);
                    }
                } else {
                    unProximoArribo = new ProximoArribo("-9", "", "", "", "");
                    listaProximosArribos.add(unProximoArribo);
                }
            }

        } catch (Exception e) {
            unProximoArribo = new ProximoArribo("-1", "", "", "", "");
            listaProximosArribos.add(unProximoArribo);
            listaProximosArribos = null;
        }
        return listaProximosArribos;
    }

    /**
     * Returns upcoming arrivals for a stop reached from the nearby-stops search. Markers and the
     * parsing steps match SWRecuperarProximosArribos: "-9" for no data or an empty array, "-4" for
     * an unknown stop, "-3" for a stop that does not belong, and null on any exception.
     */
    public static List<ProximoArribo> SWRecuperarProximosArribosDesdeParadasCercanas(String idParada, int codLineaParada, String localidad){

        //Initiate the required objects
        List<ProximoArribo> listaProximosArribos = new ArrayList<ProximoArribo>();
        // Holds either a real arrival or the single marker entry for this reply.
        ProximoArribo unProximoArribo;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarProximosArribosParaParadasCercanas");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("identificadorParada", idParada);
        // The request carries the stop identifier together with fixed values for the company-code
        // list, the application code and the locality.
        request.addProperty("listaCodigosEmpresas", "175");
        request.addProperty("codigoAplicacion", 24);
        request.addProperty("localidad", "CÓRDOBA");
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // A network error, a bad cast, bad JSON or a null status message all fall through to the
        // catch and lead to null.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarProximosArribosParaParadasCercanas", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            PrincipalJson gsonObj = gson.fromJson(response, PrincipalJson.class);
            ArribosJson[] array = gsonObj.getArribos();
            // The message checks run in the same order as in the other arrivals call, so both
            // calls map server messages to the same markers.
            String mensaje = gsonObj.getMensajeEstado();
            if(mensaje.contains("Sin datos")){
                unProximoArribo = new ProximoArribo("-9", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else if(mensaje.equals("Parada inexistente")){
                unProximoArribo = new ProximoArribo("-4", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else if(mensaje.contains("La parada no corresponde")){
                unProximoArribo = new ProximoArribo("-3", "", "", "", "");
                listaProximosArribos.add(unProximoArribo);
            }else {
                // When there are real arrivals, every array element becomes one entry in reply
                // order; when the array is empty, a single "-9" entry stands for no arrivals.
                if (array.length > 0) {
                    for (int i = 0; i < array.length; i++) {
                        unProximoArribo = new ProximoArribo(array[i].getDescripcionLinea(), array[i].getDescripcionBandera(),
                                array[i].getArribo(), array[i].getLatitud(), array[i].getLongitud(), array[i].getLatParada(), array[i].getLongParada());
                        listaProximosArribos.add(unProximoArribo);
                    }
                } else {
                    unProximoArribo = new ProximoArribo("-9", "", "", "", "");
                    listaProximosArribos.add(unProximoArribo);
                }
            }

        } catch (Exception e) {
            unProximoArribo = new ProximoArribo("-1", "", "", "", "");
            listaProximosArribos.add(unProximoArribo);
            listaProximosArribos = null;
        }
        return listaProximosArribos;
    }

    /**
     * Returns stops near the given coordinates. The coordinates are passed as the caller's strings
     * without parsing, so their format must already suit the service. Each stop is built with the
     * five-argument Parada constructor, which also holds its main street and cross street.
     */
    public static List<Parada> SWRecuperarParadasCercanas(String latitud, String longitud){

        //Initiate the required objects
        List<Parada> listaParadas = new ArrayList<Parada>();
        // A new Parada is built for each reply element.
        Parada unaParada;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarParadasMasCercanasPorLocalidadProvinciaPais");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("latitud", latitud);
        request.addProperty("longitud", longitud);
        // The company-code list, province and country are fixed, so the search always uses the
        // same area no matter the coordinates.
        request.addProperty("listaCodigosEmpresa", "175");
        request.addProperty("descripcionProvincia", "CÓRDOBA");
        request.addProperty("descripcionPais", "ARGENTINA");
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // Any failure, including a null stops array, leads to null instead of a partial list.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarParadasMasCercanasPorLocalidadProvinciaPais", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            ParadaJson[] array = gson.fromJson(response, PrincipalJson.class).getParada();

            // The code is used as given, with no parsing; for each stop the description comes
            // before the identifier in the constructor call.
            for (int i = 0; i < array.length; i++){
                unaParada = new Parada(array[i].getCodigo(), array[i].getDescripcion(), array[i].getIdentificador(), array[i].getCallePrincipal(), array[i].getCalleInterseccion());
                listaParadas.add(unaParada);
            }
        } catch (Exception e) {
            listaParadas = null;
        }
        return listaParadas;
    }

    /**
     * Returns the route points used to draw the given line on a map, each with its description and
     * coordinates parsed to double. For example, "12.5" becomes 12.5, but a comma decimal such as
     * "12,5" throws NumberFormatException, and the whole route becomes null.
     */
    public static List<ObjetoRecorrido> SWRecuperarRecorridos(int codLinea){

        //Initiate the required objects
        List<ObjetoRecorrido> listaRecorridos = new ArrayList<ObjetoRecorrido>();
        // Holds each new route point until it is added to the list.
        ObjetoRecorrido recorrido;

        //Definimos el objeto SoapObject, especificando la capa contenedora y el nombre de la función a consumir
        SoapObject request = new SoapObject("http://servicio.example/","RecuperarRecorridoParaMapaAbrevYAmpliPorEntidadYLinea");

        //Insertamos los datos obligatorios por cada función de acuerdo a lo establecido en su respectivo método.
        request.addProperty("codigoLineaParada", codLinea);
        request.addProperty("usuario", "USUARIO_SW");
        request.addProperty("clave", "CLAVE_SW");


        //Establecemos la versión SOAP del sobre.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        //Se especifica la URL por donde se lleva a cabo el consumo.
        HttpTransportSE transporte = new HttpTransportSE("http://paradas.example/ModuloParadas/SWParadas.asmx",30000);

        // Network, cast, JSON or number-format errors, or a null points array, all lead to null,
        // so a caller drawing the map gets either the full route or nothing.
        try {
            //Se realiza el llamado a la función.
            transporte.call("http://servicio.example/RecuperarRecorridoParaMapaAbrevYAmpliPorEntidadYLinea", envelope);

            //Obtenemos la respuesta de la función.
            SoapPrimitive result = (SoapPrimitive)envelope.getResponse();

            //Guardamos el resultado en una variable String para poder serializarla.
            String response = result.toString();

            Gson gson = new Gson();

            //Realizamos la deserialización del objeto json.
            PuntosJson[] array = gson.fromJson(response, PrincipalJson.class).getPuntos();

            // Points keep the reply's order, which is the order in which the map would join them.
            for (int i = 0; i < array.length; i++){
                recorrido = new ObjetoRecorrido(array[i].getDescripcion(), Double.parseDouble(array[i].getLatitud()), Double.parseDouble(array[i].getLongitud()));
                listaRecorridos.add(recorrido);
            }

        } catch (Exception e) {
            listaRecorridos = null;
        }
        return listaRecorridos;
    }

    private static String validarAnyType(String dato){
        String resultado;
        if(dato.equals("anyType{}")){
            resultado = "Sin datos";
        }else{
            resultado = dato;
        }
        return resultado;
    }
}

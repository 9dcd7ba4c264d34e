/*
 * Holds one lazily created instance with the application context. The first init call creates it,
 * and later calls are ignored even with another context. Synchronization keeps two threads from
 * creating two instances.
 */
package lorverio.cuandollega.smpconiferal.controlador;

import android.content.Context;

public class DatabaseManager {

    private static DatabaseManager instancia;
    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    //Crea la única instancia, ligada al contexto de la aplicación, en la primera llamada.
    public static synchronized void init(Context context) {
        if (instancia == null) {
            instancia = new DatabaseManager(context.getApplicationContext());
        }
    }
}

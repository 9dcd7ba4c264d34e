package lorverio.cuandollega.smpconiferal.servidor;

import static org.junit.Assert.assertSame;

import android.content.Context;

import java.lang.reflect.Field;

import lorverio.cuandollega.smpconiferal.controlador.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicioWebSoapTest {

    @Test
    public void guardaElContextoEIniciaLaBaseDeDatos() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new ServicioWebSoap(app);
        assertSame(app, ServicioWebSoap.getContext());
        Field instancia = DatabaseManager.class.getDeclaredField("instancia");
        Field contexto = DatabaseManager.class.getDeclaredField("context");
        instancia.setAccessible(true);
        contexto.setAccessible(true);
        assertSame(app, contexto.get(instancia.get(null)));
    }
}

/*
 * Holds a single static final boolean; as a compile-time constant, its value is inlined wherever
 * it is read.
 */
package lorverio.cuandollega.smpconiferal.clases;

public class Util {

    //Se piden las líneas principales, no las sublíneas.
    public static final boolean IS_SUBLINEA = false;
}

/*
 * Functional interface mapping five typed arguments to a result, allowed to throw.
 */
package unnamed;

public interface FiveArgFunction <T1,T2,T3,T4,T5,R>{
    R apply(T1 t1, T2 t2, T3 t3,T4 t4,T5 t5) throws Exception;
}

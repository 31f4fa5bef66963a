// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under its R8 name: t = initCancellability, s = getResult
package kotlinx.coroutines;

public class g_2<T> extends CancellableContinuationImpl<T> {
    public g_2(int mode, kotlin.coroutines.Continuation<? super T> delegate) { super(delegate, mode); }
    public void t() { initCancellability(); }
    public Object s() { return getResult(); }
}

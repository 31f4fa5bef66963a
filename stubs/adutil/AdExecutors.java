// Stand-in for Google Mobile Ads' executors and logger (R8-renamed)
package adutil;

public class AdExecutors {
    public static java.util.concurrent.Executor executor = Runnable::run;
}

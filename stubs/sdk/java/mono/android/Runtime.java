// Stand-in for the Xamarin.Android runtime (not served by any registry): registration of Java peers with managed types; nothing to register to here.
package mono.android;

public final class Runtime {
    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaType, String methods) {
    }
}

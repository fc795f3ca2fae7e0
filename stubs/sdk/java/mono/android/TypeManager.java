// Stand-in for the Xamarin.Android runtime (not served by any registry): activation of the managed peer of a Java object; there is none here.
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] parameters) {
    }
}

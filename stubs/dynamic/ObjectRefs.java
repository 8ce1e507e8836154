// Stand-in for Play Services dynamic: unwraps an ObjectRef.
package dynamic;

public final class ObjectRefs {
    public static Object unwrap(ObjectRef ref) {
        return ref.value;
    }
}

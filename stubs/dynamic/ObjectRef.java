// Stand-in for Play Services dynamic: an object passed wrapped across the binder.
package dynamic;

public final class ObjectRef {
    public final Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }
}

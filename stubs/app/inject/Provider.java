// Stand-in for Firebase components' Provider: hands out a value.
package app.inject;

public interface Provider {
    Object get();
}

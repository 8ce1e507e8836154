// Stand-in for the datatransport runtime: a function run against the event store's database or a cursor.
package eventstore;

public interface SqlFunction {
    Object apply(Object o);
}

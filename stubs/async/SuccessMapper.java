// Stand-in for Play Services tasks: a success continuation (onSuccessTask).
package async;

public interface SuccessMapper {
    PendingTask map(Object result) throws Exception;
}

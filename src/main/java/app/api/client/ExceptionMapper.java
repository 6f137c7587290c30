package app.api.client;

/**
 * Marks the mapper from a failed status to the exception a task fails with; the calls that hold
 * one build an ApiException from the status.
 */
public interface ExceptionMapper {
}

/*
 * One method; each implementer decides what stopping and passing the cancel on mean.
 */
package location2;

/**
 * One link of a chain of cancel actions; cancel stops this link's work and passes the cancel on.
 */
public interface LayerBase {
    void cancel();
}

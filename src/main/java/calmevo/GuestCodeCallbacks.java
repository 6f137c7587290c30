/*
 * A two-method presenter contract; neither call returns a result to the caller.
 */
package calmevo;

/**
 * What the guest code list asks of its presenter: load the team's codes, and create one valid from
 * a start date (UTC seconds).
 */
public interface GuestCodeCallbacks {
    void loadCalmeVo();

    void createCalmeVo(long startDate);
}

// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package calendar.common.utils.listener;

/** Held by the calendar layout; the app's code calls none of its callbacks, so none is declared. */
public interface OnSelectDateListener {
}

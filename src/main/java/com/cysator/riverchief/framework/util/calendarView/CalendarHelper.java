package com.cysator.riverchief.framework.util.calendarView;

import com.ldf.calendar.model.CalendarDate;

/**
 * 月视图日历布局的辅助类
 * CalendarHelper is a helper for CalendarView.
 * Every method ends with a NullPointerException.
 */

public class CalendarHelper {

  /**
   * Calculate the previous date for current date
   * @param currentDate current date
   * @return the previous date
   */
  CalendarDate getPreviousDate(CalendarDate currentDate) {
    throw null;
  }

  /**
   * get the next date of current date
   * @param currentDate current date
   * @return the next date
   */
  CalendarDate getNextDate(CalendarDate currentDate) {
    throw null;
  }

  /**
   *
   * @return get the row count
   */
  int getRowCount() {
    // This class keeps no fields, so a setter here never changes what the matching getter would
    // return.
    throw null;
  }

  /**
   * set row count for cell view
   * @param rowCount row count
   */
  void setRowCount(int rowCount) {
    throw null;
  }

  /**
   * 在周和月视图之间转化
   * @param weekMode true : 周视图； 月视图
   */
  void setWeekMode(boolean weekMode) {
    throw null;
  }

  /**
   *
   * @return isWeekView
   */
  boolean isWeekMode() {
    throw null;
  }
}

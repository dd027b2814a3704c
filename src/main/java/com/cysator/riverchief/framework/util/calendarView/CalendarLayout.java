package com.cysator.riverchief.framework.util.calendarView;

import android.graphics.Canvas;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Week;

import calendar.common.utils.CalendarUtil;
import calendar.common.utils.listener.OnDateClickListener;
import calendar.common.utils.listener.OnSelectDateListener;

/**
 * 月日历布局，包含6行，即6周，整个布局就是6 * 7个日期单元格
 * A layout which contains 6 rows and 7 colums, which means 6 weekes
 */
public class CalendarLayout {

  private CalendarAttr    calendarAttr;
  /**
   * Each row is indexed as weekRows[row].a[col]. drawDays needs at least 6 rows, each with at
   * least 7 cells.
   */
  private Week[]           weekRows = new Week[6];
  /**
   * 用于绘制单元格
   * Listener for drawing cells.
   */
  private OnDateClickListener onCellListener;
  private OnSelectDateListener selectDateListener;

  private CalendarDate currentDate;
  /** 当前的日历显示的第一天 */
  private int weekStart;

  /**
   * 画出月日历表
   * draw the calendar
   */
  void drawDays(Canvas canvas) {
    // The grid is fixed at 6 by 7. Null rows and null cells are skipped, so onCellListener must be
    // set once any cell exists.
    for (int r = 0; r < 6; r++) {
      if (weekRows[r] == null) {
        continue;
      }
      for (int c = 0; c < 7; ++c) {
        if (weekRows[r].days[c] != null) {
          onCellListener.drawCell(canvas, weekRows[r].days[c]);
        }
      }
    }
  }

  /**
   * Always ends with a NullPointerException.
   */
  private void computeDates() {
    CalendarUtil
        .getMonthDays(currentDate.year, currentDate.month - 1);
    CalendarUtil
        .getMonthDays(currentDate.year, currentDate.month);

    int year = currentDate.year;
    int month = currentDate.month;
    calendarAttr.getWeekArrayType();
    throw null;
  }

  /**
   * 获取当前显示的日期的年月
   * Get current calendar data . 1979-01-01, for example
   * @return current calendarDate
   */
  CalendarDate getCurrentDate() {
    return currentDate;
  }

  /**
   * Get the first day of week
   */
  int getWeekStart() {
    return weekStart;
  }

  /**
   * 当某个cell被单击事件触发
   * What to do when a cell is clicked; ends with a NullPointerException
   * if the row exists.
   * @param row row index
   * @param col col index
   */
  void onCellClick(int col, int row) {
    // Column comes first, then row. Only upper bounds are checked, so a negative index reaches
    // weekRows and fails with an array index exception.
    if ( col >= 7 || row >= 6)
      return;
    if (weekRows[row] != null) {
      calendarAttr.getCalendarType();
      throw null;
    }
  }

  /**
   * Set the cell drawing listener
   * @param listener the listener to set
   */
  void setOnCellListener(OnDateClickListener listener) {
    onCellListener = listener;
  }

  /**
   * Set the first dayOfWeek
   * @param weekStart first day of week
   */
  void setWeekStart(int weekStart) {
    // The value is stored without a range check and does not call update(), so it applies only at
    // the next recompute.
    this.weekStart = weekStart;
  }

  /**
   * Set current year and month; null means a new default date
   * @param date curr date
   */
  void setCurrentDate(CalendarDate date) {
    // A null date becomes a fresh CalendarDate. Either way, update() runs straight after the
    // assignment.
    if (date != null) {
      this.currentDate = date;
    } else {
      this.currentDate = new CalendarDate();
    }
    update();
  }

  /**
   * 重新计算日期
   * Recompute the dates of the layout
   */
  public void update() {
    computeDates();
  }

  /**
   * Set selectDateListener
   * @param listener listener
   */
  void setOnSelectDateListener(OnSelectDateListener listener) {
    this.selectDateListener = listener;
  }
}

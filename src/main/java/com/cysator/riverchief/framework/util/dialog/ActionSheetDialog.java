/*
 * Builds and shows a list of tappable text rows in a Dialog, either docked at the bottom-left with
 * a cancel row or centered without one. Callers chain addSheetItem calls, then createDialog to
 * inflate the layout and set window gravity and dim, then show, which turns the stored items into
 * TextViews on the first show after each createDialog. createDialog must run before show, since
 * show and the row builder use the dialog and layout fields it fills. Tapping a row reports its
 * 1-based position to that row's listener and closes the dialog.
 */
package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:自定义dialog的Demo </p>
 */
public class ActionSheetDialog {
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * dialog对象
	 */
	private Dialog dialog;
	/**
	 * item显示内容对象集合
	 */
	private List<SheetItem> items;
	/**
	 * Item显示内容容器
	 */
	private LinearLayout itemsLayout;
	/**
	 * ScrollView控件
	 */
	private ScrollView scrollView;
	/**
	 * 屏幕显示相关对象
	 */
	private Display display;
	/**
	 * true 底部风格  false 中部风格
	 */
	private boolean bottomStyle = false;
	
	
	/**
	 * Items are added to the layout only on the first show() after createDialog(). Items added after that never appear.
	 */
	private boolean needBuild = true;
	
	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// display is set only when a WindowManager is returned; createDialog and setSheetItems
		// read it for widths and heights.
		if (windowManager != null) {
			display = windowManager.getDefaultDisplay();
		}
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
		if (items == null) {
			items = new ArrayList<>();
		}
		// Items keep insertion order, which fixes both the row order and the index passed to
		// listeners.
		items.add(new SheetItem(strItem, color, listener));
		return this;
	}

	public ActionSheetDialog createDialog(boolean isBindWindow) {
		// 获得dialog布局view
		View view = View.inflate(context, R.layout.view_actionsheet, null);
		// 获得根布局元素对象并设置背景颜色和宽度
		view.setMinimumWidth(display.getWidth());

		// 获得scrollview控件，如果显示内容超出屏幕高度的时候可滚动显示
		scrollView = view.findViewById(R.id.sLayout_content);
		// 获得显示内容view布局
		itemsLayout = view.findViewById(R.id.lLayout_content);
		// Each new layout starts with no rows, so the next show must add them again.
		needBuild = true;
		TextView txt_title = view.findViewById(R.id.txt_title);

		TextView txt_cancel = view.findViewById(R.id.txt_cancel);
		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		if (dialogWindow != null) {
			// Bound mode hides the cancel row and centers the window; otherwise cancel is visible
			// and the sheet sits at the bottom-left.
			if(isBindWindow) {
				txt_cancel.setVisibility(View.GONE);
				dialogWindow.setGravity(Gravity.CENTER);
			}else{
				txt_cancel.setVisibility(View.VISIBLE);
				dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			}
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.x = 0; // 新位置X坐标
			lp.y = 0; // 新位置Y坐标
			lp.dimAmount = 0.4f; // 黑暗度
			dialogWindow.setAttributes(lp);
		}
		return this;
	}

	public void show() {
		if(needBuild) {
			setSheetItems();
			needBuild = false;
		}
		dialog.show();
	}

	/**
	 * 设置条目布局
	 */
	private void setSheetItems() {
		if (items == null || items.size() <= 0) {
			return;
		}
		int size = items.size();
		// Seven or more rows cap the scroll area at half the display height so the list scrolls
		// instead of growing; fewer rows keep the layout's own height.
		if (size >= 7) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
					.getLayoutParams();
			params.height = display.getHeight() / 2;
			scrollView.setLayoutParams(params);
		}

		// 循环添加条目
		for (int i = 1; i <= size; i++) {
			SheetItem sheetItem = items.get(i - 1);
			String strItem = sheetItem.text;
			SheetItemColor color = sheetItem.color;
			final OnSheetItemClickListener listener = sheetItem.listener;
			TextView textView = new TextView(context);
			textView.setText(strItem);
			// A textSize of 0, the value when none was set, falls back to 17, which
			// setTextSize(float) treats as sp.
			if (sheetItem.textSize != 0){
				textView.setTextSize(sheetItem.textSize);
			}else {
				textView.setTextSize(17);
			}
			textView.setGravity(Gravity.CENTER);

			// 设置item条目的背景和样式
			if (size == 1) {
				// A single row uses the single shape, or the bottom shape in bottom style.
				if (bottomStyle) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom);
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_single);
				}
			} else {
				// With several rows, e.g. three in the non-bottom style, they get top, normal and
				// bottom shapes; bottom style gives every row but the last the normal shape.
				if (bottomStyle) {
					if (i < size) {
						textView.setBackgroundResource(R.drawable.actionsheet_normal);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom);
					}
				} else {
					if (i == 1) {
						textView.setBackgroundResource(R.drawable.actionsheet_top);
					} else if (i < size) {
						textView.setBackgroundResource(R.drawable.actionsheet_normal);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom);
					}
				}
			}

			// 字体颜色
			if (color == null) {
				textView.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
			} else {
				textView.setTextColor(Color.parseColor(color.getName()));
			}

			// 高度
			float scale = context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels with rounding: at density 2.0, 45 * 2 + 0.5 = 90.5, cast to
			// 90 px.
			int height = (int) (45 * scale + 0.5f);
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));

			// 点击事件
			final int index = i;
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Rows without a listener ignore taps and leave the dialog open.
					if(listener!=null){
						listener.onItemClick(index);
					    dialog.dismiss();
					}
				}
			});


			itemsLayout.addView(textView);

		}
	}




	public enum SheetItemColor {
		Blue("#037BFF"),
		Red("#FD4A2E"),
		Grey("#8e8e93"),
		msgGrey("#BEBEBE"),
		Black("#000000"),
		cancel("#666666"),
		default_color("#444444");


		private String name;

		SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/**
		 * Enum constants are shared, so setName changes that color for every later dialog in the
		 * process.
		 */
		public void setName(String name) {
			this.name = name;
		}
	}

	public class SheetItem {
		String        text;
		int    textSize;
		SheetItemColor      color;
		OnSheetItemClickListener listener;

		SheetItem(String text, SheetItemColor color,
				  OnSheetItemClickListener listener) {
			this.text = text;
			this.color = color;
			this.listener = listener;
		}

	}

	/**
	 * 条目点击回调
	 */
	public interface OnSheetItemClickListener {
		void onItemClick(int which);
	}

}

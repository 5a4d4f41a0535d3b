/*
 * Callback pair for a negative and a positive click on a view.
 */
package cn.peltevan.gacha.gquan.base;

import android.view.View;

public interface BaseOnClickListener {

	void onNegativeClick(View v);

	void onPositiveClick(View v);
}

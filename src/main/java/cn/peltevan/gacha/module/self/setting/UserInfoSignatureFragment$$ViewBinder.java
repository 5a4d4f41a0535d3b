package cn.peltevan.gacha.module.self.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class UserInfoSignatureFragment$$ViewBinder<T extends UserInfoSignatureFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		SignatureUnbinder<T> unbinder = createUnbinder(target);
		target.inputSignature = finder.castView(finder.findRequiredView(source, R.id.inputSignature, "field 'inputSignature'"), R.id.inputSignature, "field 'inputSignature'");
		View view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
		target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
		unbinder.finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return unbinder;
	}

	protected SignatureUnbinder<T> createUnbinder(T target) {
		return new SignatureUnbinder<T>(target);
	}

	protected static class SignatureUnbinder<T extends UserInfoSignatureFragment> implements Unbinder {
		private T target;

		View finishView;

		protected SignatureUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {
			target.inputSignature = null;
			finishView.setOnClickListener(null);
			target.btnFinish = null;
		}
	}
}

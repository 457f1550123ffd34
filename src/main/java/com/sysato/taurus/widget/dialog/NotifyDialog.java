/*
 * Shows a confirmation dialog with a message, an optional image, confirm and cancel buttons and a
 * close icon. Constructors or the Builder store resource ids, and onCreate applies them to the
 * inflated layout. Its width is the screen width minus 48dp. Any click on these three views
 * reports to the FinishCallBack, if one is set, and then dismisses the dialog.
 */
package com.sysato.taurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysato.taurus.R;

import unnamed.DisplayUtils;

public class NotifyDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private TextView mTvCacnel;
	private TextView mTvSure;
	private int mNotifyResId;
	private int mImgResId;
	private int mSureResId;
	private int mCancelResId;
	/**
	 * Stays false for the first two constructors, so those dialogs ignore the back key.
	 */
	private boolean mCancel = false;
	private FinishCallBack mFinishCallBack;

	/**
	 * No button text ids are given, so both buttons keep the text from the layout.
	 */
	public NotifyDialog(Context context, int notifyResId, int imgResId) {
		super(context, R.style.NoTitleDialogFull);
		mContext = context;
		mNotifyResId = notifyResId;
		mImgResId = imgResId;
	}

	public NotifyDialog(Context context, int notifyResId, int imgResId, int sureResId) {
		super(context, R.style.NoTitleDialogFull);
		mContext = context;
		mNotifyResId = notifyResId;
		mImgResId = imgResId;
		mSureResId = sureResId;
	}

	/**
	 * The top button is the confirm button and the bottom one is cancel.
	 */
	public NotifyDialog(Context context, int notifyResId, int imgResId, int topBtnResId, int bottomBtnResId, boolean cancel) {
		super(context, R.style.NoTitleDialogFull);
		mContext = context;
		mNotifyResId = notifyResId;
		mImgResId = imgResId;
		mSureResId = topBtnResId;
		mCancelResId = bottomBtnResId;
		mCancel = cancel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		// The Builder also calls setCancelable after construction; repeating it here with the
		// stored flag keeps both settings the same.
		setCancelable(mCancel);
		WindowManager.LayoutParams wlp = window.getAttributes();
		// For example a 1080px wide screen at density 3 gives 1080 - 144 = 936px, leaving 24dp of
		// margin on each side.
		wlp.width = DisplayUtils.getScreenSize(mContext).x - DisplayUtils.dp2px(mContext, 48);
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wlp.gravity = Gravity.CENTER;
		window.setAttributes(wlp);
		// Set after the window attributes, so the dialog's views are created here and findViewById
		// below can find them.
		setContentView(R.layout.dialog_nofity);

		mTvSure = findViewById(R.id.tv_finish_yes);
		mTvCacnel = findViewById(R.id.tv_finish_no);
		mTvSure.setOnClickListener(this);
		mTvCacnel.setOnClickListener(this);
		findViewById(R.id.img_close).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_delete_tips)).setText(mNotifyResId);
		View imgView = findViewById(R.id.img);
		// The image appears only for a positive id; 0 or a negative id hides it.
		if (mImgResId > 0) {
			imgView.setVisibility(View.VISIBLE);
			imgView.setBackgroundResource(mImgResId);
		} else {
			imgView.setVisibility(View.GONE);
		}


		// A zero id means no override, and the layout text stays.
		if (mSureResId != 0) {
			mTvSure.setText(mSureResId);
		}

		if (mCancelResId != 0) {
			mTvCacnel.setText(mCancelResId);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 取消
			case R.id.img_close:
			// The close icon and the cancel button share the cancel path.
			case R.id.tv_finish_no:
				if (mFinishCallBack != null) {
					mFinishCallBack.cancel();
				}
				break;
			// 确认
			case R.id.tv_finish_yes:
				if (mFinishCallBack != null) {
					mFinishCallBack.sure();
				}
				break;
		}
		// Runs for every click, with or without a callback, and always after the callback has
		// returned.
		dismiss();
	}


	/**
	 * A null callback is allowed; clicks then only dismiss.
	 */
	public void setFinishCallBack(FinishCallBack finishCallBack) {
		mFinishCallBack = finishCallBack;
	}

	public interface FinishCallBack {
		void sure();

		void cancel();

	}

	public static class Builder {
		private int mMsgResId;
		private int mImgResId;
		private int mTopResId;
		private int mBottmResId;
		private Context mContext;
		private boolean mCancelAble;

		public Builder(Context context) {
			mContext = context;
		}

		public Builder setTitle(int msgResId) {
			mMsgResId = msgResId;
			return this;
		}

		public Builder setTopBtnText(int topResId) {
			mTopResId = topResId;
			return this;
		}

		public Builder setBottomBtnText(int bottomResId) {
			mBottmResId = bottomResId;
			return this;
		}

		public Builder setImgResId(int imgResId) {
			mImgResId = imgResId;
			return this;
		}

		public Builder setCancel(boolean cancel) {
			mCancelAble = cancel;
			return this;
		}



		/**
		 * Button texts left at 0 default to the submit and cancel strings, so built dialogs always
		 * label both buttons.
		 */
		public NotifyDialog create() {
			if (mTopResId == 0) {
				mTopResId = R.string.submit;
			}

			if (mBottmResId == 0) {
				mBottmResId = R.string.cancel;
			}

			// The message id is passed on as set; onCreate calls setText with it, which needs a
			// valid string resource.
			NotifyDialog dialog = new NotifyDialog(mContext, mMsgResId, mImgResId, mTopResId, mBottmResId, mCancelAble);
			dialog.setCancelable(mCancelAble);
			return dialog;
		}
	}


}

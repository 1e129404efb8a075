/*
 * Lists the user's bound cards in a swipe-menu recycler view inside a frame that also holds empty,
 * error and loading views. onCreateView inflates the layout, binds the list and frame, and looks
 * up the three state views in the frame. It then configures the list with the presenter's swipe
 * menu, click listener and adapter. The show*State methods hide all three state views and reveal
 * one. showDialog dismisses the dialog it opened before when that one is still showing.
 * CardViewHolder draws each card row, taking the bank name and colors from BankInfo and showing
 * the account's last four digits.
 */
package com.selmedor.wosh.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmedor.wosh.R;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.util.BankInfo;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

@RequiresPresenter(CardPackageFragmentPresenter.class)
public class CardPackageFragment extends BeamFragment<CardPackageFragmentPresenter> {

	/**
	 * Butter Knife fills only recyclerView and viewLayout. The three state views below are found
	 * inside viewLayout by bindStateViews.
	 */
	@BindView(R.id.card_pkg_rv)
	SwipeMenuRecyclerView recyclerView;
	// 空白View
	RelativeLayout emptyView;
	// 错误View
	RelativeLayout errorView;
	// 正在加载View
	FrameLayout progressView;
	// 包裹所有View
	@BindView(R.id.viewlayout)
	FrameLayout viewLayout;

	/**
	 * recyclerView初始化
	 */
	private void setupRecyclerView() {
		recyclerView.setLongPressDragEnabled(false); // 长按拖拽
		recyclerView.setItemViewSwipeEnabled(false); // 滑动删除
		recyclerView.setSwipeMenuCreator(getPresenter().menuCreator);
		recyclerView.setSwipeMenuItemClickListener(getPresenter().itemClickListener);
		recyclerView.setVerticalScrollBarEnabled(false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(mLayoutManager);
		// Both gaps are 15dp converted to pixels. Only the vertical gap is used, because
		// SpacingDecoration sets offsets only for a vertical layout.
		recyclerView.addItemDecoration(new SpacingDecoration(com.jude.utils.JUtils.dip2px(15.0F), com.jude.utils.JUtils.dip2px(15.0F)));
		// initAdapter must run before the adapter field is read.
		getPresenter().initAdapter();
		recyclerView.setAdapter(getPresenter().adapter);
	}

	/**
	 * 绑定视图View
	 */
	private void bindStateViews() {
		// These are plain lookups inside viewLayout, so they must run after ButterKnife.bind has
		// set it.
		emptyView = (RelativeLayout) viewLayout.findViewById(R.id.view_empty);
		errorView = (RelativeLayout) viewLayout.findViewById(R.id.view_error);
		progressView = (FrameLayout) viewLayout.findViewById(R.id.view_progress);
	}

	/**
	 * 创建AdapterViewHolder
	 * 
	 * @param root
	 * @return
	 */
	protected BaseViewHolder createViewHolder(View root) {
		return new CardViewHolder(root);
	}

	/**
	 * 隐藏在状态的view
	 */
	protected void hideStateViews() {
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
	}

	private MaterialDialog dialog;
	public void showDialog(String title, String content, String posContent, String negContent,
						   MaterialDialog.SingleButtonCallback posCallback, MaterialDialog.SingleButtonCallback negCallback) {
		// An earlier dialog that is still open is dismissed before the new one replaces the field,
		// so only the latest one stays on screen.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new MaterialDialog.Builder(getContext()).titleColor(getResources().getColor(R.color.colorAccent))
				.contentColor(getResources().getColor(R.color.colorAccent)).title(title).content(content).positiveText(posContent).negativeText(negContent)
				.onPositive(posCallback).onNegative(negCallback).show();
	}

	/**
	 * 显示空状态的view
	 */
	protected void showEmptyState() {
		// Hiding all three first leaves exactly one state view visible.
		hideStateViews();
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示错误状态的view
	 */
	protected void showErrorState() {
		hideStateViews();
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示在加载状态的view
	 */
	protected void showProgressState() {
		hideStateViews();
		progressView.setVisibility(View.VISIBLE);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_card_package, container,
				false);
		ButterKnife.bind(this, view);
		// The state views are looked up before the list is set up, and both steps come after
		// binding so the fields are non-null.
		bindStateViews();
		setupRecyclerView();
		return view;
	}

	private class SpacingDecoration extends RecyclerView.ItemDecoration {
		int horizontalSpacing;
		int verticalSpacing;

		private SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
			this.horizontalSpacing = horizontalSpacing;
			this.verticalSpacing = verticalSpacing;
		}

		public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(rect, view, parent, state);
			// The cast relies on the LinearLayoutManager installed in setupRecyclerView. A
			// horizontal orientation gets no offsets.
			LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
			if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
				// Every item gets verticalSpacing above it. The item at position
				// manager.getItemCount() - 1 also gets it below.
				if (parent.getChildAdapterPosition(view) == 0) {
					rect.top = verticalSpacing;
				} else if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
					rect.top = verticalSpacing;
					rect.bottom = verticalSpacing;
				} else {
					rect.top = verticalSpacing;
				}
			}
		}

		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			super.onDraw(c, parent, state);
		}

		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			super.onDrawOver(c, parent, state);
		}
	}

	/**
	 * Binds one BindCardInfo.Content to a two-colored card row. The views are found once in the
	 * constructor and reused on each setData.
	 */
	public class CardViewHolder extends BaseViewHolder<BindCardInfo.Content> {

		private ImageView bankLogo;
		private TextView bankName;
		private LinearLayout aboveLayout;
		private LinearLayout belowLayout;
		private TextView lastFourDigits;

		public CardViewHolder(View root) {
			super(root);
			bankLogo = (ImageView) root.findViewById(R.id.card_pkg_rv_item_bank_img);
			bankName = (TextView) root.findViewById(R.id.card_pkg_rv_item_bankname_tv);
			aboveLayout = (LinearLayout) root.findViewById(R.id.card_pkg_rv_item_above_layout);
			belowLayout = (LinearLayout) root.findViewById(R.id.card_pkg_rv_item_below_layout);
			lastFourDigits = (TextView) root.findViewById(R.id.card_pkg_rv_item_cardno_four_tv);
		}

		@Override
		public void setData(BindCardInfo.Content content) {
			bankLogo.setImageBitmap(content.getBitmap());
			// BankInfo.fromCode is called three times with the same bank code, for the name, the
			// top color and the bottom color.
			bankName.setText(BankInfo.fromCode(content.getBankCode()).bankName);
			aboveLayout.setBackgroundColor(getResources().getColor(BankInfo.fromCode(content.getBankCode()).aboveColor));
			belowLayout.setBackgroundColor(getResources().getColor(BankInfo.fromCode(content.getBankCode()).belowColor));
			lastFourDigits.setTypeface(getPresenter().typeface);
			// Takes the last four characters, so the account "0000111122223333" shows "3333". The
			// number must hold at least four characters.
			lastFourDigits.setText(content.getBankAccountNo()
					.substring(content.getBankAccountNo().length() - 4, content.getBankAccountNo().length()));
		}
	}
}

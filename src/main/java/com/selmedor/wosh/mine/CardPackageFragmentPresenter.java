/*
 * Drives a bank-card list screen: it loads the user's bound cards into a RecyclerArrayAdapter and
 * lets a row be unbound through a swipe menu. Beam's lifecycle hooks pass control to typed
 * helpers. onCreate reads the "cardpackage" argument and loads a font, and onCreateView only
 * forwards to the base class. onResume calls loadCards, which fetches cards for a channel chosen
 * from that argument. Swiping a row reveals an unbind item, and tapping it opens a confirmation
 * dialog whose positive button calls unbindCard with the row's account number and position.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.BindCardModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import javax.crypto.IllegalBlockSizeException;

public class CardPackageFragmentPresenter extends BeamBasePresenter {
    /**
     * Created by initAdapter; loadCards refills it and unbindCard removes rows from it by adapter
     * position.
     */
    CardAdapter adapter;
    /**
     * Value of the "cardpackage" fragment argument; loadCards uses the app's own channel when it
     * is 0 and "fm" for any other value.
     */
    int cardPackageType;

    /**
     * Set by loadTypeface from the Farrington font asset each time the presenter's onCreate runs.
     */
    Typeface typeface;

    /**
     * RecyclerView Item的菜单创建器
     */
    protected SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 70dp converted to pixels for the screen density, for example about 210px at a
            // density of 3.
            int width = com.jude.utils.JUtils.dip2px(70f);

            // Only a right-side item is built here, so viewType is ignored and every row gets the
            // same single unbind item at right-menu position 0.
            SwipeMenuItem deleteItem = new SwipeMenuItem(((CardPackageFragment) getView()).getContext())
                    .setBackgroundColorResource(R.color.page_background)
                    .setImage(R.drawable.delete)
                    .setText("解绑")
                    .setTextColor(Color.BLACK)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * 菜单点击监听。
     */
    protected SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         */
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // 先关闭菜单
            swipeMenuBridge.closeMenu();

            // The branches below rely on the library's values for this direction: 1 for the left
            // menu and -1 for the right menu.
            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            // Declared final so the dialog callback can use it later; the position is taken when
            // the menu is tapped, not when the dialog is confirmed.
            final int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // A left-menu click only shows a toast with the row and menu positions; onCreateMenu
            // above adds no left item.
            if (direction == 1) {
                Toast.makeText(((CardPackageFragment) getView()).getContext(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            } else if(direction == -1) {
                // Position 0 is the single unbind item added in onCreateMenu.
                if(menuPosition == 0) {
                    // Read from the row's data before the dialog opens, and captured together with
                    // adapterPosition by the callback below.
                    final String accountNo = adapter.getAllData().get(adapterPosition).getBankAccountNo();
                    ((CardPackageFragment) getView()).showDialog("解除绑定",
                            "确定要解除该银行卡吗?",
                            "确定解除",
                            "取消",
                            new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Runs only for the positive "确定解除" button, because the negative
                            // button is given a null callback.
                            unbindCard(accountNo, adapterPosition);
                        }
                    },
                    null);
                }
            }

        }
    };

    private void loadTypeface(){
        // Reads the font from the activity's assets, so the fragment must be attached to an
        // activity when onCreate runs.
        typeface = Typeface.createFromAsset(((CardPackageFragment) getView()).getActivity().getAssets(), "fonts/Farrington.ttf");
    }

    /**
     * Encrypts the account number with CryptoUtils for the unbind request. On any exception it
     * prints the stack trace and returns the initial value set below, so callers get no error
     * signal.
     */
    protected String encryptAccountNo(String accountNo) {
        String encryptedAccountNo = "";
        try {
            encryptedAccountNo = CryptoUtils.encrypt(accountNo);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedAccountNo;
    }

    protected void initAdapter(){
        // Uses the fragment's context; rows are read back through getCardAt and getItem.
        adapter = new CardAdapter(((CardPackageFragment) getView()).getContext());
    }

    /**
     * Cards are reloaded every time the page resumes (onResume), so a card added meanwhile shows.
     */
    protected void initView(CardPackageFragment view) {
        super.onCreateView(view);
    }

    /**
     * Called from onCreate, and the base onCreate runs before getView() is read. If the
     * "cardpackage" key is absent, getInt returns 0, which selects the app channel.
     */
    protected void initFragment(CardPackageFragment view,Bundle bundle) {
        super.onCreate(view, bundle);
        cardPackageType = ((CardPackageFragment) getView()).getArguments().getInt("cardpackage");
        loadTypeface();
    }

    /**
     * Shows progress, then hides the state views on both success and error. Only status "0"
     * removes the row at position (the empty state shows once none is left). A null body or any
     * other status shows a failure toast and keeps the row.
     */
    protected void unbindCard(final String accountNo, final int position) {
        ((CardPackageFragment) getView()).showProgressState();
        // The account number is encrypted before it is sent; the row is removed only in
        // handleResponse, after the server answers.
        BindCardModel.obtain().unbindCard(encryptAccountNo(accountNo))
                .subscribe(new ResponseSubscriber<BaseBean>(){
                    public void handleResponse(BaseBean baseBean) {
                        ((CardPackageFragment) getView()).hideStateViews();
                        if(baseBean != null && baseBean.getStatus().equals("0")){
                            adapter.remove(position);
                            if (adapter.getItemCount() == 0) ((CardPackageFragment) getView()).showEmptyState();
                        }else{
                            Toast.makeText(((CardPackageFragment) getView()).getContext(), "解绑银行卡失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the progress view
                        // is hidden and a network-error toast is shown; the row stays in the list.
                        super.onError(e);
                        ((CardPackageFragment) getView()).hideStateViews();
                        Toast.makeText(((CardPackageFragment) getView()).getContext(), "解绑网络错误", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResponse(baseBean);
                    }
                });
    }

    protected void loadCards() {
        ((CardPackageFragment) getView()).showProgressState();
        // For example, a cardpackage of 0 fetches cards for App.getInstance().channel, while 1 or
        // 2 fetch cards for "fm".
        String channel = (cardPackageType == 0 ? App.getInstance().channel : "fm");
        BindCardModel.obtain()
                .fetchBankCards(channel)
                .subscribe(new ResponseSubscriber<BindCardInfo.Content[]>(){
                    public void handleCards(BindCardInfo.Content[] cards) {
                        // A null result and an empty one both show the empty state and return
                        // before clear(), so the adapter keeps whatever rows it held.
                        if(cards == null || cards.length == 0){
                            ((CardPackageFragment) getView()).showEmptyState();
                            return;
                        }
                        ((CardPackageFragment) getView()).hideStateViews();
                        // clear() comes before addAll(), so each reload on resume replaces the
                        // list instead of appending the same cards again.
                        adapter.clear();
                        adapter.addAll(cards);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the error state is shown; the adapter
                        // contents are left as they were.
                        super.onError(e);
                        ((CardPackageFragment) getView()).showErrorState();
                    }

                    @Override
                    public void onNext(BindCardInfo.Content[] cards) {
                        handleCards(cards);
                    }
                });
    }

    /**
     * Beam passes the view as Object; these overrides cast it and forward to the typed helpers.
     */
    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initFragment((CardPackageFragment)view, savedState);
    }

    @Override
    protected void onCreateView(Object view) {
        initView((CardPackageFragment)view);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the progress state shows and the card list is fetched again
        // each time the screen returns.
        loadCards();
    }

    public class CardAdapter extends RecyclerArrayAdapter<BindCardInfo.Content> {

        public CardAdapter(Context context) {
            super(context);
        }


        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false because the RecyclerView attaches it
            // itself; the fragment chooses the holder type.
            return ((CardPackageFragment) getView()).createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pkg_rv_item, parent, false));
        }

        /**
         * Reads through super.getItem, so the getItem override below can delegate here without
         * calling itself.
         */
        public BindCardInfo.Content getCardAt(
                int index) {
            return super.getItem(index);
        }

        @Override
        public BindCardInfo.Content getItem(int position) {
            return getCardAt(position);
        }

    }
}

/*
 * Offers purchase plans in a grid plus a choice between two payment rows, then reports the
 * selection to an OnClickiListener. The constructor copies the plan list. onCreate binds views,
 * wires clicks, marks the first payment row and the first plan as selected, and shows that plan's
 * price. Selecting a plan clears every checked flag, marks the new one and updates currentMoney,
 * PhotoNumberID and PhotoCount, and the adapter redraws from those flags. The buy, customer
 * service and login entries dismiss the dialog before calling the listener, while the payment rows
 * only change payType and the highlight.
 */
package com.norvinex.tc5.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.listgrid.BaseViewHolder;
import com.norvinex.tc5.adapter.listgrid.DefaultAdapter;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.ImgRenewBean;
import com.norvinex.tc5.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ImgRenewDialog extends Dialog {

    @BindView(R.id.recharge_now)
    Button btnBuy;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.customer_service)
    TextView customerService;

    @BindView(R.id.rl_buy_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_buy_alipay)
    RelativeLayout rlAlipay;

    /**
     * Codes passed as payType to onImgRenewClick: 2 for the row at choose[0], 1 for the row at
     * choose[1].
     */
    final int WX = 2;
    final int ALI = 1;

    private Context mContext;
    private OnClickiListener listener;
    private Click handler;
    @BindView(R.id.gv)
    GridView gvPrice;
    @BindView(R.id.new_price)
    TextView newPrice;
    private List<ImgRenewBean> datas;
    private Adapter adapter;
    private String currentMoney;
    private int PhotoNumberID;
    private int PhotoCount;
    /**
     * Holds the two payment rows in the order synChoose indexes them; filled by initViewArray.
     */
    private RelativeLayout[] choose;
    private int payType;


    public ImgRenewDialog(Context context, List<ImgRenewBean> datas, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // The list is copied, so datas is never null, but the beans are shared, so the checked
        // flags set here also change the caller's objects.
        this.datas = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }
        choose = new RelativeLayout[2];
    }

    public ImgRenewDialog(Context context, List<ImgRenewBean> datas) {
        this(context, datas, R.style.ShareDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_img_renew_window);
        ButterKnife.bind(this);
        handler = new Click();
        btnBuy.setOnClickListener(handler);
        customerService.setOnClickListener(handler);
        login.setOnClickListener(handler);
        rlWx.setOnClickListener(handler);
        rlAlipay.setOnClickListener(handler);
        setSize();
        //默认支付方式
        initViewArray();
        // initViewArray must run first because synChoose reads choose; index 0 together with
        // payType WX makes the first row the default.
        synChoose(0);
        payType = WX;
        bindEvent();
        // With an empty list no adapter is made, currentMoney stays null and PhotoNumberID and
        // PhotoCount stay 0, and those are the values the buy click reports.
        if (datas != null && datas.size() > 0) {
            // Clearing first leaves only the first plan checked, even if the caller passed beans
            // that were already flagged.
            clearChecked();
            ImgRenewBean bean = datas.get(0);
            bean.checked = true;
            currentMoney = String.valueOf(bean.price);
            PhotoNumberID = bean.type;
            PhotoCount = bean.times;
            newPrice.setText(currentMoney);
            adapter = new Adapter(mContext, datas);
            gvPrice.setAdapter(adapter);
            UIHelper.calGridViewWidthAndHeigh(3, gvPrice, 20);
        }
        //判断 是否登陆状态
        if (login != null) {
            // The label depends on whether getUser_2 returns a user when the dialog is created.
            login.setText(BaseApplication.getAppContext().getUser_2() != null ? "已登录" : "登录上学吧");
        }

    }

    private void clearChecked() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).checked = false;
        }
    }

    private void bindEvent() {
        if (gvPrice != null) {
            gvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ImgRenewBean bean = datas.get(position);
                    clearChecked();
                    bean.checked = true;
                    currentMoney = String.valueOf(bean.price);
                    PhotoCount = bean.times;
                    PhotoNumberID = bean.type;
                    newPrice.setText(currentMoney);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void initViewArray() {
        choose[0] = rlWx;
        choose[1] = rlAlipay;
    }

    //选择支付方式
    private void synChoose(int index) {
        // Both rows are reset before the chosen one is highlighted, so exactly one row is marked;
        // index must be 0 or 1.
        choose[0].setBackgroundResource(R.drawable.sp_vip_price_new_uncheck);
        choose[1].setBackgroundResource(R.drawable.sp_vip_price_new_uncheck);
        choose[index].setBackgroundResource(R.drawable.vip_buytype_check);
    }

    private void setSize() {

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PopDown2UpWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置宽度为屏幕宽度
            attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1.0f);
            attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

    }

    public void setOnClickiListener(OnClickiListener listener) {
        this.listener = listener;
    }

    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_buy_wx:
                    // Choosing a payment row keeps the dialog open.
                    payType = WX;
                    synChoose(0);
                    break;
                case R.id.rl_buy_alipay:
                    payType = ALI;
                    synChoose(1);
                    break;
                case R.id.recharge_now:

                    // Reports the values last set by onCreate or by a grid tap.
                    dismiss();
                    if (listener != null) {
                        listener.onImgRenewClick(currentMoney, PhotoNumberID, PhotoCount, payType);
                    }
                    break;
                case R.id.customer_service:
                    dismiss();
                    if (listener != null) {
                        listener.onCustomerClick();
                    }
                    break;
                case R.id.login:
                    dismiss();
                    if (listener != null) {
                        // The flag is the login state at click time, which can differ from the
                        // label set in onCreate.
                        listener.onLogin(BaseApplication.getAppContext().getUser_2() != null);
                    }
                    break;
            }
        }
    }

    class Adapter extends DefaultAdapter<ImgRenewBean> {

        public Adapter(Context context, List<ImgRenewBean> datas) {
            super(context, datas);
        }

        @Override
        protected BaseViewHolder<ImgRenewBean> getHolderInstance(Context context) {
            return new ViewHolder(context);
        }

        class ViewHolder extends BaseViewHolder<ImgRenewBean> {
            @BindView(R.id.container)
            RelativeLayout container;
            @BindView(R.id.type)
            TextView type;
            @BindView(R.id.layout)
            LinearLayout layout;
            int checkColor = 0xffFF8307;
            int uncheckColor = 0xff605F5F;

            public ViewHolder(Context context) {
                super(context);
            }

            @Override
            protected void refreshView(int position) {

                // Text color and background follow the bean's checked flag, so the highlight is
                // rebuilt from bean state on every refresh.
                type.setText(String.valueOf(data.title));
                if (data.checked) {
                    type.setTextColor(checkColor);
                    container.setBackgroundResource(R.drawable.vip_price_new_check);
                } else {
                    type.setTextColor(uncheckColor);
                    container.setBackgroundResource(R.drawable.sp_vip_price_new_uncheck);
                }
            }

            @Override
            protected int getViewLayout() {
                return R.layout.item_img_renew_price;
            }
        }
    }

    public interface OnClickiListener {
        void onImgRenewClick(String currentMoney, int PhotoNumberID, int PhotoCount, int payType);

        void onCustomerClick();

        void onLogin(boolean logon);
    }

}

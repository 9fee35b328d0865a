/*
 * Lets a user who signed in with a third-party account bind it either to a new account or to an
 * existing one. The account type code and its profile object arrive as intent extras. They set the
 * greeting text and the head image, and both bind buttons forward them unchanged to the register
 * or login screen. The screen closes itself when a login-success event arrives, so it does not
 * stay behind the finished flow.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.resp.UMQQResp;
import com.norvinex.tc5.bean.resp.UMSINAResp;
import com.norvinex.tc5.bean.resp.UMWXResp;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.widget.CircleImageView;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindInfoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.third_type)
    TextView thirdType;
    @BindView(R.id.bind_new)
    Button bindNew;
    @BindView(R.id.bind_exist)
    Button bindExist;
    /**
     * Profile object from the "item" extra, forwarded under the same key by both bind buttons.
     */
    Serializable obj;
    private UMWXResp wxResp;
    private UMQQResp qresp;
    private UMSINAResp sinaResp;
    /**
     * Account type code from the "thirdType" extra, or -1 when the extra is absent.
     */
    private int infoType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        getIntentData();
    }

    /**
     * Runs on the main thread for every EvenBusBean event and reacts only to the "login_success"
     * tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxLoginOk(EvenBusBean bean) {
        if (!bean.isTag("login_success")) {
            return;
        }
        finish();
    }


    private void getIntentData() {
        infoType =  getIntent().getIntExtra("thirdType",-1);
        obj = getIntent().getSerializableExtra("item");
        LogManager.e("infoType"+infoType+"::::"+obj);
        // With no type code or no profile object there is nothing to show or forward, so the
        // screen closes at once.
        if (infoType==-1||obj==null){
            finish();
            return;
        }
        // Each cast requires the "item" extra to be of the response class that matches the type
        // code.
        switch (infoType){
            case 4://wx
                thirdType.setText("尊敬的微信用户：");
                wxResp  = (UMWXResp) obj;
                obj = wxResp;
                break;
            case 1://sina
                thirdType.setText("尊敬的微博用户：");
                sinaResp = (UMSINAResp) obj;
                obj = sinaResp;
                break;
            case 2://qq
                qresp = (UMQQResp) obj;
                thirdType.setText("尊敬的QQ用户：");
                obj = qresp;
                break;
        }
        // inflateHeadImg must run after the switch, because it reads the response field the switch
        // just filled; a code other than 4, 1 or 2 leaves both the greeting and the image unset.
        inflateHeadImg();
    }

    private void inflateHeadImg() {
        switch (infoType){
            case 4://wx
                displayImg(wxResp.getProfile_image_url(), headImg,false);
                break;
            case 1://sina
                displayImg(sinaResp.getProfile_image_url(), headImg,false);
                LogManager.e(sinaResp.getProfile_image_url());
                break;
            case 2://qq
                displayImg(qresp.getProfile_image_url(), headImg,false);
                LogManager.e(qresp.getProfile_image_url());
                break;
        }


    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int colorfulStatuesBar() {
        return Color.WHITE;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_info;
    }


    @OnClick({R.id.bind_new, R.id.bind_exist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_new:
                bindNewAccount();
                break;
            case R.id.bind_exist:
                bindExsitAccount();
                break;
        }
    }

    private void bindExsitAccount() {


        Intent intent = new Intent(this, LoginWeixinActivity.class);
        // Sends the same type code and profile as bindNewAccount; only the target screen and the
        // flag name differ.
        intent.putExtra("isBindOldAccountFrom",true);
        intent.putExtra("thirdType",infoType);
        intent.putExtra("item",obj);
        startActivity(intent);

    }

    private void bindNewAccount() {
        Intent intent = new Intent(this, PersonalRegistActivity.class);
        intent.putExtra("isBindNewAccountFrom",true);
        intent.putExtra("thirdType",infoType);
        intent.putExtra("item",obj);
        startActivity(intent);

    }

}

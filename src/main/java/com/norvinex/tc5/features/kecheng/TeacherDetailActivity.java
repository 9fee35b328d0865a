/*
 * Shows one lecturer's profile and their courses. onCreate reads the lecturer id from the
 * launching intent and hands it to getData. getData posts that id, together with user, subject and
 * device fields, to the Course/LoadLectureInfo endpoint while a progress indicator is shown. On
 * success the response fills the avatar, name and description views and drives an adapter that
 * draws one row per course; tapping a row opens KechengDetailActivity for that course. On failure
 * the indicator is hidden and the error message is toasted.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.TeacherDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CircleImageView;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.GlideLoadUtils;
import com.norvinex.tc5.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程讲师详情
 */
public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.kecheng_listview)
    NoScrollListView kechengListview;
    private List<String> kechengList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A missing "lecid" extra yields 0, and that 0 is still sent to the server as lec_id.
        int id = getIntent().getIntExtra("lecid", 0);
        getData(id);
    }

    /**
     * Anonymous users are sent as userid "0" with an empty username, and an unset or empty saved
     * subject id is sent as sid "0". Example: no login, no subject chosen and id 7 give lec_id
     * "7", userid "0", username "" and sid "0".
     */
    private void getData(int id) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) sid = "0";
        // The token comes from getParamSign given the lecture id, user id and device token in that
        // order, so it must be computed after userid has its final value.
        String token = getParamSign(id + "", userid, iden);
        params.put("lec_id", id + "");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        // GlobalAppType is the fixed app code "206", the same value FaceActivity and FindFragment
        // send.
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/LoadLectureInfo", params, new OkHttpManager.ResultCallback<BaseResp<TeacherDetail>>() {
            @Override
            public void onError(String msg, String code, Exception exception) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<TeacherDetail> resp) {
                // The progress shown at the start of getData is hidden on both outcomes, before
                // any view work.
                hideProgress();
                TeacherDetail body = resp.data;
                GlideLoadUtils.getInstance().glideLoad(TeacherDetailActivity.this,
                        body.getBasicinfo().getLec_pic(), ivHead);
                tvName.setText(body.getBasicinfo().getLecname());
                tvContent.setText(body.getBasicinfo().getLec_des());
                kechengListview.setAdapter(new CommonListViewAdapter<TeacherDetail.CourselistBean>(TeacherDetailActivity.this, body.getCourselist(), R.layout.item_kecheng) {
                    @Override
                    public void convert(CommonListViewHolder holder, TeacherDetail.CourselistBean item,
                                        int position) {
                        holder.setText(R.id.tv_name, item.getTitle());
                        // The buy count becomes a learner label; for example, 120 gives "120人学习".
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        holder.setText(R.id.tv_tag, item.getTag());
                        // A price of exactly 0.0 labels the row as a free trial (免费试听); any other
                        // price, such as 19.9, shows the view-details label (查看详情).
                        if (item.getBuyprice() == 0.0) {
                            holder.setText(R.id.tv_detail, "免费试听");
                        } else {
                            holder.setText(R.id.tv_detail, "查看详情");
                        }
                        // The row's ll_parent container takes the tap, and the handler uses the
                        // item captured for this row, so each row opens its own course.
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TeacherDetailActivity.this, KechengDetailActivity.class);
                                intent.putExtra("shortertitle", item.getShortertitle());
                                intent.putExtra("shipinid", item.getShipin_id());
                                // isVlmsOnline is always true from this screen;
                                // KechengDetailActivity also receives the course's short title,
                                // and its video id as shipinid.
                                intent.putExtra("isVlmsOnline", true);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }
}
